/*
 * Shows EmptyViewSystem in its grid item only when the product list from productList is empty;
 * otherwise the item draws nothing.
 */
package com.welbedor.leverre.view.bottomTabBar.search.view

import androidx.compose.foundation.lazy.grid.LazyGridItemScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import com.welbedor.leverre.model.modelAPI.Product
import com.welbedor.leverre.view.bottomTabBar.home.view.productList
import com.welbedor.leverre.view.component.EmptyViewSystem

internal class EmptyProductsItem(
    private val productState: State<List<Product>>
) : @Composable (LazyGridItemScope) -> Unit {

    @Composable
    override fun invoke(itemScope: LazyGridItemScope) {
        val products = productList(productState)
        if (products.isEmpty()) {
            EmptyViewSystem()
        }
    }
}
