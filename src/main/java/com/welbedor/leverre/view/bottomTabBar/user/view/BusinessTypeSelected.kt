/*
 * Wraps a nullable business-location state as a plain function, so a selection callback stores
 * whatever value it is given.
 */
package com.welbedor.leverre.view.bottomTabBar.user.view

import androidx.compose.runtime.MutableState

import com.welbedor.leverre.model.modelAPI.BusinessLocation

internal class BusinessTypeSelected(private val businessType: MutableState<BusinessLocation?>):(BusinessLocation)->Unit
{
    override fun invoke(selected: BusinessLocation) {
        businessType.value=selected
    }

}
