/*
 * Asks the view model for more products once the visible part of the grid reaches the end of the
 * current product list.
 */
package com.welbedor.leverre.view.bottomTabBar.home.view

import androidx.compose.foundation.lazy.grid.LazyGridItemScope
import androidx.compose.foundation.lazy.grid.LazyGridState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.State

import com.welbedor.leverre.model.modelAPI.Product
import com.welbedor.leverre.viewModel.MainViewModel

internal class HomeViewMainLoadMoreItem(
    private val scrollState: LazyGridState,
    private val productState: State<List<Product>>,
    private val mainViewModel: MainViewModel,
    ) {

    @Composable
    fun LazyGridItemScope.Content() {
        // The first visible index plus the visible item count gives the position just past the
        // last visible item, e.g. first index 6 with 4 visible gives 10.
        val currentScroll = scrollState.firstVisibleItemIndex + scrollState.layoutInfo.visibleItemsInfo.size
        if (currentScroll >= productList(productState).size) {
            // Keyed on Unit, the effect starts once each time this branch enters composition, not
            // on every recomposition while it stays there.
            LaunchedEffect(Unit) { mainViewModel.getProduct() }
        }
    }

}
