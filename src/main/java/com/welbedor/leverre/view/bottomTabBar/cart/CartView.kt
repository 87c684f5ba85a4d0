/*
 * Shows the cart tab from MainViewModel's cart flow. A local checkOut flag switches between three
 * views: the list of swipeable lines with their total and a check-out button, an empty view, and
 * CartCheckOutView. The flag is kept with remember, so when the screen leaves composition it
 * starts again at the list. Count edits, removals and the total all go through the view model.
 */
package com.welbedor.leverre.view.bottomTabBar.cart

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.itemsIndexed
import androidx.compose.material3.Scaffold
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import com.welbedor.leverre.R
import com.welbedor.leverre.view.bottomTabBar.cart.view.CartCheckOutView
import com.welbedor.leverre.view.bottomTabBar.cart.view.ComposableSingletonsCartViewMainKt
import com.welbedor.leverre.view.bottomTabBar.cart.view.KeyAndValueComponent
import com.welbedor.leverre.view.bottomTabBar.cart.view.ProductItem
import com.welbedor.leverre.view.bottomTabBar.cart.view.SwipeToDeleteContainer
import com.welbedor.leverre.view.bottomTabBar.home.stringResourceLang
import com.welbedor.leverre.view.bottomTabBar.user.TabBarCustom
import com.welbedor.leverre.view.component.ButtonCustom
import com.welbedor.leverre.view.component.EmptyViewCustom
import com.welbedor.leverre.viewModel.MainViewModel

/**
 * The cart's lines with their total, or the check-out form once check out is tapped.
 */
@Composable
fun CartView(mainViewModel: MainViewModel) {
    val cart by mainViewModel.cart.collectAsState()
    var checkOut by remember { mutableStateOf(false) }
    // The title key and the back arrow follow checkOut. Back only returns to the list; it does not
    // leave the tab.
    Scaffold(topBar = {
        TabBarCustom(stringResourceLang(if (checkOut) "check_out" else "cart"), showBack = checkOut) {
            checkOut = false
        }
    }) { paddingValues ->
        Box(Modifier.padding(paddingValues)) {
            // checkOut is tested before the cart is checked for emptiness. The form therefore
            // stays up even if the cart empties meanwhile, until its done callback clears the
            // flag.
            if (checkOut) {
                CartCheckOutView(mainViewModel) { checkOut = false }
            } else if (cart.isEmpty()) {
                EmptyViewCustom(
                    painterResource(R.drawable.cart),
                    stringResourceLang("cart"),
                    stringResourceLang("cart_empty")
                )
            } else {
                LazyColumn {
                    // Lines are keyed by product id, so a line's swipe state stays with that line
                    // when an earlier line is removed. A null id becomes key 0.
                    itemsIndexed(cart, key = { _, product -> product.id ?: 0 }) { index, product ->
                        SwipeToDeleteContainer(product, mainViewModel::removeFromCart) {
                            Box(Modifier.padding(horizontal = 20.dp, vertical = 10.dp)) {
                                // index is the line's position in the current cart. It is passed
                                // to editCountCard with the Boolean from ProductItem: true for
                                // plus, false for minus.
                                ProductItem(
                                    product.countProduct, product.price, product.image,
                                    product.name, product.unit?.short_name
                                ) { mainViewModel.editCountCard(index, it) }
                            }
                        }
                    }
                    item {
                        Box(Modifier.padding(20.dp)) {
                            // giveTotal is recomputed each time this item composes. For example,
                            // Sugar 5 at 17.5 plus Rice 1 at 24.0 shows "111.5 EGP".
                            KeyAndValueComponent(
                                stringResourceLang("total"),
                                "${mainViewModel.giveTotal()} EGP"
                            )
                        }
                    }
                    item {
                        ButtonCustom(title = stringResourceLang("check_out")) { checkOut = true }
                    }
                    // A shared lambda adds 100 dp of empty space below the check-out button.
                    item(content = ComposableSingletonsCartViewMainKt.spacer100)
                }
            }
        }
    }
}
