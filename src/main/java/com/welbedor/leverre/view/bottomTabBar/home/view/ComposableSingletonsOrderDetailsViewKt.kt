/*
 * Holds one 100dp spacer lambda for the order-details screen.
 */
package com.welbedor.leverre.view.bottomTabBar.home.view

import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

object ComposableSingletonsOrderDetailsViewKt {
    /**
     * The LazyItemScope receiver lets it be passed straight in as a lazy list item's content.
     */
    internal var spacer100: @Composable LazyItemScope.() -> Unit = {
        Spacer(modifier = Modifier.height(100.dp))
    }
}
