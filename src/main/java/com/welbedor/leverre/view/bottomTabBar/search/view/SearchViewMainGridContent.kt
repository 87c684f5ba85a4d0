/*
 * Fills a lazy grid with the search screen's content, in a fixed order: header, category row, one
 * cell per product, a load-more cell, an empty-state row and a closing spacer. The product cells
 * and the later items all read productState.
 */
package com.welbedor.leverre.view.bottomTabBar.search.view

import androidx.compose.foundation.lazy.grid.LazyGridScope
import androidx.compose.foundation.lazy.grid.LazyGridState
import androidx.compose.runtime.State

import com.welbedor.leverre.model.modelAPI.Category
import com.welbedor.leverre.model.modelAPI.Product
import com.welbedor.leverre.viewModel.MainViewModel

internal class SearchViewMainGridContent(
    private val mainViewModel: MainViewModel,
    private val category: List<Category>,
    private val productState: State<List<Product>>,
    private val productClicked: (Int) -> Unit,
    private val scrollState: LazyGridState,
) : (LazyGridScope) -> Unit {
    override fun invoke(lazyVerticalGrid: LazyGridScope) {
        lazyVerticalGrid.item(span = FullLineSpan) {
            SearchViewMainHeader(mainViewModel)
        }
        lazyVerticalGrid.item(span = FullLineSpan) {
            CategoryRowItem(mainViewModel, category)(this)
        }
        // The cell count comes from productState.value when invoke runs, so an empty list adds no
        // product cells; four products give indices 0 to 3.
        lazyVerticalGrid.items(productState.value.size) {
            ProductGridItem(productClicked, productState)(this, it)
        }
        // Sits right after the last product cell and uses the default span.
        lazyVerticalGrid.item {
            LoadMoreProductsItem(scrollState, productState, mainViewModel)(this)
        }
        lazyVerticalGrid.item(span = FullLineSpan) {
            EmptyProductsItem(productState)(this)
        }
        lazyVerticalGrid.item {
            ComposableSingletonsSearchViewMainKt.spacer100(this)
        }
    }
}
