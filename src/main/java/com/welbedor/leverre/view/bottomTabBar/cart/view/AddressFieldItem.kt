/*
 * Shows an editable address text field as a lazy list item. The text is read from and written to a
 * MutableState passed in by the caller, so whoever holds that state sees each edit.
 */
package com.welbedor.leverre.view.bottomTabBar.cart.view

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.outlined.Map
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import com.welbedor.leverre.view.bottomTabBar.home.stringResourceLang
import com.welbedor.leverre.view.component.TextFieldCustom

/**
 * Implements the composable function type directly, so an instance can be passed wherever
 * LazyItemScope item content is expected. The scope parameter is not used.
 */
internal class AddressFieldItem(
    private val selectedLocationState: MutableState<String>,
) : @Composable (LazyItemScope) -> Unit {

    @Composable
    override fun invoke(scope: LazyItemScope) {
        TextFieldCustom(
            selectedLocationState.value,
            stringResourceLang("address"),
            false,
            Icons.Outlined.Map,
            onValueChange = { selectedLocationState.value = it },
        )
    }
}
