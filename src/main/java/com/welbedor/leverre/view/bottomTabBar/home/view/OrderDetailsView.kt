/*
 * Shows the details of one order inside a scaffold whose top bar title comes from
 * stringResourceLang and whose bar click calls back. A lazy column stacks the order card, a spacer
 * and, for pending orders, edit and cancel buttons. Edit is passed to the caller through openEdit.
 * Cancel goes through mainViewModel.cancelOrder and, only on a true result, calls getOrder and
 * then back.
 */
package com.welbedor.leverre.view.bottomTabBar.home.view

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Scaffold
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

import com.welbedor.leverre.model.modelAPI.OrderData
import com.welbedor.leverre.view.bottomTabBar.cart.view.OrderCartBig
import com.welbedor.leverre.view.bottomTabBar.home.stringResourceLang
import com.welbedor.leverre.view.bottomTabBar.user.TabBarCustom
import com.welbedor.leverre.view.component.ButtonCustom
import com.welbedor.leverre.viewModel.MainViewModel

@Composable
fun OrderDetailsView(
    order: OrderData,
    mainViewModel: MainViewModel,
    openEdit:()->Unit,
    back: () -> Unit
) {
    Scaffold(
        topBar = {
            TabBarCustom(stringResourceLang("order"),
                onClick = { back() })
        }
    ) { paddingValue ->
        Box(
            modifier = Modifier
                .fillMaxSize(),
            contentAlignment = Alignment.BottomCenter
        ) {
            // The scaffold's padding is applied here so the list starts below the top bar instead
            // of under it.
            LazyColumn(modifier = Modifier
                .padding(paddingValue)
                .fillMaxSize(), content = {

                item {
                    // The profile flow is collected with null as its start value; until a profile
                    // with a name arrives, toString turns the missing name into the text "null"
                    // for the card.
                    mainViewModel.profile.collectAsState(null).value?.name.toString().let { name->
                        OrderCartBig(
                            order,
                            name
                        )
                    }
                }

                item { Spacer(modifier = Modifier.height(16.dp)) }

                // Only pending orders can still be edited or cancelled
                item {
                    // The match is exact and case-sensitive, so any other status text, including a
                    // different capitalisation, shows no buttons.
                    if (order.status == "pending") {
                        ButtonCustom(
                            color = MaterialTheme.colorScheme.primary,
                            title = stringResourceLang("edit"),
                            clickable = { openEdit() }
                        )

                        ButtonCustom(
                            color = MaterialTheme.colorScheme.secondary,
                            title = stringResourceLang("cancel"),
                            clickable = {
                                mainViewModel.cancelOrder(order.id) {
                                    // If cancelOrder reports false, neither call runs and the
                                    // screen stays open.
                                    if (it) {
                                        // getOrder(true) is called before back, so it starts while
                                        // this screen is still showing.
                                        mainViewModel.getOrder(true)
                                        back()
                                    }
                                }
                            }
                        )
                        }
                    }
                }
            )
        }
    }
}
