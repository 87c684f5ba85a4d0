/*
 * Renders one lazy-list row: a text field bound to the caller's address state, which shows its
 * current value and writes every edit back into it.
 */
package com.welbedor.leverre.view.bottomTabBar.user.view

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.outlined.Map
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.text.input.KeyboardType

import com.welbedor.leverre.view.bottomTabBar.home.stringResourceLang
import com.welbedor.leverre.view.component.TextFieldCustom

@Composable
internal fun LazyItemScope.AddressItem(address: MutableState<String>)
{
    // The state is the only store, so the shown text changes only through the assignment in
    // onValueChange.
    TextFieldCustom(
        text = address.value,
        title =stringResourceLang("enter_address"),
        false,
        icon = Icons.Outlined.Map ,
        keyboardType = KeyboardType.Text,
        onValueChange = { address.value = it }
    )
}
