/*
 * Builds the home tab as its own navigation host, whose "main" screen wraps the product list in
 * pull-to-refresh and sends taps to detail screens registered by homeNavGraph. goToProduct builds
 * the route for those screens. stringResourceLang picks display text from the dictionary for the
 * language held in TokenManager.
 */
package com.welbedor.leverre.view.bottomTabBar.home

import androidx.compose.animation.AnimatedContentTransitionScope
import androidx.compose.animation.core.tween
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Scaffold
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Modifier
import androidx.navigation.NavController
import androidx.navigation.navOptions
import androidx.navigation.compose.NavHost
import androidx.navigation.compose.composable
import androidx.navigation.compose.rememberNavController
import com.google.accompanist.swiperefresh.SwipeRefresh
import com.google.accompanist.swiperefresh.rememberSwipeRefreshState
import com.welbedor.leverre.stringDictionary
import com.welbedor.leverre.stringDictionaryAR
import com.welbedor.leverre.utility.TokenManager
import com.welbedor.leverre.view.bottomTabBar.home.view.HomeViewMain
import com.welbedor.leverre.viewModel.MainViewModel
import kotlinx.coroutines.launch

@Composable
fun HomeView(mainViewModel: MainViewModel) {

    val screensNavController = rememberNavController()
    // Forward navigation slides toward Start and back navigation (pop) slides toward End, so
    // returning to a screen moves the opposite way.
    val enter = AnimatedContentTransitionScope.SlideDirection.Start
    val exit = AnimatedContentTransitionScope.SlideDirection.End
    // Collected from the view model's state, so a new value recomposes this screen and reaches
    // homeNavGraph.
    val productCustom = mainViewModel.productCustom.collectAsState().value

    Scaffold(
        content = { paddingValues ->

            NavHost(
                modifier = Modifier.padding(paddingValues),
                navController = screensNavController,
                startDestination = "main",
                enterTransition = { slideIntoContainer(enter, tween(200)) },
                exitTransition = { slideOutOfContainer(enter, tween(200)) },
                popEnterTransition = { slideIntoContainer(exit, tween(200)) },
                popExitTransition = { slideOutOfContainer(exit, tween(200)) },
            ) {
                // The main content of the home view, refreshing the products on swipe
                composable("main") {
                    val coroutineScope = rememberCoroutineScope()
                    val swipeRefreshState = rememberSwipeRefreshState(isRefreshing = false)
                    SwipeRefresh(
                        state = swipeRefreshState,
                        onRefresh = {
                            coroutineScope.launch {
                                // The coroutine keeps the refresh work off the swipe callback
                                // itself.
                                mainViewModel.refresh()
                                // Resetting the flag after refresh() returns hides the indicator;
                                // without it the spinner stays shown.
                                swipeRefreshState.isRefreshing = false
                            }
                        }
                    ) {
                        HomeViewMain(mainViewModel, screensNavController) {
                            // List taps pass false, so index 3 opens "productDetails?index=3", not
                            // the custom screen.
                            goToProduct(screensNavController, it, false)
                        }
                    }
                }

                // The product details screens
                homeNavGraph(mainViewModel, screensNavController, productCustom)
            }
        },

    )
}
fun goToProduct (
     screensNavController: NavController,
    index: Int,
    isCutom: Boolean = true
)
{
    // With the default isCutom of true, index 2 becomes "productDetailsCustom?index=2".
    screensNavController.navigate("${if (isCutom) "productDetailsCustom" else "productDetails"}?index=$index",
        navOptions = navOptions {
            // Repeated taps don't push a second copy of the destination already on top of the back
            // stack.
            launchSingleTop = true
        }
    )
}

// This function get the string using the selected language
fun stringResourceLang(key: String): String {
    // Only the exact value "ar" selects the Arabic map. A key missing from the chosen map returns
    // the key itself, e.g. "cart" yields "cart", and the other map is not tried.
    return if (TokenManager.lang == "ar") {
        stringDictionaryAR[key]
    } else {
        stringDictionary[key]
    } ?: key
}
