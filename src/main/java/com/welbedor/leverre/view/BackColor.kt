/*
 * Paints a soft glow in the top-left corner: a circle in the theme's primary colour, blurred
 * heavily. The column holds nothing else.
 */
package com.welbedor.leverre.view

import android.os.Build
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.offset
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.blur
import androidx.compose.ui.unit.dp

@Composable
fun BackColor(){
    Column(
        verticalArrangement = Arrangement.Top ,
        horizontalAlignment = Alignment.Start,

    ){
        // Drawn only from S on; Modifier.blur has no effect before Android 12, so older devices get
        // no glow.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
            // The blur covers this whole full-size box, so the circle's edge spreads into a wide
            // haze. The -150dp offset is half the circle's 300dp size, which puts the circle's
            // centre on the column's top-left corner.
            Box(
                modifier = Modifier.fillMaxSize()
                    .blur(300.dp)
                    .offset((-150).dp, (-150).dp)
            ) {
                // The colour is read from MaterialTheme during composition, so the glow follows
                // the active colour scheme.
                Box(
                    modifier = Modifier.size(300.dp).background(
                        color = MaterialTheme.colorScheme.primary,
                        shape = CircleShape
                    )
                )
            }
        }

    }
}
