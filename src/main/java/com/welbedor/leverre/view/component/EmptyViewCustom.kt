/*
 * Shows a full-screen placeholder centred both ways, with a caller-supplied image above a title
 * and a subtitle. The image and both texts use the theme's outline colour, so the whole block
 * reads as one muted tone. The title uses the smaller bodyMedium style, while the subtitle below
 * it is larger, which gives the second line the visual weight.
 */
package com.welbedor.leverre.view.component

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.Spacer
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.graphics.painter.Painter
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

@Composable
fun EmptyViewCustom(imagePainter: Painter, title: String, subTitle: String) {
    Column(
        modifier = Modifier
            .fillMaxSize()
            .padding(20.dp),
        verticalArrangement = Arrangement.Center,
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        // The colour is read once inside the Column and shared by the image tint and both texts,
        // so they stay in step when the theme changes.
        val tintColor = MaterialTheme.colorScheme.outline

        // The tint filter recolours every drawn pixel of the painter, so any image renders as a
        // single-colour silhouette. The null content description marks it as decorative for
        // accessibility services.
        Image(
            painter = imagePainter,
            contentDescription = null,
            modifier = Modifier.size(150.dp),
            colorFilter = ColorFilter.tint(tintColor)
        )

        Text(
            text = title,
            Modifier.fillMaxWidth(),
            color = tintColor,
            textAlign = TextAlign.Center,
            style = MaterialTheme.typography.bodyMedium
        )

        Spacer(Modifier.height(10.dp))

        // The explicit 20.sp overrides the font size from titleLarge but keeps the style's other
        // attributes.
        Text(
            text = subTitle,
            Modifier.fillMaxWidth(),
            color = tintColor,
            textAlign = TextAlign.Center,
            fontSize = 20.sp,
            style = MaterialTheme.typography.titleLarge
        )
    }
}
