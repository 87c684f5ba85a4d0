/*
 * Builds the top bar whose title depends on whether a profile is loaded and whose click pops one
 * back-stack entry.
 */
package com.welbedor.leverre.view.bottomTabBar.user

import androidx.compose.runtime.Composable
import androidx.navigation.NavHostController
import com.welbedor.leverre.view.bottomTabBar.home.stringResourceLang

/**
 * The user screen's top bar, with its title and back button.
 */
class UserTabBar(
    private val isProfile: Boolean,
    private val screensNavController: NavHostController,
) {
    @Composable
    operator fun invoke() {
        // The title key is edit_profile when signed in, login otherwise.
        TabBarCustom(
            text = stringResourceLang(if (isProfile) "edit_profile" else "login"),
            onClick = {
                screensNavController.popBackStack()
            },
        )
    }
}
