/*
 * Builds the user tab's destinations as Screen lambdas for a NavHost builder. Each one closes over
 * the view model and the NavHostController it navigates or pops with. Most wrap their view in
 * TitledScreen. The order screens look an order up in the view model's order flow by the route's
 * index argument. The register and sign-in handlers take texts resolved during composition and
 * report results as toasts. The language and appearance screens wrap their view in key blocks so
 * the view is rebuilt after each change.
 */
package com.welbedor.leverre.view.bottomTabBar.user

import android.content.Context
import android.net.Uri
import androidx.compose.animation.AnimatedContentScope
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Scaffold
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.key
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavHostController
import com.welbedor.leverre.model.modelAPI.Globals
import com.welbedor.leverre.model.modelAPI.ProfileModel
import com.welbedor.leverre.view.bottomTabBar.home.stringResourceLang
import com.welbedor.leverre.view.bottomTabBar.home.view.EditOrderView
import com.welbedor.leverre.view.bottomTabBar.home.view.MyOrderView
import com.welbedor.leverre.view.bottomTabBar.home.view.OrderDetailsView
import com.welbedor.leverre.view.bottomTabBar.user.view.ChangeApperenceView
import com.welbedor.leverre.view.bottomTabBar.user.view.ChangeLanguageView
import com.welbedor.leverre.view.bottomTabBar.user.view.CoutentUSView
import com.welbedor.leverre.view.bottomTabBar.user.view.UpdateProfileView
import com.welbedor.leverre.view.bottomTabBar.user.view.UserViewMain
import com.welbedor.leverre.view.bottomTabBar.user.view.register
import com.welbedor.leverre.view.bottomTabBar.user.view.setLocal
import com.welbedor.leverre.viewModel.MainViewModel

/** The screens of UserViewNavHostBuilder's graph. */
internal typealias Screen = @Composable AnimatedContentScope.(NavBackStackEntry) -> Unit

/** A screen under a top bar whose back action pops the stack. */
@Composable
private fun TitledScreen(title: String, navController: NavHostController, content: @Composable () -> Unit) {
    Scaffold(topBar = { TabBarCustom(title) { navController.popBackStack() } }) { paddingValues ->
        Box(Modifier.padding(paddingValues)) { content() }
    }
}

/**
 * A new LogoutAction is built on each composition. UserViewMain's callback navigates to whatever
 * route string it passes.
 */
internal fun mainScreen(mainViewModel: MainViewModel, screensNavController: NavHostController): Screen = {
    UserViewMain(mainViewModel, LogoutAction(mainViewModel)) { screensNavController.navigate(it) }
}

/**
 * Delegates to UserScreenContent, calling it with this AnimatedContentScope and the back stack
 * entry.
 */
internal fun updateProfileScreen(
    mainViewModel: MainViewModel,
    profileState: State<ProfileModel?>,
    screensNavController: NavHostController,
    globalsState: State<Globals?>,
    context: Context
): Screen = {
    UserScreenContent(mainViewModel, profileState, screensNavController, globalsState, context)(this, it)
}

/**
 * Builds an empty registration form. Its handler gets resolved save and error texts and a message
 * state that reads the view model's value live.
 */
internal fun registerScreen(
    mainViewModel: MainViewModel,
    profileState: State<ProfileModel?>,
    screensNavController: NavHostController,
    globalsState: State<Globals?>,
    context: Context
): Screen = {
    // Read when the answer comes, not from the last composition.
    val message = remember { object : State<String?> { override val value get() = mainViewModel.message.value } }
    val save = stringResourceLang("save")
    val error = stringResourceLang("error")
    TitledScreen(stringResourceLang("register"), screensNavController) {
        // A null model opens the form blank. Delete account and logout do nothing on this screen.
        UpdateProfileView(
            globals = globalsState.value,
            model = null,
            onChange = RegisterProfileHandler(mainViewModel, context, save, error, screensNavController, message),
            deleteAccount = {},
            logout = {}
        )
    }
}

/**
 * changes counts the languages picked on this screen. It starts at 0 each time the screen enters
 * composition, so setLocal runs only after a pick.
 */
internal fun changeLanguageScreen(
    screensNavController: NavHostController,
    hugeChange: MutableState<Boolean>
): Screen = {
    val changes = remember { mutableIntStateOf(0) }
    TitledScreen(stringResourceLang("change_language"), screensNavController) {
        // Incrementing changes changes the key, so ChangeLanguageView is rebuilt with fresh state
        // after each pick.
        key(changes.intValue) { ChangeLanguageView { changes.intValue++ } }
    }
    // Once a language is chosen it is applied, and the scaffold is rebuilt in it.
    if (changes.intValue > 0) setLocal(hugeChange)
}

/**
 * appear is null, true or false.
 */
internal fun changeAppearanceScreen(screensNavController: NavHostController, mainViewModel: MainViewModel): Screen = {
    val appear by mainViewModel.appIsDarkTheme.collectAsState()
    TitledScreen(stringResourceLang("change_appearance"), screensNavController) {
        // Keying on appear rebuilds ChangeApperenceView with fresh state once changeApper has
        // updated the flow.
        key(appear) { ChangeApperenceView(mainViewModel::changeApper) }
    }
}

internal fun myOrderScreen(mainViewModel: MainViewModel, screensNavController: NavHostController): Screen = {
    TitledScreen(stringResourceLang("my_order"), screensNavController) {
        // The tapped order's index goes into the route. orderDetailsScreen reads it back from the
        // same order flow, so that list's order must not change in between.
        MyOrderView(mainViewModel) { screensNavController.navigate("OrderDetails?index=$it") }
    }
}

internal fun contactUsTopBar(screensNavController: NavHostController): @Composable () -> Unit = {
    TabBarCustom(stringResourceLang("contact_us")) { screensNavController.popBackStack() }
}

/**
 * globals is null until loaded, so contacts is passed as null until then.
 */
internal fun contactUsContent(
    mainViewModel: MainViewModel,
    screensNavController: NavHostController
): @Composable (PaddingValues) -> Unit = { paddingValues ->
    val globals by mainViewModel.globals.collectAsState()
    Box(Modifier.padding(paddingValues)) {
        // The link is encoded so that characters such as & and ? stay inside the single url
        // argument of the web view route.
        CoutentUSView(globals?.contacts) { screensNavController.navigate("webView?url=${Uri.encode(it)}") }
    }
}

/** A title and a line under it, both dictionary keys. */
@Composable
private fun TextScreen(paddingValues: PaddingValues, title: String, text: String) {
    // Both strings are dictionary keys, so one layout serves the complaints and about-us screens.
    Column(Modifier.padding(paddingValues).padding(20.dp)) {
        Text(stringResourceLang(title), style = MaterialTheme.typography.titleLarge)
        Text(stringResourceLang(text), style = MaterialTheme.typography.bodyMedium)
    }
}

/**
 * The complaints screen shows the contact_us text under a complaints title.
 */
internal val complaintsContent: @Composable (PaddingValues) -> Unit = { TextScreen(it, "complaints", "contact_us") }

internal val aboutUsContent: @Composable (PaddingValues) -> Unit = { TextScreen(it, "app_name", "about_us") }

/**
 * The index is read from the entry on each composition. Nothing is shown if the orders list has no
 * such entry, for example index 3 when there are 2 orders. Editing opens with the same index.
 */
internal fun orderDetailsScreen(mainViewModel: MainViewModel, screensNavController: NavHostController): Screen = { entry ->
    val orders by mainViewModel.order.collectAsState()
    val index = entry.arguments?.getInt("index") ?: 0
    orders.getOrNull(index)?.let { order ->
        OrderDetailsView(order, mainViewModel, { screensNavController.navigate("editOrder?index=$index") }) {
            // The last lambda is the back action and only pops the stack.
            screensNavController.popBackStack()
        }
    }
}

/**
 * Shows nothing once the index falls outside the order list, for example if orders shrinks while
 * this screen is open.
 */
internal fun editOrderScreen(mainViewModel: MainViewModel, screensNavController: NavHostController): Screen = { entry ->
    val orders by mainViewModel.order.collectAsState()
    orders.getOrNull(entry.arguments?.getInt("index") ?: 0)?.let { order ->
        EditOrderView(order, mainViewModel) { screensNavController.popBackStack() }
    }
}

/**
 * Navigation decodes the url argument that contactUsContent encoded.
 */
internal val webViewScreen: Screen = { entry ->
    WebViewComponent(entry.arguments?.getString("url") ?: "")
}

/** LoginView's register link. */
internal fun OpenRegister(screensNavController: NavHostController): () -> Unit = {
    screensNavController.navigate(register)
}

/** Signs in with the typed mobile and toasts the outcome. */
internal fun LoginResult(
    mainViewModel: MainViewModel,
    context: Context,
    save: String,
    error: String,
    message: State<String?>
): (String) -> Unit = { mobile ->
    mainViewModel.login(mobile) { result ->
        // The view model's message is set before this runs; the collected state follows later.
        context.showToast(if (result) save else mainViewModel.message.value ?: message.value ?: error)
    }
}
