/*
 * Builds the search tab screen: a scaffold whose top bar click pops the navigation back stack, and
 * a full-size box that draws BackColor beneath an adaptive lazy grid. The grid's items come from
 * SearchViewMainGridContent, which receives the view model, the category list, the collected
 * product state, the product click callback and the grid's scroll state. ItemShowCircle draws one
 * category as a clickable rounded image tile above its name, framed in the primary color when
 * selected.
 */
package com.welbedor.leverre.view.bottomTabBar.search.view

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.lazy.grid.GridCells
import androidx.compose.foundation.lazy.grid.LazyVerticalGrid
import androidx.compose.foundation.lazy.grid.rememberLazyGridState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Scaffold
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.unit.dp
import androidx.navigation.NavController
import com.welbedor.leverre.model.modelAPI.Category
import com.welbedor.leverre.view.BackColor
import com.welbedor.leverre.view.bottomTabBar.home.stringResourceLang
import com.welbedor.leverre.view.bottomTabBar.user.TabBarCustom
import com.welbedor.leverre.view.component.LoadImageProduct
import com.welbedor.leverre.viewModel.MainViewModel

@Composable
fun SearchViewMain(
    mainViewModel: MainViewModel,
    screensNavController: NavController,
    productCliced: (Int) -> Unit
) {
    Scaffold(topBar = {
        TabBarCustom(
            stringResourceLang("search_products"),
            showBack = false,
            onClick = { screensNavController.popBackStack() }
        )
    }) { innerPadding ->
        Box(
            modifier = Modifier
                .fillMaxSize()
                .padding(innerPadding)
        ) {
            BackColor()
            // Remembered so the scroll position survives recomposition; the same state drives the
            // grid and is handed to its content builder.
            val lazyState = rememberLazyGridState()
            // Kept as a State object rather than its current value, so the grid content reads the
            // latest product emission itself.
            val products = mainViewModel.product.collectAsState()
            // A null globals value or a null category list both fall back to an empty list.
            val categories =
                mainViewModel.globals.collectAsState().value?.categories.orEmpty()
            // Adaptive columns fit as many 150dp-minimum cells as the width allows, so a 360dp
            // width gives two 180dp columns; spacing and padding are zero.
            LazyVerticalGrid(
                columns = GridCells.Adaptive(150.dp),
                state = lazyState,
                contentPadding = PaddingValues(0.dp),
                verticalArrangement = Arrangement.spacedBy(0.dp),
                horizontalArrangement = Arrangement.spacedBy(0.dp),
                userScrollEnabled = true,
                content = SearchViewMainGridContent(mainViewModel, categories, products, productCliced, lazyState)
            )
        }
    }
}

@Composable
fun ItemShowCircle(item: Category,isSelected:Boolean=false, onClicked: () -> Unit) {
    Column(
        modifier = Modifier.padding(10.dp),
        verticalArrangement = Arrangement.Center,
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        // Modifier order matters: the click area covers the background, and the 1dp padding leaves
        // a ring of that background around the 56dp image, making a 58dp tile whose frame turns
        // primary when selected.
        Box(modifier = Modifier.clickable {
            onClicked()
        }.background(if (isSelected)MaterialTheme.colorScheme.primary else MaterialTheme.colorScheme.onBackground.copy(alpha = 0.05f), RoundedCornerShape(8.dp)).padding(1.dp)) {
            LoadImageProduct(
                imgURL = item.image ?: "", contentScale = ContentScale.FillBounds,
                modifier = Modifier
                    .size(56.dp)
                    .clip(RoundedCornerShape(8.dp))
            )
        }
        Text(
            modifier = Modifier.padding(top = 10.dp),
            text = item.name ?: "",
            color = MaterialTheme.colorScheme.primary,
            style = MaterialTheme.typography.labelMedium
        )
    }
}
