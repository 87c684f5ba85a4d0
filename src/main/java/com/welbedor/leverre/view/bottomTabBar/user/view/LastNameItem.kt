/*
 * Renders one lazy-list row: a text field that shows the caller's lastName state and writes each
 * edit back into it.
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
internal fun LazyItemScope.LastNameItem(lastName: MutableState<String>)
{
    // The label comes from the key name_of_the_shop, while the edited text is stored in lastName
    // as received.
    TextFieldCustom(
        text = lastName.value,
        title =stringResourceLang("name_of_the_shop"),
        false,
        icon = Icons.Outlined.Person ,
        keyboardType = KeyboardType.Text,
        onValueChange = { lastName.value = it }
    )
}
