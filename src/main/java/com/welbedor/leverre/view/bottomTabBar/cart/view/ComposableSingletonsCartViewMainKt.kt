/*
 * Holds shared composable lambdas for the cart screen: a white market-item icon and two
 * fixed-height spacers for lazy list items; as vars, each can be swapped by code in the same
 * module.
 */
package com.welbedor.leverre.view.bottomTabBar.cart.view

import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import com.welbedor.leverre.R

object ComposableSingletonsCartViewMainKt {
    /**
     * The White tint recolors the whole drawable, and the null contentDescription means
     * accessibility services do not announce the icon.
     */
    internal var marketItemIcon: @Composable () -> Unit = {
        Icon(painter = painterResource(id = R.drawable.marketitem), contentDescription = null, modifier = Modifier.padding(5.dp), tint = Color.White)
    }

    internal var spacer25: @Composable LazyItemScope.() -> Unit = {
        Spacer(modifier = Modifier.height(25.dp))
    }

    internal var spacer100: @Composable LazyItemScope.() -> Unit = {
        Spacer(modifier = Modifier.height(100.dp))
    }
}
