/*
 * Places LocationButton as a lazy-list row and hands it the caller's location and address states
 * unchanged.
 */
package com.welbedor.leverre.view.bottomTabBar.user.view

import android.location.Location

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState

@Composable
internal fun LazyItemScope.LocationButtonItem(location: MutableState<Location?>,address: MutableState<String>)
{
    LocationButton(location,address)

}
