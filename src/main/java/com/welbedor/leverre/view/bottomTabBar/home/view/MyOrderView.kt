/*
 * Shows the order list held by MainViewModel as a scrolling column, redrawing whenever that state
 * changes. The first order gets a large card carrying the profile name, and the rest get small
 * cards. Tapping a card passes its list index to the caller. A trailing item asks the view model
 * for orders again once the list end is on screen.
 */
package com.welbedor.leverre.view.bottomTabBar.home.view

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier

import com.welbedor.leverre.view.bottomTabBar.cart.view.OrderCartBig
import com.welbedor.leverre.view.bottomTabBar.cart.view.OrderCartSmall
import com.welbedor.leverre.view.component.EmptyViewSystem
import com.welbedor.leverre.viewModel.MainViewModel

@Composable
fun MyOrderView(mainViewModel: MainViewModel, orderClicked: (Int) -> Unit) {

    val orders by mainViewModel.order.collectAsState()

    val scrollState = rememberLazyListState()
    LazyColumn(state = scrollState) {
        items(orders.size) { index ->
            val data = orders[index]
            Box(
                modifier = Modifier.clickable {
                    // The caller gets the position in the list, not an order field.
                    orderClicked(index)
                },
                contentAlignment = Alignment.TopStart,
            ) {
                if (index == 0){
                    val profile by mainViewModel.profile.collectAsState()
                    // A null profile or name becomes the text "null" through toString.
                    OrderCartBig(data,profile?.name.toString())
                }else{
                    // Missing fields become empty text, so status "paid" with no shipping status
                    // shows "paid ".
                    OrderCartSmall(data.created_at ?: "",(data.status ?: "") +" "+(data.shipping_status ?: ""),data.final_total.toString())
                }
            }
        }
        item {
            if (orders.isEmpty()) {
                EmptyViewSystem()
            }
        }

        // Requests orders again once the end of the list is in view.
        item {
            // Visible items include the two trailing items, so with first index 3, five visible
            // items and 8 orders, 3 + 5 >= 8 triggers the request.
            if (scrollState.firstVisibleItemIndex + scrollState.layoutInfo.visibleItemsInfo.size >= orders.size) {
                // With a Unit key, the request runs once each time this branch enters composition,
                // not on every recomposition.
                LaunchedEffect(Unit) {
                    mainViewModel.getOrder()
                }
            }}
    }
}
