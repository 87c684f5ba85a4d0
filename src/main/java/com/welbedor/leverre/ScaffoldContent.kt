/*
 * Builds the top-level scaffold and picks a layout from the shared hugeChange flag. When the flag
 * is true, ScaffoldTopContent fills a scaffold that has no bottom bar. Otherwise a bottom
 * navigation bar and the tab content share one navigation controller. The window's layout
 * direction is set from TokenManager.lang on each composition.
 */
package com.welbedor.leverre

import android.content.Context
import android.view.View
import androidx.compose.material3.Scaffold
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.navigation.compose.currentBackStackEntryAsState
import androidx.navigation.compose.rememberNavController

import com.welbedor.leverre.utility.TokenManager
import com.welbedor.leverre.view.bottomTabBar.user.view.setLocal

internal class ScaffoldContent(
    private val activity: MainActivity,
    private val context: Context
) {
    @Composable
    operator fun invoke() {
        // The flag is remembered across recompositions, and setLocal and both layouts get the same
        // instance.
        val hugeChange = remember { mutableStateOf(false) }
        // The stored language is applied at the start, and the texts follow it.
        setLocal(hugeChange)
        val navController = rememberNavController()
        val navBackStackEntry = navController.currentBackStackEntryAsState()
        // Only "ar" gives right-to-left, and any other value gives left-to-right.
        val direction = TokenManager.lang == "ar"

        activity.window.decorView.layoutDirection = if (direction) {
            View.LAYOUT_DIRECTION_RTL
        } else {
            View.LAYOUT_DIRECTION_LTR
        }

        if (hugeChange.value){
            Scaffold { paddingValues ->
                ScaffoldTopContent(hugeChange)(paddingValues)
            }
        }
        else{
            Scaffold(
                bottomBar = {
                    BottomNavigationBarContent(navBackStackEntry, activity, navController)()
                },
                content = { paddingValues ->
                    BottomBarContent(activity, navController, hugeChange, context)(paddingValues)
                }
            )
        }
    }
}
