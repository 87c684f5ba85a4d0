/*
 * Shows linked province and area dropdowns in a lazy-list row; the area choices come from the
 * selected province, and changing the province clears the area.
 */
package com.welbedor.leverre.view.bottomTabBar.user.view

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState

import com.welbedor.leverre.model.modelAPI.BusinessLocation
import com.welbedor.leverre.model.modelAPI.Globals
import com.welbedor.leverre.view.bottomTabBar.cart.view.DropdownExample
import com.welbedor.leverre.view.bottomTabBar.home.stringResourceLang

@Composable
internal fun LazyItemScope.ProvinceAndAreaItem(globals: Globals?,province: MutableState<BusinessLocation?>,area: MutableState<BusinessLocation?>)
{
// With null globals or null provinces, neither dropdown is drawn.
globals?.provinces?.let { provinces ->
       DropdownExample(stringResourceLang("provider"),provinces, province.value
           , changed = {
           province.value = it
               // When the province changes, reset the selected area because the area list changes.
               area.value = null
       })



       // The area dropdown is drawn only for a chosen province that has a non-null area list.
       province.value?.let { chosenProvince ->
               chosenProvince.areas?.let{ areas->


       DropdownExample(stringResourceLang("area"),areas, area.value,  changed = {
           area.value = it
       })

               }

       }
}
}
