/*
 * Builds the user tab's navigation graph; because an instance is a function over NavGraphBuilder,
 * it can be passed wherever a graph-building lambda is expected. The constructor captures shared
 * dependencies, and invoke hands each one only to the screens that use it. Most routes get their
 * content from factory functions or shared values, while three wrap it in a Scaffold with a top
 * bar.
 */
package com.welbedor.leverre.view.bottomTabBar.user

import android.content.Context
import androidx.compose.material3.Scaffold
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.navigation.NavGraphBuilder
import androidx.navigation.NavHostController
import androidx.navigation.NavType
import androidx.navigation.compose.composable
import androidx.navigation.navArgument
import com.welbedor.leverre.model.modelAPI.Globals
import com.welbedor.leverre.model.modelAPI.ProfileModel
import com.welbedor.leverre.view.bottomTabBar.home.stringResourceLang
import com.welbedor.leverre.viewModel.MainViewModel

/** Registers the screens of the user tab's navigation graph. */
internal class UserViewNavHostBuilder(
    private val mainViewModel: MainViewModel,
    private val screensNavController: NavHostController,
    private val profileState: State<ProfileModel?>,
    private val globalsState: State<Globals?>,
    private val context: Context,
    private val hugeChange: MutableState<Boolean>,
) : Function1<NavGraphBuilder, Unit> {
    /**
     * Every route string here must match exactly, including case, what callers pass to navigate,
     * as in OrderDetails versus editOrder.
     */
    override fun invoke(graph: NavGraphBuilder) {
        graph.composable (
            route = "main",
            content = mainScreen(mainViewModel , screensNavController)
        )

        // updateProfile and register both receive the same five dependencies, and they are the
        // only routes given the profile and globals state.
        graph.composable(
            route = "updateProfile",
            content = updateProfileScreen(
                mainViewModel,
                profileState,
                screensNavController,
                globalsState,
                context
            )
        )

        graph.composable(
            route = "register",
            content = registerScreen(
                mainViewModel,
                profileState,
                screensNavController,
                globalsState,
                context
            )
        )

        // Only the language screen receives hugeChange, the mutable flag it can set.
        graph.composable(
            route = "changeLanguage",
            content = changeLanguageScreen(screensNavController, hugeChange)
        )

        graph.composable(
            route = "changeAppearance",
            content = changeAppearanceScreen(screensNavController, mainViewModel)
        )

        graph.composable(
            route = "myOrder",
            content = myOrderScreen(mainViewModel, screensNavController)
        )

        // contact_us takes both its top bar and its content from factories, unlike the two routes
        // below, which build their top bar inline.
        graph.composable("contact_us") {
            Scaffold(
                topBar = contactUsTopBar(screensNavController),
                content = contactUsContent(mainViewModel, screensNavController)
            )
        }

        // The title comes from stringResourceLang with a key, and a click pops the back stack to
        // go back one screen.
        graph.composable("complaints") {
            Scaffold(
                topBar = {
                    TabBarCustom(
                        text = stringResourceLang("complaints"),
                        onClick = { screensNavController.popBackStack() }
                    )
                },
                content = complaintsContent
            )
        }

        graph.composable("about_us") {
            Scaffold(
                topBar = {
                    TabBarCustom(
                        text = stringResourceLang("about_us"),
                        onClick = { screensNavController.popBackStack() }
                    )
                },
                content = aboutUsContent
            )
        }

        // index is declared as IntType, so OrderDetails?index=3 puts the integer 3 in the entry's
        // arguments; editOrder uses the same pattern.
        graph.composable(
            route = "OrderDetails?index={index}",
            arguments = listOf(navArgument("index") { type = NavType.IntType }),
            content = orderDetailsScreen(mainViewModel, screensNavController)
        )

        graph.composable(
            route = "editOrder?index={index}",
            arguments = listOf(navArgument("index") { type = NavType.IntType }),
            content = editOrderScreen(mainViewModel, screensNavController)
        )

        // url is not listed in arguments, so it is read as a string; webViewScreen captures none
        // of this builder's dependencies.
        graph.composable(
            route = "webView?url={url}",
            content = webViewScreen
        )
    }
}
