/*
 * Material 3 typography, left at the library's defaults.
 */
package com.welbedor.leverre.ui.theme

import androidx.compose.material3.Typography

val Typography = Typography()
