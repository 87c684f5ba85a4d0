/*
 * Renders one product cell of the grid by looking up the product at the given index, wrapping its
 * card in a padded, clickable box and reporting taps back by index.
 */
package com.welbedor.leverre.view.bottomTabBar.home.view

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.grid.LazyGridItemScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

import com.welbedor.leverre.model.modelAPI.Product

internal class HomeViewMainProductItem(
    private val productClicked: (index: Int) -> Unit,
    private val productState: State<List<Product>>
) {

    @Composable
    fun LazyGridItemScope.Content(index: Int) {

        // The index must fall inside the list that productList returns for productState at
        // composition time.
        val product = productList(productState)[index]

        Box(
            modifier = Modifier
                .padding(10.dp)
                .clickable {
                    // Only the index is passed on, and the caller resolves which product was
                    // tapped against its own list.
                    productClicked(index)
                },
            contentAlignment = Alignment.TopStart
        ) {
            ProductCard(product)
        }
    }

}
