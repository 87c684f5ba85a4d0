/*
 * Shows an editable note text field as a lazy list item, backed by a caller-owned MutableState.
 */
package com.welbedor.leverre.view.bottomTabBar.cart.view

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.outlined.EditNote
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import com.welbedor.leverre.view.bottomTabBar.home.stringResourceLang
import com.welbedor.leverre.view.component.TextFieldCustom

/**
 * Implements the composable function type, so an instance can serve directly as lazy item content.
 */
internal class NoteFieldItem(
    private val textNoteState: MutableState<String>,
) : @Composable (LazyItemScope) -> Unit {

    @Composable
    override fun invoke(scope: LazyItemScope) {
        TextFieldCustom(
            textNoteState.value,
            stringResourceLang("note"),
            false,
            Icons.Outlined.EditNote,
            onValueChange = { textNoteState.value = it },
        )
    }
}
