/*
 * Shows a generic "no data" placeholder: an outlined icon above a localised message, pushed down
 * from the top by a configurable gap. Unlike EmptyViewCustom, it fills only the width and aligns
 * to the top, so it takes just the height of its content and fits into a partial area.
 */
package com.welbedor.leverre.view.component

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.Spacer
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.outlined.HideSource
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import com.welbedor.leverre.view.bottomTabBar.home.stringResourceLang

@Composable
fun EmptyViewSystem(spacer: Dp = 50.dp) {
    Column(
        modifier = Modifier
            .fillMaxWidth()
            .padding(10.dp),
        horizontalAlignment = Alignment.CenterHorizontally,
        verticalArrangement = Arrangement.Top
    ) {
        Spacer(Modifier.height(spacer))
        val tintColor = MaterialTheme.colorScheme.outline
        // The padding is applied after the size, so it sits inside the 40.dp box and leaves the
        // glyph 20.dp across.
        Icon(Icons.Outlined.HideSource, null, Modifier
            .size(40.dp)
            .padding(10.dp), tint = tintColor)

        // The message is looked up by the "no_data" key through stringResourceLang. It is centred
        // by the column's horizontal alignment, and textAlign only matters when the text wraps.
        Text(
            stringResourceLang("no_data"),
            color = MaterialTheme.colorScheme.outline,
            textAlign = TextAlign.Center,
            style = MaterialTheme.typography.bodyMedium
        )
    }
}
