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
    private val dirty: Int,
    private val screensNavController: NavHostController,
    private val profileDelegate: State<ProfileModel?>,
    private val globalsDelegate: State<Globals?>,
    private val context: Context,
    private val hugeChange: MutableState<Boolean>,
) : Function1<NavGraphBuilder, Unit> {
    /**
     * Implementing Function1 lets an instance be passed directly as the NavHost builder lambda.
     * Route strings here are the keys navigate() calls use, so renaming one strands callers still
     * using the old text.
     */
    override fun invoke(NavHost: NavGraphBuilder) {
        NavHost.composable (
            route = "main",
            content = mainScreen(mainViewModel , dirty , screensNavController)
        )

        NavHost.composable(
            route = "updateProfile",
            content = updateProfileScreen(
                mainViewModel,
                profileDelegate,
                screensNavController,
                globalsDelegate,
                context
            )
        )

        NavHost.composable(
            route = "register",
            content = registerScreen(
                mainViewModel,
                profileDelegate,
                screensNavController,
                globalsDelegate,
                context
            )
        )

        // hugeChange is handed over so the language screen can flip state that lives outside this
        // graph.
        NavHost.composable(
            route = "changeLanguage",
            content = changeLanguageScreen(screensNavController, hugeChange, dirty)
        )

        NavHost.composable(
            route = "changeAppearance",
            content = changeAppearanceScreen(screensNavController, mainViewModel)
        )

        NavHost.composable(
            route = "myOrder",
            content = myOrderScreen(mainViewModel, screensNavController, dirty)
        )

        // These three screens share one pattern: a Scaffold whose top-bar back action pops the
        // back stack.
        NavHost.composable("contact_us") {
            Scaffold(
                topBar = contactUsTopBar(screensNavController),
                content = contactUsContent(mainViewModel, screensNavController)
            )
        }

        NavHost.composable("complaints") {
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

        NavHost.composable("about_us") {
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

        // index is declared IntType, so callers pass it as a query value such as
        // "OrderDetails?index=3" and the destination reads it back as an Int.
        NavHost.composable(
            route = "OrderDetails?index={index}",
            arguments = listOf(navArgument("index") { type = NavType.IntType }),
            content = orderDetailsScreen(mainViewModel, dirty, screensNavController)
        )

        NavHost.composable(
            route = "editOrder?index={index}",
            arguments = listOf(navArgument("index") { type = NavType.IntType }),
            content = editOrderScreen(mainViewModel, dirty, screensNavController)
        )

        // url has no declared argument type, so it arrives as a string; a URL containing "?", "&"
        // or "=" must be percent-encoded by the caller, or query parsing splits it.
        NavHost.composable(
            route = "webView?url={url}",
            content = webViewScreen
        )
    }
}
