/*
 * Wraps content in a swipe-to-dismiss box that reports the item when a swipe completes. The
 * theme's secondary colour shows behind the content as it slides.
 */
package com.welbedor.leverre.view.bottomTabBar.cart.view

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.SwipeToDismissBox
import androidx.compose.material3.SwipeToDismissBoxValue
import androidx.compose.material3.rememberSwipeToDismissBoxState
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier

/**
 * A swipe to either side hands item to onDelete.
 */
@Composable
fun <T> SwipeToDeleteContainer(item: T, onDelete: (T) -> Unit, content: @Composable (T) -> Unit) {
    // Any target other than Settled calls onDelete and is accepted; that covers both start-to-end
    // and end-to-start. Settled returns false, and onDelete is not called for it.
    val state = rememberSwipeToDismissBoxState(confirmValueChange = {
        if (it != SwipeToDismissBoxValue.Settled) onDelete(item)
        it != SwipeToDismissBoxValue.Settled
    })
    SwipeToDismissBox(
        state = state,
        backgroundContent = {
            Box(Modifier.fillMaxSize().background(MaterialTheme.colorScheme.secondary))
        }
    ) {
        content(item)
    }
}
