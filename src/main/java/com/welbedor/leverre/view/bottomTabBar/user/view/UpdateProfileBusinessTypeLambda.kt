/*
 * Renders the business-type dropdown as a lazy list item. The options come from the global
 * business types, and the current selection is read from the shared businessType state, which a
 * remembered BusinessTypeSelected handler is given.
 */
package com.welbedor.leverre.view.bottomTabBar.user.view

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.remember
import com.welbedor.leverre.model.modelAPI.BusinessLocation
import com.welbedor.leverre.model.modelAPI.Globals
import com.welbedor.leverre.view.bottomTabBar.cart.view.DropdownExample
import com.welbedor.leverre.view.bottomTabBar.home.stringResourceLang

internal class UpdateProfileBusinessTypeLambda(
    private val globals: Globals?,
    private val businessType: MutableState<BusinessLocation?>,
) : @Composable
(LazyItemScope) -> Unit {
  @Composable
  override fun invoke(scope: LazyItemScope) {
    // When globals or its business_types is null, the item returns early and renders nothing.
    val businessTypes = globals?.business_types ?: return
    DropdownExample(
      stringResourceLang("business_types"),
      businessTypes,
      selectedBusinessType(businessType),
      remember(businessType) {
        BusinessTypeSelected(businessType)
      }
    )
  }
}
