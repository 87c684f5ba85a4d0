/*
 * Hosts the bottom tab bar's content, mapping the first four bottomNavigationItem routes to their
 * tab screens inside a NavHost driven by the caller's controller.
 */
package com.welbedor.leverre

import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Modifier
import androidx.navigation.NavHostController
import androidx.navigation.compose.NavHost
import androidx.navigation.compose.composable
import com.welbedor.leverre.view.bottomNavigationItem
import com.welbedor.leverre.view.bottomTabBar.cart.CartView
import com.welbedor.leverre.view.bottomTabBar.home.HomeView
import com.welbedor.leverre.view.bottomTabBar.search.SearchView
import com.welbedor.leverre.view.bottomTabBar.user.UserView
import com.welbedor.leverre.viewModel.MainViewModel

/**
 * The caller owns bottomBarNavController and switches tabs through it, and every screen gets the
 * same mainViewModel instance.
 */
@Composable
fun BottomNavigation(modifier: Modifier,bottomBarNavController: NavHostController,mainViewModel: MainViewModel,hugeChange : MutableState<Boolean> ){
    // Alpha stays at 1f on both ends, so tabs switch without a visible fade
    NavHost(navController = bottomBarNavController, startDestination = bottomNavigationItem[0].routs,modifier=modifier,
        enterTransition = { fadeIn(initialAlpha = 1f) },
        exitTransition = { fadeOut(targetAlpha = 1f) }
    ) {
        // Routes are taken from bottomNavigationItem by position, so that list needs at least four
        // entries, and index 0 is also the start destination.
        composable(route = bottomNavigationItem[0].routs) {
            HomeView(mainViewModel)
        }
        composable(route = bottomNavigationItem[1].routs) {
            SearchView(mainViewModel)
        }
        composable(route = bottomNavigationItem[2].routs) {
            CartView(mainViewModel)
        }
        composable(route = bottomNavigationItem[3].routs) {
            // Only the user tab receives hugeChange, and since the MutableState object itself is
            // passed, writes inside UserView reach the caller's state.
            UserView(mainViewModel,hugeChange)
        }
    }
}
