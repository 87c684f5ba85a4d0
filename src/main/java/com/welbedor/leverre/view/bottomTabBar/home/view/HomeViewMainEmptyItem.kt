/*
 * Shows the empty-state view in its grid cell only when productList yields no products for
 * productState; otherwise the cell draws nothing.
 */
package com.welbedor.leverre.view.bottomTabBar.home.view

import androidx.compose.foundation.lazy.grid.LazyGridItemScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State

import com.welbedor.leverre.model.modelAPI.Product
import com.welbedor.leverre.view.component.EmptyViewSystem

internal class HomeViewMainEmptyItem(
    private val productState: State<List<Product>>
) {

    @Composable
    fun LazyGridItemScope.Content() {
        if(productList(productState).isEmpty()) EmptyViewSystem()
    }

}
