/*
 * Home-tab screens built with Jetpack Compose. HomeViewMain collects the slider and product flows
 * from MainViewModel and hands them to homeViewMainGrid, which fills a lazy grid. ProductShow is a
 * paged product grid that calls loadMore when the end is reached. ProductCard draws one product,
 * and ItemShowCircle draws a round, selectable icon with a label.
 */
package com.welbedor.leverre.view.bottomTabBar.home.view

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.lazy.grid.GridCells
import androidx.compose.foundation.lazy.grid.GridItemSpan
import androidx.compose.foundation.lazy.grid.LazyVerticalGrid
import androidx.compose.foundation.lazy.grid.rememberLazyGridState
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Scaffold
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.graphics.painter.Painter
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.navigation.NavController

import com.welbedor.leverre.model.modelAPI.Product
import com.welbedor.leverre.view.BackColor
import com.welbedor.leverre.view.component.LoadImageProduct
import com.welbedor.leverre.view.component.roundedRectangleShadowStroke
import com.welbedor.leverre.viewModel.MainViewModel

/**
 * The flows are collected inside the Box, so each new emission recomposes the grid. Sliders are
 * passed as their current value, but products are passed as the State holder itself. The grid and
 * its content builder share one LazyGridState.
 */
@Composable
fun HomeViewMain(
    mainViewModel: MainViewModel,
    screensNavController: NavController,
    productCliced: (Int) -> Unit
){
    Scaffold {
        // padding(it) applies the Scaffold's inner padding. BackColor is placed first, so it sits
        // beneath the grid in the Box's drawing order.
        Box(modifier = Modifier.fillMaxSize().padding(it), contentAlignment = Alignment.TopStart){
            BackColor()
            val state = rememberLazyGridState()
            val sliders = mainViewModel.sliders.collectAsState()
            val products = mainViewModel.product.collectAsState()

            // Adaptive(150.dp) fits as many columns of at least 150dp as the width allows and
            // shares out the leftover space. For example, a 360dp width gives two columns of 180dp
            // each.
            LazyVerticalGrid(columns = GridCells.Adaptive(150.dp),
                state = state,
                contentPadding = PaddingValues(0.dp),
                verticalArrangement =  Arrangement.spacedBy(0.dp),
                horizontalArrangement = Arrangement.spacedBy(0.dp),
                userScrollEnabled = true,
                content = homeViewMainGrid(sliders = sliders.value,
                    screenNavController = screensNavController,
                    products = products,
                    productClicked = productCliced,
                    mainViewModel = mainViewModel,
                    state = state
                )
            )
        }
    }
}


/**
 * The value passed to productClicked is the item's position in the list, not a field of the
 * Product.
 */
@Composable
fun ProductShow(product : List<Product>, loadMore : () -> Unit, productClicked: (Int) -> Unit){

    val state = rememberLazyGridState()
    LazyVerticalGrid(columns = GridCells.Adaptive(150.dp),
        state = state,
        contentPadding = PaddingValues(0.dp),
        verticalArrangement =  Arrangement.spacedBy(0.dp),
        horizontalArrangement = Arrangement.spacedBy(0.dp),
        userScrollEnabled = true,
        content = {
            items(product.size) { index ->
                Box(modifier = Modifier.clickable { productClicked(index) }) {
                    ProductCard(product = product[index])
                }
            }
            item(span = { GridItemSpan(maxLineSpan) }) {
                if (product.isEmpty()) {
                    Box(modifier = Modifier.fillMaxWidth(), contentAlignment = Alignment.Center) {
                        CircularProgressIndicator()
                    }
                }
            }
            item {
                // Requests the next page once the grid can no longer scroll forward
                LaunchedEffect(state.canScrollForward) {
                    // The effect is keyed on canScrollForward, so it re-runs only when that flag
                    // changes. An empty grid can never scroll forward, so without the isNotEmpty
                    // check loadMore would fire before any products exist. Because this is the
                    // last lazy item, it is composed only once the grid has scrolled to its end.
                    if (!state.canScrollForward && product.isNotEmpty()) {
                        loadMore()
                    }
                }
            }
        })
}
/**
 * Missing image and name fall back to empty strings. The price row is shown only when
 * price_inc_tax is non-null, and the price is given an EGP suffix.
 */
@Composable
fun ProductCard(product: Product){
    Column(modifier = roundedRectangleShadowStroke()
        .padding(10.dp),
        verticalArrangement = Arrangement.spacedBy(5.dp),
        horizontalAlignment = Alignment.CenterHorizontally){
        LoadImageProduct(imgURL = product.image ?: "",
            modifier = Modifier
                .size(150.dp)
                .clip(RoundedCornerShape(8.dp)))
        // Adding a newline while capping the text at two lines means a one-line name still takes
        // up two lines, so cards keep the same height. Longer names are cut at two lines.
        Text(text = (product.name ?: "") + "\n",
            modifier = Modifier
                .fillMaxWidth()
                .padding(10.dp),
            textAlign = TextAlign.Left,
            maxLines = 2,
            style = MaterialTheme.typography.bodySmall)

        if(product.price_inc_tax != null){
            Text(text = "${product.price_inc_tax} EGP",
                modifier = Modifier.fillMaxWidth(),
                color = MaterialTheme.colorScheme.primary,
                textAlign = TextAlign.Right,
                style = MaterialTheme.typography.titleMedium
            )
        }
    }
}

/**
 * The colours swap with selection. When selected, the circle is filled with primary and the icon
 * is tinted white. When not selected, the fill is onBackground at 5% alpha and the icon is tinted
 * primary.
 */
@Composable
fun ItemShowCircle(
    title : String,
    painter: Painter,
    isSelected : Boolean = false,
    onClicked: () -> Unit
    ){
    Column(
        modifier = Modifier.clickable { onClicked() },
        verticalArrangement = Arrangement.Center,
        horizontalAlignment = Alignment.CenterHorizontally
    ){
        Box(modifier = Modifier
            .background(
                color = if (isSelected)
                    MaterialTheme.colorScheme.primary
                else
                    MaterialTheme.colorScheme.onBackground.copy(alpha = 0.05f),
                shape = CircleShape
            )
            .padding(20.dp),
            contentAlignment = Alignment.TopStart){
            // contentDescription is null, so accessibility services read only the Text label below
            // the icon.
            Image(painter = painter,
                contentDescription = null,
                modifier = Modifier.size(26.dp),
                colorFilter = ColorFilter.tint(
                    if(!isSelected)
                        MaterialTheme.colorScheme.primary
                    else
                        Color.White
                ))
        }

        Text(
            text = title,
            modifier = Modifier.padding(top = 10.dp),
            color = MaterialTheme.colorScheme.primary,
            style = MaterialTheme.typography.labelMedium
        )
    }
}
