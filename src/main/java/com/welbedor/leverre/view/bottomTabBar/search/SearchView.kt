/*
 * Builds the search tab as a scaffold holding its own navigation graph, which starts on the "main"
 * route and also holds whatever homeNavGraph registers for product details. On "main", a
 * pull-to-refresh wrapper surrounds the search content and asks the shared view model to reload.
 * Tapping a product calls goToProduct on this tab's controller with isCutom set to false, so the
 * details screen opens inside this tab's stack. Every transition uses the same duration: forward
 * moves slide toward Start, and back moves slide toward End.
 */
package com.welbedor.leverre.view.bottomTabBar.search

import androidx.compose.animation.AnimatedContentTransitionScope
import androidx.compose.animation.core.tween
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Scaffold
import androidx.compose.runtime.Composable
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Modifier
import androidx.navigation.compose.NavHost
import androidx.navigation.compose.composable
import androidx.navigation.compose.rememberNavController
import com.google.accompanist.swiperefresh.SwipeRefresh
import com.google.accompanist.swiperefresh.rememberSwipeRefreshState
import com.welbedor.leverre.view.bottomTabBar.home.goToProduct
import com.welbedor.leverre.view.bottomTabBar.home.homeNavGraph
import com.welbedor.leverre.view.bottomTabBar.search.view.SearchViewMain
import com.welbedor.leverre.viewModel.MainViewModel
import kotlinx.coroutines.launch

@Composable
fun SearchView(
    mainViewModel: MainViewModel,
) {

    // The controller is remembered, so it survives recomposition and keeps this tab's back stack
    // between redraws.
    val screensNavController = rememberNavController()

    // Duration in milliseconds, passed to tween by all four transitions, so push and pop
    // animations stay the same length.
    val animateTime = 200

    // The scaffold's inner padding goes onto the NavHost modifier, so every destination gets it
    // without applying it itself.
    Scaffold() { paddingValue ->
        NavHost(
            modifier = Modifier.padding(paddingValue),
            navController = screensNavController,
            startDestination = "main",
            enterTransition = {
                slideIntoContainer(
                    AnimatedContentTransitionScope.SlideDirection.Start,
                    animationSpec = tween(animateTime)
                )
            },
            exitTransition = {
                slideOutOfContainer(
                    AnimatedContentTransitionScope.SlideDirection.Start,
                    animationSpec = tween(animateTime)
                )
            },
            popEnterTransition = {
                slideIntoContainer(
                    AnimatedContentTransitionScope.SlideDirection.End,
                    animationSpec = tween(animateTime)
                )
            },
            popExitTransition = {
                slideOutOfContainer(
                    AnimatedContentTransitionScope.SlideDirection.End,
                    animationSpec = tween(animateTime)
                )
            },
            builder = {
                composable("main") {
                    // This scope belongs to the "main" destination's composition, so a refresh
                    // coroutine started here is cancelled if that destination leaves composition.
                    val coroutineScope = rememberCoroutineScope()
                    // The state starts as not refreshing and is remembered per destination, so it
                    // resets if "main" is recreated.
                    val swipeRefreshState = rememberSwipeRefreshState(isRefreshing = false)

                    SwipeRefresh(
                        state = swipeRefreshState,
                        onRefresh = {
                            // Reload the data, then hide the refresh indicator
                            coroutineScope.launch() {
                                mainViewModel.refresh()
                                // refresh() only starts the loads and nothing here sets the
                                // indicator true, so it hides as soon as refresh() returns.
                                swipeRefreshState.isRefreshing = false
                            }
                        },
                    ) {
                        // The Int that the click callback receives is passed to goToProduct
                        // unchanged as the product index.
                        SearchViewMain(
                            mainViewModel = mainViewModel,
                            screensNavController = screensNavController,
                            productCliced = {
                                goToProduct(
                                    screensNavController = screensNavController,
                                    index = it,
                                    isCutom = false,
                                )
                            },
                        )
                    }
                }
                // The product details screen that a result opens
                homeNavGraph(mainViewModel, screensNavController, emptyList())
            }
        )
    }
}
