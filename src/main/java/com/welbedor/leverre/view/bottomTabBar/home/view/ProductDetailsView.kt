/*
 * Renders a product's detail screen: a top bar with a back action, a scrolling list filled by
 * productDetailsItems, and, for signed-in users, a checkout bar overlaid at the bottom. The
 * checkout bar keeps its own quantity counter, bounded by stock and the per-sale limit, and shows
 * count times price. Tapping the price pill hands the count to onProductCheckOut along with the
 * product, view model and back callback. CountBtn and PriceAndCartRow hold no state and only draw
 * what they are given.
 */
package com.welbedor.leverre.view.bottomTabBar.home.view

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Add
import androidx.compose.material.icons.filled.Remove
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Scaffold
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp

import com.welbedor.leverre.R
import com.welbedor.leverre.model.modelAPI.Product
import com.welbedor.leverre.view.bottomTabBar.home.stringResourceLang
import com.welbedor.leverre.view.bottomTabBar.user.TabBarCustom
import com.welbedor.leverre.viewModel.MainViewModel

@Composable
fun ProductDetailsView(
    product: Product,
    mainViewModel: MainViewModel,
    back: () -> Unit
) {
    // The top bar's back action and the back lambda later passed to onProductCheckOut are the same
    // callback.
    Scaffold(topBar = {
        TabBarCustom(
            text = stringResourceLang("product"),
            title = product.name,
            onClick = { back() }
        )
    }, content = { paddingValue ->

        Box(
            modifier = Modifier.fillMaxSize(),
            contentAlignment = Alignment.BottomCenter
        ) {
            // Only the list takes the Scaffold's padding; the Box's BottomCenter alignment draws
            // the checkout bar on top of the list's lower part.
            LazyColumn(
                modifier = Modifier
                    .padding(paddingValue)
                    .fillMaxSize()
            ) {
                productDetailsItems(product = product)
            }

            // The checkout bar is only shown to signed-in users
            if (mainViewModel.profile.collectAsState().value != null) {
                // The count passed on is whatever the counter shows at the moment the price pill
                // is tapped.
                ProductBottomComponent(product) { checkCount ->
                    onProductCheckOut(product, mainViewModel, back, checkCount)
                }
            }
        }
    })
}

@Composable
fun ProductBottomComponent(product: Product, onCheckOut: (Int) -> Unit) {

    // Starts at 1 and survives recomposition, but resets to 1 whenever the bar leaves composition,
    // for example when profile becomes null and the bar is removed.
    val count = remember {
        mutableIntStateOf(1)
    }

    Row(
        modifier = Modifier
            .fillMaxWidth()
            .height(100.dp)
            .clip(RoundedCornerShape(topStart = 20.dp, topEnd = 20.dp))
            .background(
                MaterialTheme.colorScheme.primary.copy(alpha = .25f),
            )
            .padding(20.dp),
        verticalAlignment = Alignment.CenterVertically

    ) {

        Box(modifier = Modifier.clickable {
            // Keeps the count at 1 or more, so checkout never reports zero items.
            if (count.intValue > 1) {
                count.intValue = count.intValue - 1
            }
        }, contentAlignment = Alignment.TopStart) {
            CountBtn(false)
        }


        Text(
            text = count.intValue.toString(),
            style = MaterialTheme.typography.bodyMedium,
            modifier = Modifier
                .padding(10.dp)
        )

        Box(modifier = Modifier.clickable {
            // Elvis binds tighter than the comparisons, so a null quantity or max_sell_quantity
            // counts as 0 and blocks any increase. With quantity 5 and max_sell_quantity 3, the
            // count stops at 3 because 3 < 3 fails.
            if (product.quantity ?: 0 > count.intValue && count.intValue < product.max_sell_quantity ?: 0) {
                count.intValue = count.intValue + 1
            }
        }, contentAlignment = Alignment.TopStart) {
            CountBtn(true)
        }


        Spacer(Modifier.weight(1f))

        Box(modifier = Modifier.clickable {

            // Checkout starts only from the price pill, never from the counter buttons.
            onCheckOut(count.intValue)
        }, contentAlignment = Alignment.TopStart) {
            PriceAndCartRow(product.price ?: 0.0, count.intValue)
        }

    }
}

@Composable
fun CountBtn(isPlus: Boolean) {

    val primary = MaterialTheme.colorScheme.primary
    Box(
        modifier = Modifier
            .size(44.dp)
            .background(
                Color.White.copy(alpha = .8f), shape = RoundedCornerShape(8.dp)
            )
            .border(2.dp, primary, shape = RoundedCornerShape(8.dp)),
        contentAlignment = Alignment.Center
    ) {
        Icon(
            imageVector = if (isPlus) Icons.Filled.Add else Icons.Filled.Remove,
            contentDescription = null,
            modifier = Modifier.size(24.dp),
            tint = MaterialTheme.colorScheme.primary
        )
    }
}

@Composable
fun PriceAndCartRow(price: Double, count: Int) {
    Row(
        modifier = Modifier
            .background(MaterialTheme.colorScheme.primary, RoundedCornerShape(8.dp))
            .padding(horizontal = 20.dp, vertical = 5.dp)
            .height(44.dp),
        verticalAlignment = Alignment.CenterVertically
    ) {
        // The total is count times price as a Double, e.g. count 2 and price 12.5 show 25.0 EGP; a
        // null price arrives here as 0.0.
        Text(
            text = "${count * price} EGP",
            color = Color.White,
            style = MaterialTheme.typography.bodyMedium
        )

        // The cart icon is tinted white to match the text on the primary-colored pill.
        Image(
            painterResource(id = R.drawable.cart),
            contentDescription = null,
            modifier =
            Modifier
                .padding(start = 8.dp)
                .size(16.dp),
            colorFilter = ColorFilter.tint(Color.White))
    }
}
