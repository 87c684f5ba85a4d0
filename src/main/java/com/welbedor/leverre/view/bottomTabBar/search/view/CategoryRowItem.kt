/*
 * Puts the category chip row inside a grid item. It collects mainViewModel.categoriesSelect as
 * Compose State and hands it, with the category list, to CategoryRowContent, which fills the
 * LazyRow.
 */
package com.welbedor.leverre.view.bottomTabBar.search.view

import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyRow
import androidx.compose.foundation.lazy.grid.LazyGridItemScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.runtime.collectAsState
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import com.welbedor.leverre.model.modelAPI.Category
import com.welbedor.leverre.viewModel.MainViewModel

internal class CategoryRowItem(
    private val mainViewModel: MainViewModel,
    private val category: List<Category>
) : @Composable (LazyGridItemScope) -> Unit {

    @Composable
    override fun invoke(item: LazyGridItemScope) {
        // Collecting here means a new selection from the view model recomposes the row with the
        // updated chip states.
        val state = mainViewModel.categoriesSelect.collectAsState()

        LazyRow(
            modifier = Modifier.padding(10.dp),
            content = CategoryRowContent(category, state, mainViewModel)
        )
    }

    companion object {
        /**
         * Returns state.value, which is null while the "all" chip is selected.
         */
        fun selectedCategory(state: State<Category?>): Category? {
            return state.value
        }
    }
}
