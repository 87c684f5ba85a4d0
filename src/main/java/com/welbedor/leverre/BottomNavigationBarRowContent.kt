/*
 * Draws one NavigationBarItem for each entry in bottomNavigationItem, and marks an entry as
 * selected when its routs equals the route of the current back stack entry. The selected item uses
 * the primary colour for its icon and label, and the others use the outline colour. A click
 * navigates to the item's route and clears the back stack.
 */
package com.welbedor.leverre

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material3.Icon
import androidx.compose.material3.LocalAbsoluteTonalElevation
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.NavigationBarItem
import androidx.compose.material3.NavigationBarItemDefaults
import androidx.compose.material3.Text
import androidx.compose.material3.surfaceColorAtElevation
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.res.painterResource
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavHostController

import com.welbedor.leverre.view.bottomNavigationItem

internal class BottomNavigationBarRowContent(
    private val navBackStackEntry: State<NavBackStackEntry?>,
    private val activity: MainActivity,
    private val controller: NavHostController
) {
    @Composable
    operator fun invoke(scope: RowScope) {
        bottomNavigationItem.forEach { item ->
            val selected = item.routs == navBackStackEntry.value?.destination?.route
            val color = if (selected) {
                MaterialTheme.colorScheme.primary
            } else {
                MaterialTheme.colorScheme.outline
            }
            // Indicator takes the surface tint of the current tonal elevation
            val colors = NavigationBarItemDefaults.colors(
                indicatorColor = MaterialTheme.colorScheme.surfaceColorAtElevation(
                    LocalAbsoluteTonalElevation.current
                )
            )
            // The title is remembered once per loop position, so a later change to item.title is
            // not shown while this stays in composition.
            val title by remember { mutableStateOf(item.title) }
            scope.NavigationBarItem(
                selected = selected,
                onClick = {
                    controller.navigate(item.routs) {
                        // Everything up to and including the start destination is popped, so the
                        // chosen tab becomes the only entry and Back does not return to the
                        // previous tab.
                        popUpTo(controller.graph.startDestinationId) {
                            inclusive = true
                        }
                        // This prevents a second copy of the destination when its tab is tapped
                        // while it is already on top.
                        launchSingleTop = true
                    }
                },
                icon = {
                    Icon(
                        painter = painterResource(id = item.icon),
                        contentDescription = item.title,
                        tint = color
                    )
                },
                label = {
                    Text(text = title, color = color)
                },
                colors = colors
            )
        }
    }
}
