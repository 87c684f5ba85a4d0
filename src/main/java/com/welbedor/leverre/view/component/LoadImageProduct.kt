/*
 * Draws a product image loaded from a URL string with Coil, and shows a local drawable until
 * loading succeeds. One painter is remembered and its state is read on each recomposition, so the
 * placeholder is replaced once the request completes. Both branches use the caller's modifier and
 * color filter, which keeps the layout size the same across the swap.
 */
package com.welbedor.leverre.view.component

import androidx.annotation.DrawableRes
import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.size
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import coil.compose.AsyncImagePainter
import coil.compose.rememberAsyncImagePainter
import coil.request.ImageRequest
import coil.size.Size
import com.welbedor.leverre.R

@Composable
fun LoadImageProduct(
    imgURL: String,
    modifier: Modifier = Modifier.size(150.dp),
    contentScale: ContentScale = ContentScale.Crop,
    @DrawableRes place: Int = R.drawable.resource_default,
    colorFilter: ColorFilter? = null
) {
    Box(contentAlignment = Alignment.CenterStart){
        val context = LocalContext.current
        val painter = rememberAsyncImagePainter(
            ImageRequest
                .Builder(context)
                .data(data = imgURL)
                .size(Size.ORIGINAL)
                .build()
        )
        val painterState = painter.state
        if (painterState is AsyncImagePainter.State.Success) {
            Image(
                painter = painterState.painter,
                contentDescription = null,
                modifier = modifier,
                contentScale = contentScale,
                colorFilter = colorFilter
            )
        } else {
            // Placeholder shown while loading or when the image fails to load
            Image(
                painterResource(place),
                contentDescription = null,
                modifier = modifier,
                colorFilter = colorFilter
            )
        }
    }
}
