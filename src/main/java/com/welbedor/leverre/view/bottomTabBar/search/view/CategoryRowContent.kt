/*
 * Builds the horizontal category chip row: a leading "all" chip, then one chip per category, each
 * drawn by ItemShowCircle and marked selected against the shared selection State. Tapping a chip
 * passes its category, or null for "all", to mainViewModel.changCategory.
 */
package com.welbedor.leverre.view.bottomTabBar.search.view

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import com.welbedor.leverre.model.modelAPI.Category
import com.welbedor.leverre.view.bottomTabBar.home.stringResourceLang
import com.welbedor.leverre.viewModel.MainViewModel

internal class CategoryRowContent(
    private val category: List<Category>,
    private val selected: State<Category?>,
    private val mainViewModel: MainViewModel
) : Function1<LazyListScope, Unit> {

    override fun invoke(lazyRow: LazyListScope) {
        // Added before the category chips, so the "all" chip always sits at index 0.
        lazyRow.item(content = CategoryRowHeader(selected, mainViewModel))

        // No key function is passed, so the row keys these items by position.
        lazyRow.items(
            category.size,
            null,
            CategoryContentTypeOf(CategoryContentType, category),
            CategoryItemContent(category, selected, mainViewModel)
        )
    }
}

/**
 * The leading "all" chip, selected while no category is chosen; it clears the category.
 */
internal fun CategoryRowHeader(
    selected: State<Category?>,
    mainViewModel: MainViewModel
): @Composable LazyItemScope.() -> Unit = {
    ItemShowCircle(Category(name = stringResourceLang("all")), selected.value == null) {
        mainViewModel.changCategory(null)
    }
}

/**
 * Every category chip shares one content type, which lets the lazy row reuse compositions between
 * them.
 */
internal val CategoryContentType: (Category) -> Any? = { "category" }

internal fun CategoryContentTypeOf(
    contentType: (Category) -> Any?,
    list: List<Category>
): (Int) -> Any? = { contentType(list[it]) }

internal fun CategoryItemContent(
    list: List<Category>,
    state: State<Category?>,
    model: MainViewModel
): @Composable LazyItemScope.(Int) -> Unit = { index ->
    val category = list[index]
    ItemShowCircle(category, CategoryRowItem.selectedCategory(state)?.id == category.id) {
        model.changCategory(category)
    }
}
