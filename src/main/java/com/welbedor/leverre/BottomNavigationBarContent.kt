/*
 * Wraps the bottom navigation items in a Material 3 NavigationBar, passing the bar's RowScope to
 * BottomNavigationBarRowContent so each item can be placed as a NavigationBarItem.
 */
package com.welbedor.leverre

import androidx.compose.material3.NavigationBar
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavHostController

internal class BottomNavigationBarContent(
    private val navBackStackEntry: State<NavBackStackEntry?>,
    private val activity: MainActivity,
    private val controller: NavHostController
) {
    @Composable
    operator fun invoke() {
        NavigationBar {
            BottomNavigationBarRowContent(navBackStackEntry, activity, controller)(this)
        }
    }
}
