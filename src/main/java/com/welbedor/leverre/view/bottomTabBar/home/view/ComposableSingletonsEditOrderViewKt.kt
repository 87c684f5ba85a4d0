/*
 * Holds two spacer lambdas for the edit-order screen; each can serve as item content inside a lazy
 * list because its receiver is LazyItemScope.
 */
package com.welbedor.leverre.view.bottomTabBar.home.view

import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

object ComposableSingletonsEditOrderViewKt {
    internal var spacer20: @Composable LazyItemScope.() -> Unit = {
        Spacer(modifier = Modifier.height(20.dp))
    }

    /**
     * 100dp, five times the height of spacer20.
     */
    internal var spacer100: @Composable LazyItemScope.() -> Unit = {
        Spacer(modifier = Modifier.height(100.dp))
    }
}
