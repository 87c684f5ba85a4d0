/*
 * Forwards each changed text value, with the mobile state, to setMobile.
 */
package com.welbedor.leverre.view.bottomTabBar.user.view

import androidx.compose.runtime.MutableState

internal class UpdateProfileMobileChangeLambda(
  private val mobile: MutableState<String>,
) : (String) -> Unit {
  override fun invoke(value: String) {
    setMobile(mobile, value)
  }
}
