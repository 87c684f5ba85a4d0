/*
 * Renders the form's submit button as a lazy list item. It receives every form state along with
 * onChange, and on each composition it wraps them, together with the current Context and its
 * ContentResolver, into an UpdateProfileSubmitAction that becomes the click handler. The button
 * itself reads only profile; all validation and request building happen inside the action when it
 * is clicked.
 */
package com.welbedor.leverre.view.bottomTabBar.user.view

import android.location.Location
import android.net.Uri
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.ui.platform.LocalContext
import com.welbedor.leverre.model.modelAPI.BusinessLocation
import com.welbedor.leverre.model.modelAPI.ProfileModel
import com.welbedor.leverre.model.modelBody.ProfileUpdateRequest
import com.welbedor.leverre.view.bottomTabBar.home.stringResourceLang
import com.welbedor.leverre.view.component.ButtonCustom

/**
 * profile only decides the button title, and every other parameter is forwarded to the submit
 * action in the order its constructor declares.
 */
internal class UpdateProfileButtonLambda(
    private val profile: ProfileModel?,
    private val address: MutableState<String>,
    private val location: MutableState<Location?>,
    private val onChange: (ProfileUpdateRequest) -> Unit,
    private val firstName: MutableState<String>,
    private val lastName: MutableState<String>,
    private val birthdate: State<String>,
    private val mobile: MutableState<String>,
    private val province: MutableState<BusinessLocation?>,
    private val area: MutableState<BusinessLocation?>,
    private val businessType: MutableState<BusinessLocation?>,
    private val selectedImageUri: MutableState<Uri?>,
) :
        @Composable (LazyItemScope) -> Unit {
    @Composable
    override fun invoke(scope: LazyItemScope) {
        val context = LocalContext.current
        // LocalContext can be read only during composition, so the resolver is captured here and
        // handed to the action, which later uses it for the selected image.
        val contentResolver = LocalContext.current.contentResolver
        ButtonCustom(
                title = stringResourceLang(if (profile!=null) "save" else "register"),
                clickable =
                        UpdateProfileSubmitAction(
                                address,
                                context,
                                location,
                                contentResolver,
                                onChange,
                                firstName,
                                lastName,
                                birthdate,
                                mobile,
                                province,
                                area,
                                businessType,
                                selectedImageUri
                        )
        )
    }
}
