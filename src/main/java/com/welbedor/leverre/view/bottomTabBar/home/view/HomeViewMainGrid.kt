/*
 * Builds the home grid's content and the small actions it uses. homeViewMainGrid returns a
 * grid-scope lambda: full-width rows hold the banners, the directions row, the load-more row and
 * the empty view, around one cell per product. Each row gets the state and view model it needs, so
 * opening lists and loading more go through MainViewModel. The same file lays out a product's
 * detail lines and puts a product into the cart.
 */
package com.welbedor.leverre.view.bottomTabBar.home.view

import android.net.Uri
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.foundation.lazy.grid.LazyGridScope
import androidx.compose.foundation.lazy.grid.LazyGridState
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.State
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import androidx.navigation.NavController
import com.welbedor.leverre.model.modelAPI.Product
import com.welbedor.leverre.model.modelAPI.SliderData
import com.welbedor.leverre.view.bottomTabBar.home.view.component.HomeViewBanners
import com.welbedor.leverre.view.component.LoadImageProduct
import com.welbedor.leverre.viewModel.Direction
import com.welbedor.leverre.viewModel.MainViewModel

/**
 * The home grid: banners, the circles row, the products, the next-page trigger, the empty view
 * and a bottom spacer.
 */
internal fun homeViewMainGrid(
    sliders: List<SliderData>,
    screenNavController: NavController,
    products: State<List<Product>>,
    productClicked: (Int) -> Unit,
    mainViewModel: MainViewModel,
    state: LazyGridState
): LazyGridScope.() -> Unit = {
    item(span = HomeViewMainProductGridSpan) {
        // The banner tap handler does nothing.
        HomeViewBanners(sliders) {}
    }
    item(span = HomeViewMainProductGridSpan) {
        // The directions row gets the screen navController, which is used to open a direction's
        // list or the orders.
        with(HomeViewMainDirectionsItem(screenNavController, mainViewModel)) { Content() }
    }
    items(products.value.size) {
        // Each cell receives its index into products; the number of cells is read from
        // products.value when the grid content runs.
        with(HomeViewMainProductItem(productClicked, products)) { Content(it) }
    }
    item(span = HomeViewMainProductGridSpan) {
        // The load-more row gets the grid state, so it can tell how far the grid has scrolled.
        with(HomeViewMainLoadMoreItem(state, products, mainViewModel)) { Content() }
    }
    item(span = HomeViewMainProductGridSpan) {
        with(HomeViewMainEmptyItem(products)) { Content() }
    }
    item(span = HomeViewMainProductGridSpan, content = ComposableSingletonsHomeViewMainKt.spacer100)
}

internal fun productList(productState: State<List<Product>>): List<Product> = productState.value

internal fun orderClickAction(navController: NavController): () -> Unit = {
    navController.navigate("myOrder")
}

/**
 * Loads the direction's list from its first page and opens it under name.
 */
internal fun directionClickAction(
    mainViewModel: MainViewModel,
    direction: Direction,
    navController: NavController,
    name: String
): () -> Unit = {
    mainViewModel.getCustomProduct(direction, true)
    navController.navigate("direction?type=${direction.name}&name=${Uri.encode(name)}")
}

/**
 * Lays out a product as list items: the image at 300 dp high, then one text line per field that
 * has a value, then a bottom gap.
 */
fun LazyListScope.productDetailsItems(product: Product) {
    item {
        LoadImageProduct(product.image ?: "", Modifier.fillMaxWidth().height(300.dp))
    }
    // listOfNotNull drops null fields and the filter drops empty ones. The first surviving line
    // gets the title style, so with a null name the description becomes the title. A price of 17.5
    // reads "17.5 EGP".
    val lines = listOfNotNull(
        product.name, product.description, product.price_inc_tax?.let { "$it EGP" },
        product.unit?.actual_name, product.brand?.name, product.category?.name, product.weight
    ).filter { it.isNotEmpty() }
    items(lines.size) { index ->
        Text(
            text = lines[index],
            modifier = Modifier.padding(horizontal = 20.dp, vertical = 5.dp),
            style = if (index == 0) MaterialTheme.typography.titleLarge else MaterialTheme.typography.bodyMedium
        )
    }
    // Ends the list with 120 dp of empty space.
    item { Spacer(Modifier.height(120.dp)) }
}

/**
 * Puts the product in the cart with the chosen count, then leaves the details screen.
 */
fun onProductCheckOut(product: Product, mainViewModel: MainViewModel, back: () -> Unit, count: Int) {
    // copy changes only the count, so the cart line keeps every other field of the product.
    mainViewModel.addToCart(product.copy(countProduct = count))
    // back runs only after addToCart has returned.
    back()
}
