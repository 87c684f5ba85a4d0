/*
 * Sets the application locale to Arabic on every composition, then fills the screen with a
 * background-coloured surface that hosts the scaffold built by ScaffoldContent.
 */
package com.welbedor.leverre

import android.content.Context
import androidx.appcompat.app.AppCompatDelegate
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Surface
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.core.os.LocaleListCompat

internal class AppContent (private val activity: MainActivity, private val context: Context) {
    @Composable
    operator fun invoke() {
        val code = listOf("ar")
        // Only the first tag of the one-element list is used, so the locale list always holds just
        // "ar".
        val appLocale = LocaleListCompat.forLanguageTags(code.first())
        AppCompatDelegate.setApplicationLocales(appLocale)
        Surface(
            modifier = Modifier.fillMaxSize(),
            color = MaterialTheme.colorScheme.background
        ) {
            ScaffoldContent(activity, context)()
        }
    }
}
