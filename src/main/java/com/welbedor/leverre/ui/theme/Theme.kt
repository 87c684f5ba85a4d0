/*
 * Picks a Material 3 color scheme from the system dark mode and an opt-in dynamic color flag,
 * tints the status bar to match, and wraps the content in MaterialTheme. Wallpaper-based dynamic
 * colors apply only when requested and on Android 12 or later. Otherwise the fixed dark or light
 * scheme built from the Color.kt constants is used.
 */
package com.welbedor.leverre.ui.theme

import android.app.Activity
import android.os.Build
import androidx.compose.foundation.isSystemInDarkTheme
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.darkColorScheme
import androidx.compose.material3.dynamicDarkColorScheme
import androidx.compose.material3.dynamicLightColorScheme
import androidx.compose.material3.lightColorScheme
import androidx.compose.runtime.Composable
import androidx.compose.runtime.SideEffect
import androidx.compose.ui.graphics.toArgb
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalView
import androidx.core.view.WindowCompat

/**
 * Primary container is primary at 25% alpha, and roles not set here keep the darkColorScheme
 * defaults.
 */
private val DarkColorScheme = darkColorScheme(
    primary = Purple80,
    primaryContainer = Purple80.copy(alpha = 0.25f),
    secondary = customPink,
    onSecondary = minusBtnColorDark.copy(alpha = 0.25f),
    tertiary = Pink80,
)


/**
 * Matches the dark scheme except for the primary and tertiary sources.
 */
private val LightColorScheme = lightColorScheme(
    primary = Purple40,
    primaryContainer = Purple40.copy(alpha = 0.25f),
    secondary = customPink,
    onSecondary = minusBtnColorDark.copy(alpha = 0.25f),
    tertiary = Pink40,
)


@Composable
fun LeverreTheme(
    darkTheme: Boolean = isSystemInDarkTheme(),
    // Dynamic color is available on Android 12+
    dynamicColor: Boolean = false,
    content: @Composable () -> Unit
) {
    // The dynamic branch is checked first. With dynamicColor true on SDK 30 in dark mode, it is
    // skipped and DarkColorScheme is used.
    val colorScheme = when {
        dynamicColor && Build.VERSION.SDK_INT >= Build.VERSION_CODES.S -> {
            val context = LocalContext.current
            if (darkTheme) dynamicDarkColorScheme(context) else dynamicLightColorScheme(context)
        }

        darkTheme -> DarkColorScheme
        else -> LightColorScheme
    }
    val view = LocalView.current
    // Skipped in the layout preview, where the Activity cast and window code below are not run.
    if (!view.isInEditMode) {
        // SideEffect runs after each successful composition, so the status bar follows any change
        // of scheme.
        SideEffect {
            val window = (view.context as Activity).window
            window.statusBarColor = colorScheme.primary.toArgb()
            // The light status-bar appearance is set exactly when darkTheme is true.
            WindowCompat.getInsetsController(window, view).isAppearanceLightStatusBars = darkTheme
        }
    }

    MaterialTheme(
        colorScheme = colorScheme,
        typography = Typography,
        content = content
    )
}
