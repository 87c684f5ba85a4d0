package com.welbedor.leverre.view.bottomTabBar.search.view

import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.runtime.State
import com.welbedor.leverre.model.modelAPI.Category
import com.welbedor.leverre.viewModel.MainViewModel

internal class CategoryRowContent(
    private val category: List<Category>,
    private val selected: State<Category?>,
    private val mainViewModel: MainViewModel
) : Function1<LazyListScope, Unit> {

    override fun invoke(lazyRow: LazyListScope) {
        // The header is emitted before the categories, so every category sits one position after
        // its list index.
        lazyRow.item(content = CategoryRowHeader(selected, mainViewModel))

        val list = category
        val state = selected
        val model = mainViewModel
        val function = CategoryContentType

        // No keys are passed, so items are identified by position and an empty category list
        // leaves only the header.
        lazyRow.items(
            list.size,
            null,
            CategoryContentTypeOf(function, list),
            CategoryItemContent(list, state, model)
        )
    }
}
