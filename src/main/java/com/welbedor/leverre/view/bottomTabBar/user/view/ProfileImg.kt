/*
 * Shows a profile picture as a circle with a primary-colored border, centered above a label, and
 * passes taps on the picture to the caller's callback.
 */
package com.welbedor.leverre.view.bottomTabBar.user.view

import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.unit.dp

import com.welbedor.leverre.view.bottomTabBar.home.stringResourceLang
import com.welbedor.leverre.view.component.LoadImageProduct

/**
 * Only the picture is clickable, not the label, and imgURL goes to LoadImageProduct unchanged.
 */
@Composable
fun ProfileImg(imgURL: String,text: String?,clickable:()->Unit) {
    Column(
        modifier = Modifier
            .fillMaxWidth()
            .padding(20.dp),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {
        Spacer(modifier = Modifier.height(20.dp))
        // Clip comes before border and clickable, so both the border and the click ripple are
        // drawn inside the circle.
        Box(
            modifier = Modifier
                .clip(CircleShape)
                .border(
                    2.dp, MaterialTheme.colorScheme.primary, shape = CircleShape
                )
                .clickable {
                    // The callback takes no arguments, so the caller decides what a tap does.
                    clickable()
                },
            contentAlignment = Alignment.TopStart
        ) {
            // The Box wraps its content, so this fixed 100dp size sets the circle's diameter, and
            // the 2dp border is drawn inside it.
            LoadImageProduct(
                imgURL,
                modifier = Modifier.size(100.dp),
            )
        }
        // This gap of 10dp separates the picture from its label.
        Spacer(modifier = Modifier.height(10.dp))
        // Falls back to the localized "login" label when no name is given
        Text(text = text ?: stringResourceLang("login"),
            color = MaterialTheme.colorScheme.primary,
            style = MaterialTheme.typography.labelMedium,
           )
    }
}
