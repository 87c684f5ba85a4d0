/*
 * Renders the mobile-number text field as a lazy list item, but only while no profile exists. Its
 * value comes from enteredMobile, and edits flow back into the shared mobile state through a
 * remembered UpdateProfileMobileChangeLambda.
 */
package com.welbedor.leverre.view.bottomTabBar.user.view

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.outlined.Phone
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.remember
import androidx.compose.ui.text.input.KeyboardType
import com.welbedor.leverre.model.modelAPI.ProfileModel
import com.welbedor.leverre.view.bottomTabBar.home.stringResourceLang
import com.welbedor.leverre.view.component.TextFieldCustom

internal class UpdateProfilePhoneLambda(
    private val profile: ProfileModel?,
    private val mobile: MutableState<String>,
) :
        @Composable
        (LazyItemScope) -> Unit {
    @Composable
    override fun invoke(scope: LazyItemScope) {
        // With an existing profile the field is left out, so this form offers no way to edit that
        // profile's mobile number.
        if (profile != null)
                return
        TextFieldCustom(
                enteredMobile(mobile),
                stringResourceLang("mobile"),
                false,
                Icons.Outlined.Phone,
                KeyboardType.Phone,
                remember(mobile) { UpdateProfileMobileChangeLambda(mobile) }
        )
    }
}
