/*
 * Produces a Modifier giving a rounded card look: an outline-tinted shadow, a clip to the rounded
 * shape, a theme background fill, then a translucent primary border. The shadow comes before the
 * clip so it stays visible, and the background comes after the clip so its corners stay rounded.
 */
package com.welbedor.leverre.view.component

import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.draw.shadow
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp

/**
 * The width serves as both shadow elevation and border thickness, while alpha only fades the
 * border color.
 */
@Composable
fun roundedRectangleShadowStroke(
    width: Dp = 0.5.dp,
    alpha: Float = 0.5f,
    cornerRadius: Dp = 8.dp
): Modifier =
    Modifier
        .shadow(
            elevation = width,
            shape = RoundedCornerShape(cornerRadius),
            spotColor = MaterialTheme.colorScheme.outline
        )
        .clip(RoundedCornerShape(cornerRadius))
        .background(color = MaterialTheme.colorScheme.background)
        .border(
            width = width,
            color = MaterialTheme.colorScheme.primary.copy(alpha = alpha),
            shape = RoundedCornerShape(cornerRadius)
        )
