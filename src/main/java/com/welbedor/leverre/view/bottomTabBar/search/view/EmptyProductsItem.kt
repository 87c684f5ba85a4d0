package com.welbedor.leverre.view.bottomTabBar.search.view

import androidx.compose.foundation.lazy.grid.LazyGridItemScope
import androidx.compose.runtime.Composable
import com.welbedor.leverre.model.modelAPI.Product
import com.welbedor.leverre.view.component.EmptyViewSystem

internal class EmptyProductsItem(
    private val productState: androidx.compose.runtime.State<List<Product>>
) : @Composable (LazyGridItemScope) -> Unit {

    @Composable
    override fun invoke(itemScope: LazyGridItemScope) {
        val productList = invokeLambda10(productState)
        // The item is always in the grid; when products exist it draws nothing.
        if (productList.isEmpty()) {
            EmptyViewSystem()
        }
    }
}
