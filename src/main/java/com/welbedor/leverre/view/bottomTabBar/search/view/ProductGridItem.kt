/*
 * Draws one product cell of the grid. It reads the product at index from the list State and shows
 * ProductCard in a padded, clickable Box. Taps are reported by index through ProductClickAction.
 */
package com.welbedor.leverre.view.bottomTabBar.search.view

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.grid.LazyGridItemScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import com.welbedor.leverre.model.modelAPI.Product
import com.welbedor.leverre.view.bottomTabBar.home.view.ProductCard
import com.welbedor.leverre.view.bottomTabBar.home.view.productList

internal class ProductGridItem(
    private val productClicked: Function1<Int, Unit>,
    private val products: State<List<Product>>
) : @Composable (LazyGridItemScope, Int) -> Unit {

    @Composable
    override fun invoke(
        itemScope: LazyGridItemScope,
        index: Int
    ) {
        // The index must be within the current list size, or the lookup throws.
        val product = productList(products)[index]

        // Keyed on productClicked and index, so the same handler instance is kept across
        // recompositions until either one changes.
        val onClick = remember(productClicked, index) {
            ProductClickAction(productClicked, index)
        }

        Box(
            modifier = Modifier
                .padding(10.dp)
                .clickable(onClick = onClick),
            contentAlignment = Alignment.TopStart
        ) {
            ProductCard(product)
        }
    }
}
