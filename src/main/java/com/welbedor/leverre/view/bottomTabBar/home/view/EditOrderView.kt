/*
 * Composable screen for editing the quantities of an existing order's sell lines and saving them.
 * Edits go into a state map keyed by sell line id, which takes precedence over each line's
 * original quantity. Swiping a row, or stepping its quantity down past 1, stores 0, which hides
 * the row. A save button is shown unless every line has been set to 0. It sends the order and the
 * map to mainViewModel.updateOrder, shows a spinner until the callback runs, then shows a toast
 * and calls back only on success.
 */
package com.welbedor.leverre.view.bottomTabBar.home.view

import android.util.Log
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Scaffold
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateMapOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.unit.dp
import com.welbedor.leverre.model.modelAPI.OrderData
import com.welbedor.leverre.view.bottomTabBar.cart.view.ProductItem
import com.welbedor.leverre.view.bottomTabBar.cart.view.SwipeToDeleteContainer
import com.welbedor.leverre.view.bottomTabBar.home.stringResourceLang
import com.welbedor.leverre.view.bottomTabBar.user.TabBarCustom
import com.welbedor.leverre.view.bottomTabBar.user.showToast
import com.welbedor.leverre.view.component.ButtonCustom
import com.welbedor.leverre.viewModel.MainViewModel

/**
 * The back lambda is called both from the top bar and after a successful save.
 */
@Composable
fun EditOrderView(
    order: OrderData,
    mainViewModel: MainViewModel,
    back: () -> Unit
) {
    Scaffold(
        topBar = {
            TabBarCustom(
                text = stringResourceLang("order"),
                onClick = { back() }
            )
        }, content = { paddingValue ->
            Box(
                Modifier.fillMaxSize(),
                contentAlignment = Alignment.BottomCenter,
            ) {
                // edited quantities keyed by sell line id
                val sellLines = remember { mutableStateMapOf<Int, Int>() }
                LazyColumn(
                    modifier = Modifier
                        .padding(paddingValue)
                        .fillMaxSize()
                ) {
                    item {
                        Spacer(modifier = Modifier.height(10.dp))
                    }

                    // A null sell_lines list becomes empty, so only the spacers and the save item
                    // are rendered.
                    val items = order.sell_lines ?: listOf()
                    items(items) { sellLine ->
                        val qty = sellLines[sellLine.id ?: 0] ?: sellLine.quantity
                        // The quantity is the edited value if there is one, otherwise the
                        // original. Rows whose quantity is null or 0 are skipped along with their
                        // trailing spacer, so deleted lines disappear. Lines with a null id all
                        // share map key 0.
                        if (qty != null && qty != 0) {
                            // Deleting stores 0 instead of removing the key, so the deletion stays
                            // in the map that updateOrder receives.
                            SwipeToDeleteContainer(
                                item = sellLine.product,
                                onDelete = { sellLines[sellLine.id ?: 0] = 0 }) {
                                Box(
                                    modifier = Modifier.padding(horizontal = 20.dp),
                                    contentAlignment = Alignment.TopStart,
                                ) {
                                    // The count shown reads the map first and falls back to the
                                    // original quantity, matching the visibility check above.
                                    ProductItem(
                                        countProduct = sellLines[sellLine.id ?: 0] ?: sellLine.quantity,
                                        price = sellLine.product?.price,
                                        avatar = sellLine.product?.image,
                                        name = sellLine.product?.name,
                                        unitName = sellLine.product?.unit?.short_name,
                                        changeCount = { increase ->
                                            val availableQty =
                                                (sellLine.product?.quantity ?: 0) + (sellLine.quantity
                                                    ?: 0)
                                            val currentQty = sellLines[sellLine.id ?: 0]
                                                ?: sellLine.quantity ?: 0
                                            val maxLimit =
                                                sellLine.product?.max_sell_quantity ?: 0
                                            if (increase) {
                                                // The available amount is the product's stock plus
                                                // what this line already holds. For example, stock 3
                                                // and line quantity 2 give 5; with max_sell_quantity
                                                // 4, increments stop at 4. A null max_sell_quantity
                                                // gives a limit of 0, so increases never apply.
                                                if (currentQty < availableQty && currentQty < maxLimit) {
                                                    sellLines[sellLine.id
                                                        ?: 0] = currentQty + 1
                                                }
                                            } else {
                                                Log.d(
                                                    "valueSet",
                                                    (currentQty > 1).toString()
                                                )
                                                // Stepping down from 1 stores 0, which hides the row
                                                // the same way a swipe does.
                                                if (currentQty > 1) {
                                                    sellLines[sellLine.id ?: 0] = currentQty - 1
                                                } else {
                                                    sellLines[sellLine.id ?: 0] = 0
                                                }
                                            }
                                        })
                                }
                            }
                            Spacer(modifier = Modifier.height(20.dp))
                        }
                    }
                    item {
                        Spacer(Modifier.height(30.dp))
                    }
                    item {
                        // The string is resolved during composition so the non-composable save
                        // callback can use it.
                        val savedString = stringResourceLang("done")
                        // The button is hidden only when every line has a map entry and all
                        // entries are 0. For example, with 3 lines and 2 swiped away the sizes are
                        // 2 and 3, so the button stays. An empty sell_lines list gives 0 == 0, and
                        // all() on an empty map is true, so the button is hidden.
                        val allItemRemove = order.sell_lines?.size == sellLines.size // all list
                        val allIsZero = sellLines.values.all { it == 0 } // list is deleted by user

                        // The current Context is the receiver here, so showToast runs in the
                        // callback with it in scope.
                        LocalContext.current.run {
                            if (!allItemRemove || !allIsZero) {
                                // The loading flag is remembered within this list item and toggles
                                // between the spinner and the button.
                                var isLoading by remember { mutableStateOf(false) }
                                if (isLoading) {
                                    Box(
                                        modifier = Modifier.fillMaxWidth(),
                                        contentAlignment = Alignment.Center
                                    ) {
                                        CircularProgressIndicator(
                                            modifier = Modifier.size(25.dp)
                                        )
                                    }
                                } else {
                                    ButtonCustom(
                                        color = MaterialTheme.colorScheme.primary,
                                        title = stringResourceLang("save")
                                    ) {
                                        // The flag is set before the request, so the button is
                                        // replaced by the spinner and cannot be tapped again until
                                        // the callback clears it.
                                        isLoading = true
                                        mainViewModel.updateOrder(
                                            order,
                                            sellLines
                                        ) { success: Boolean, message: String ->
                                            isLoading = false
                                            // On success the localized "done" text is shown; on
                                            // failure, the message returned by the callback.
                                            showToast(if (success) savedString else message)
                                            if (success) {
                                                // The screen closes only after a successful update,
                                                // so after a failure the user stays on the screen
                                                // and can save again.
                                                back()
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
    )
}
