/*
 * Draws a tappable rounded block with a centered white label; callers give the label and click
 * callback and may change the background color, the outer spacing and the share of the width it
 * takes.
 */
package com.welbedor.leverre.view.component

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp

@Composable
fun ButtonCustom(
    color: Color = MaterialTheme.colorScheme.primary,
    padding: Dp = 20.dp,
    title: String,
    fill: Float = 1f,
    clickable: () -> Unit
) {
    // Order matters: the outer padding comes before clickable, so that margin ignores taps, and
    // clickable comes before clip, so taps and the ripple keep square corners while only the
    // background is rounded. A fill of 0.5 takes half the width left after the outer padding.
    Column(
        modifier = Modifier
            .padding(padding)
            // fill 0 leaves the width to the content rather than making the button 0 wide
            .let { if (fill > 0f) it.fillMaxWidth(fill) else it }
            .clickable(
                onClick = { clickable() }
            )
            .clip(RoundedCornerShape(8.dp))
            .background(
                color = color
            )
            .padding(
                horizontal = 16.dp,
                vertical = 16.dp
            ),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        // Filling the width with centered text keeps the label centered even though the column
        // aligns its children to the start.
        Text(
            text = title,
            modifier = Modifier
                .fillMaxWidth(),
            color = Color.White,
            textAlign = TextAlign.Center,
            style = MaterialTheme.typography.labelMedium
        )
    }
}
