/*
 * ARGB color constants; the 80 set feeds the dark scheme in Theme and the 40 set feeds the light
 * scheme.
 */
package com.welbedor.leverre.ui.theme

import androidx.compose.ui.graphics.Color

val Purple80 = Color(0xFFE91E32)
val PurpleGrey80 = Color(0xFFCCC2DC)
val Pink80 = Color(0xFFEFB8C8)
val minusBtnColorDark = Color(0xFF455CAC)
val customPink = Color(0xFFFF407D)

val Purple40 = Color(0xFFE91E32)
val PurpleGrey40 = Color(0xFF625B71)
val Pink40 = Color(0xFF7D5260)
