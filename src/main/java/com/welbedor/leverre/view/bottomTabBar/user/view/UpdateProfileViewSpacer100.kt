/*
 * Draws a fixed empty gap, 100 dp tall, inside a lazy list item.
 */
package com.welbedor.leverre.view.bottomTabBar.user.view

import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

/**
 * Declared on LazyItemScope, so it can only be called from within a lazy list item's content.
 */
@Composable
fun LazyItemScope.UpdateProfileViewSpacer100() {
    Spacer(modifier = Modifier.height(100.dp))
}
