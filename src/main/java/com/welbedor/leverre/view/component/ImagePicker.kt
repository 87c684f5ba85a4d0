/*
 * Lets the user pick an image through the system content picker and shows a chosen image.
 * ImagePicker hands the picked Uri to its caller, who can keep it and pass it to DisplayImage; the
 * two functions share no state of their own.
 */
package com.welbedor.leverre.view.component

import android.net.Uri
import androidx.activity.compose.rememberLauncherForActivityResult
import androidx.activity.result.contract.ActivityResultContracts
import androidx.compose.foundation.Image
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.unit.dp
import coil.compose.rememberAsyncImagePainter

@Composable
fun ImagePicker(
    onImageSelected: (Uri) -> Unit,
    buttonContent: @Composable () -> Unit
) {
    val context = LocalContext.current

    // The launcher returns null when the picker is dismissed without a choice, so the callback
    // runs only for a real selection.
    val launcher = rememberLauncherForActivityResult(
        contract = ActivityResultContracts.GetContent()
    ) { uri: Uri? ->
        uri?.let {
            // Provide the selected URI to the callback function
            onImageSelected(it)
        }
    }

    Box(
        modifier = Modifier
            .clip(CircleShape)
            .clickable { launcher.launch("image/*") },
        contentAlignment = Alignment.TopStart
    ) {
        buttonContent()
    }
}

@Composable
fun DisplayImage(imageUri: Uri?) {
    // A null Uri draws nothing, so no space is taken until an image is chosen.
    imageUri?.let {
        val painter = rememberAsyncImagePainter(it)
        Image(
            painter = painter,
            contentDescription = null,
            modifier = Modifier.size(200.dp),
            contentScale = ContentScale.Crop
        )
    }
}
