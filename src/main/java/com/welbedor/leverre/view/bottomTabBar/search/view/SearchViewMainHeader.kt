/*
 * Keeps the typed keyword in local state and sends it to the view model only when the search
 * button is pressed.
 */
package com.welbedor.leverre.view.bottomTabBar.search.view

import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.outlined.Search
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.text.input.KeyboardType
import com.welbedor.leverre.view.bottomTabBar.home.stringResourceLang
import com.welbedor.leverre.view.component.TextFieldCustom
import com.welbedor.leverre.viewModel.MainViewModel

/**
 * The keyword field; the search button sends the typed keyword.
 */
@Composable
internal fun SearchViewMainHeader(mainViewModel: MainViewModel) {
    val search = mainViewModel.search.collectAsState()
    // Keyed on the view model's search value. When that value changes, for example after
    // changeSearch, the field resets to it. Typing changes only this local state.
    val keyword = remember(search.value) { mutableStateOf(search.value) }
    TextFieldCustom(
        text = keyword.value,
        title = stringResourceLang("search_products"),
        isSecure = false,
        icon = Icons.Outlined.Search,
        keyboardType = KeyboardType.Text,
        onValueChange = { keyword.value = it }
    ) {
        // Nothing is sent while typing. changeSearch receives the keyword as it stands, which may
        // be blank.
        IconButton(onClick = { mainViewModel.changeSearch(keyword.value) }) {
            Icon(Icons.Outlined.Search, stringResourceLang("search"))
        }
    }
}
