package com.welbedor.leverre

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import com.welbedor.leverre.view.bottomNavigationItem
import com.welbedor.leverre.view.bottomTabBar.home.stringResourceLang

/**
 * Shown while the language changes: the bottom bar's titles are rebuilt in the new language, then
 * hugeChange is cleared so the scaffold with the bottom bar comes back.
 */
internal class ScaffoldTopContent(private val hugeChange: MutableState<Boolean>) {
    @Composable
    operator fun invoke(paddingValues: PaddingValues) {
        Box(Modifier.fillMaxSize().padding(paddingValues), contentAlignment = Alignment.Center) {
            CircularProgressIndicator()
        }
        LaunchedEffect(Unit) {
            // Each tab's route is its title key in lower case.
            bottomNavigationItem = bottomNavigationItem.map {
                it.copy(title = stringResourceLang(it.routs.lowercase()))
            }
            hugeChange.value = false
        }
    }
}
