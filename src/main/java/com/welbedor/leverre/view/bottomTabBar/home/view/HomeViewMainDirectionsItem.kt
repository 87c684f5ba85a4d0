/*
 * Draws a full-width row of circular shortcut items for a lazy grid cell: a fixed order entry
 * comes first, then one entry for each Direction value. The held navigation controller and view
 * model are handed to the click-action builders so each item gets its own tap behaviour.
 */
package com.welbedor.leverre.view.bottomTabBar.home.view

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.grid.LazyGridItemScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import androidx.navigation.NavController

import com.welbedor.leverre.R
import com.welbedor.leverre.view.bottomTabBar.home.stringResourceLang
import com.welbedor.leverre.viewModel.Direction
import com.welbedor.leverre.viewModel.DirectionIcon
import com.welbedor.leverre.viewModel.DirectionName
import com.welbedor.leverre.viewModel.MainViewModel

internal class HomeViewMainDirectionsItem(
    private val navController: NavController,
    private val mainViewModel: MainViewModel
    ) {

    @Composable
    fun LazyGridItemScope.Content() {
        // SpaceAround spreads the items evenly with half-size gaps at both ends, and Top alignment
        // lines up items of differing heights by their top edge.
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .padding(vertical = 20.dp),
            horizontalArrangement = Arrangement.SpaceAround,
            verticalAlignment = Alignment.Top
        ) {
            ItemShowCircle(
                stringResourceLang("my_order"),
                painterResource(id = R.drawable.myorder),
                false,
                orderClickAction(navController)
                )

            // Direction.entries follows the enum's declaration order, so with three constants the
            // row holds four items and reordering constants reorders the row.
            Direction.entries.forEach { direction ->
                val name = DirectionName(direction)
                ItemShowCircle(
                    name,
                    painterResource(id = DirectionIcon(direction)),
                    false,
                    directionClickAction(mainViewModel,direction,navController,name)
                )
            }
        }

    }

}
