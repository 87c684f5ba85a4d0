/*
 * Holds one spacer lambda for the home screen's lazy grid.
 */
package com.welbedor.leverre.view.bottomTabBar.home.view

import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.lazy.grid.LazyGridItemScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

object ComposableSingletonsHomeViewMainKt {
    /**
     * The LazyGridItemScope receiver means it serves grid items, not list items; it draws a 100dp
     * empty gap.
     */
    internal var spacer100: @Composable LazyGridItemScope.() -> Unit = {
        Spacer(modifier = Modifier.height(100.dp))
    }
}
