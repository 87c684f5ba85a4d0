/*
 * Validates the profile form on click and, when it passes, builds a ProfileUpdateRequest from the
 * form states and hands it to onChange. Each failed check shows a short toast and returns early,
 * so onChange runs at most once per click, and only when the address is non-empty and a location
 * exists. All values are read when the click happens, so the request reflects the states at that
 * moment rather than at construction.
 */
package com.welbedor.leverre.view.bottomTabBar.user.view

import android.content.ContentResolver
import android.content.Context
import android.location.Location
import android.net.Uri
import android.widget.Toast
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import com.welbedor.leverre.model.modelAPI.BusinessLocation
import com.welbedor.leverre.model.modelBody.ProfileUpdateRequest
import com.welbedor.leverre.view.bottomTabBar.home.stringResourceLang

internal class UpdateProfileSubmitAction(
    private val address: MutableState<String>,
    private val context: Context,
    private val location: MutableState<Location?>,
    private val contentResolver: ContentResolver,
    private val onChange: (ProfileUpdateRequest) -> Unit,
    private val firstName: MutableState<String>,
    private val lastName: MutableState<String>,
    private val birthdate: State<String>,
    private val mobile: MutableState<String>,
    private val province: MutableState<BusinessLocation?>,
    private val area: MutableState<BusinessLocation?>,
    private val businessType: MutableState<BusinessLocation?>,
    private val selectedImageUri: MutableState<Uri?>,
) : () -> Unit {
    override fun invoke() {
        // Only an exactly empty string is rejected; an address of just spaces passes.
        if (address.value == "") {
            Toast.makeText(context, stringResourceLang("enter_address"), Toast.LENGTH_SHORT).show()
            return
        }
        // A missing location yields an empty coordinate
        if (location.value?.latitude?.toString().orEmpty() == "") {
            Toast.makeText(context, stringResourceLang("select_address"), Toast.LENGTH_SHORT).show()
            return
        }
        // Uses the same select_address message as the latitude check, so both failures look
        // identical to the user.
        if (location.value?.longitude?.toString().orEmpty() == "") {
            Toast.makeText(context, stringResourceLang("select_address"), Toast.LENGTH_SHORT).show()
            return
        }
        // Coordinates and ids are sent as their toString text, so a latitude of 31.5 becomes
        // "31.5" and a null selection becomes "null".
        onChange(
                ProfileUpdateRequest(
                        logo =
                                imageUriToMultipartBodyPart(
                                        selectedImage(selectedImageUri),
                                        contentResolver
                                ),
                        firstName = enteredFirstName(firstName),
                        lastName = enteredLastName(lastName),
                        birthdate = pickedBirthdate(birthdate),
                        address = address.value,
                        latitude = location.value?.latitude.toString(),
                        longitude = location.value?.longitude.toString(),
                        mobile = enteredMobile(mobile),
                        province_id = selectedProvince(province)?.id.toString(),
                        area_id = selectedArea(area)?.id.toString(),
                        business_type_id = selectedBusinessType(businessType)?.id.toString()
                )
        )
    }
}
