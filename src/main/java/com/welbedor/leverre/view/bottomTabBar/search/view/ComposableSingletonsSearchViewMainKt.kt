package com.welbedor.leverre.view.bottomTabBar.search.view

import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.lazy.grid.LazyGridItemScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

/**
 * Every reference to spacer100 gets this same lambda instance, which adds a 100 dp spacer item to a
 * grid.
 */
object ComposableSingletonsSearchViewMainKt {

    // Bottom spacer item for the search results grid
    internal val spacer100: @Composable LazyGridItemScope.() -> Unit = {
        Spacer(modifier = Modifier.height(100.dp))
    }
}
