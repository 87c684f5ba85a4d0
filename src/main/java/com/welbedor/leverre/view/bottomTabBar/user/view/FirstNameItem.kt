/*
 * Renders one lazy-list row: a text field bound to the caller's first-name state, labelled with
 * the first_name string and an outlined person icon.
 */
package com.welbedor.leverre.view.bottomTabBar.user.view

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.outlined.Person
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.text.input.KeyboardType

import com.welbedor.leverre.view.bottomTabBar.home.stringResourceLang
import com.welbedor.leverre.view.component.TextFieldCustom

@Composable
internal fun LazyItemScope.FirstNameItem(firstName: MutableState<String>)
{
    // Each edit is written into firstName as received, with no trimming or checks, and the field
    // then recomposes from that state.
    TextFieldCustom(
        text = firstName.value,
        title =stringResourceLang("first_name"),
        false,
        icon = Icons.Outlined.Person ,
        keyboardType = KeyboardType.Text,
        onValueChange = { firstName.value = it }
    )
}
