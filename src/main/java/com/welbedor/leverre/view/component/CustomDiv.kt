/*
 * Draws a full-width 2 dp horizontal divider in the theme's primary container color.
 */
package com.welbedor.leverre.view.component

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

@Composable
fun CustomDiv() {
    // The Box has no content, so its size comes only from the modifier's width and height.
    Box(
        modifier = Modifier
            .fillMaxWidth()
            .height(2.dp)
            .background(color = MaterialTheme.colorScheme.primaryContainer)
    )
}
