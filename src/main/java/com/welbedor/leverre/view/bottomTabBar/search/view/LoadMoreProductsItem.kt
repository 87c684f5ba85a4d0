/*
 * Triggers paging from inside the grid. When the visible end index reaches the product count, it
 * launches LoadProductsEffect, which calls mainViewModel.getProduct.
 */
package com.welbedor.leverre.view.bottomTabBar.search.view

import androidx.compose.foundation.lazy.grid.LazyGridItemScope
import androidx.compose.foundation.lazy.grid.LazyGridState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.State
import com.welbedor.leverre.model.modelAPI.Product
import com.welbedor.leverre.view.bottomTabBar.home.view.productList
import com.welbedor.leverre.viewModel.MainViewModel

internal class LoadMoreProductsItem(
    private val scrollState: LazyGridState,
    private val productState: State<List<Product>>,
    private val mainViewModel: MainViewModel
) : @Composable (LazyGridItemScope) -> Unit {

    @Composable
    override fun invoke(itemScope: LazyGridItemScope) {
        // Requests more products once the end of the loaded list is visible.
        val endIndex =
            scrollState.firstVisibleItemIndex + scrollState.layoutInfo.visibleItemsInfo.size
        val productsLength = productList(productState).size
        // For example, with first visible index 8 and 6 visible items, endIndex is 14, so 14
        // loaded products triggers a fetch.
        if (endIndex >= productsLength) {
            // With Unit as the key, the effect runs once each time it enters composition. It stops
            // when the condition turns false and starts again when the condition becomes true.
            LaunchedEffect(Unit, LoadProductsEffect(mainViewModel))
        }
    }
}
