/*
 * Edits a user profile: each editable field gets a Compose state holder seeded once from the
 * optional ProfileModel, and every holder is passed by reference to the composable that shows and
 * changes it, so children write straight back into shared state. The fields are laid out as items
 * of one scrolling list, and the update button lambda receives all the holders together with the
 * onChange callback. The location button either asks for fine location permission or reads the
 * last known fix and geocodes it into the same address holder that the address field edits. A
 * helper reads a picked image Uri into a multipart part named "logo", and small accessors read or
 * set single holders.
 */
package com.welbedor.leverre.view.bottomTabBar.user.view

import android.Manifest
import android.content.ContentResolver
import android.content.pm.PackageManager
import android.location.Geocoder
import android.location.Location
import android.net.Uri
import androidx.activity.compose.rememberLauncherForActivityResult
import androidx.activity.result.contract.ActivityResultContracts
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.core.app.ActivityCompat
import com.google.android.gms.location.LocationServices
import com.google.android.gms.tasks.Task
import com.welbedor.leverre.model.modelAPI.BusinessLocation
import com.welbedor.leverre.model.modelAPI.Globals
import com.welbedor.leverre.model.modelAPI.ProfileModel
import com.welbedor.leverre.model.modelBody.ProfileUpdateRequest
import com.welbedor.leverre.view.bottomTabBar.home.stringResourceLang
import com.welbedor.leverre.view.component.ButtonCustom
import com.welbedor.leverre.view.component.DisplayImage
import com.welbedor.leverre.view.component.ImagePicker
import com.welbedor.leverre.view.component.LoadImageProduct
import com.vanpra.composematerialdialogs.MaterialDialog
import com.vanpra.composematerialdialogs.datetime.date.datepicker
import com.vanpra.composematerialdialogs.rememberMaterialDialogState
import java.io.File
import java.io.IOException
import java.time.LocalDate
import java.time.format.DateTimeFormatter
import java.util.Locale
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.asExecutor
import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.MultipartBody
import okhttp3.RequestBody.Companion.toRequestBody

@Composable
fun UpdateProfileView(
    globals: Globals?, model: ProfileModel?,
    onChange : (ProfileUpdateRequest) -> Unit,
    deleteAccount: () -> Unit, logout:()->Unit
) {
    // remember has no key here, so fields are seeded only on first composition; a model that
    // arrives or changes later does not refill them.
    val firstName = remember { mutableStateOf(model?.first_name ?: "") }
    val lastName = remember { mutableStateOf( model?.last_name ?: "") }
    val dateStr = model?.birthdate ?: ""
// Define a formatter based on your expected format, e.g., "yyyy-MM-dd"
    val formatter = DateTimeFormatter.ISO_LOCAL_DATE // for yyyy-MM-dd format
    // A stored "1990-04-12" parses to April 12, 1990; any text not in yyyy-MM-dd form, including a
    // missing birthdate, throws and falls back to today's date.
    val pickedDate = remember { mutableStateOf(try {
        LocalDate.parse(dateStr, formatter)
    } catch (e: Exception) {
        LocalDate.now()
    } ) }
    // derivedStateOf recomputes only when pickedDate changes; the pattern matches ISO_LOCAL_DATE,
    // so April 12, 1990 formats back to "1990-04-12".
    val formattedDate = remember {
        derivedStateOf {
            DateTimeFormatter.ofPattern("yyyy-MM-dd").format(pickedDate.value)
        }
    }
    val address = remember { mutableStateOf( model?.address ?: "") }
    // Starts with no fix; only LocationButton writes it, after a lookup.
    val location = remember { mutableStateOf<Location?>(null) }
    val mobile = remember { mutableStateOf( model?.mobile ?: "") }

    // Province, area and business type stay null when there is no model or the model has no value
    // for them.
    val province = remember { mutableStateOf( model?.province ) }

    val area = remember { mutableStateOf( model?.area ) }

    val businessType = remember { mutableStateOf( model?.business_type ) }
    val selectedImageUri = remember { mutableStateOf<Uri?>(null) }


    LazyColumn(
        verticalArrangement = Arrangement.spacedBy(10.dp),
        userScrollEnabled = true
    ) {
        item {
            ProfileImagePicker(selectedImageUri, model)
        }

        item {
            FirstNameItem(firstName)
        }

        item {
            LastNameItem(lastName)
        }

        item {
            // The picker's callback replaces pickedDate, which in turn refreshes formattedDate and
            // the button title.
            DatePickerComp(pickedDate.value, formattedDate.value) { pickedDate.value = it }
        }

        item {
            Spacer(modifier = Modifier.height(10.dp))
        }

        item {
            // Shares the address holder with AddressItem, so a geocoded address shows up in the
            // editable field.
            LocationButton(location, address)
        }
        item {
            AddressItem(address)
        }
        item {
            ProvinceAndAreaItem(globals, province, area)
        }
        item {
            // These helpers return a function that is invoked with the list item scope as its
            // receiver.
            UpdateProfileBusinessTypeLambda(globals, businessType)(this)
        }
        item {
            UpdateProfilePhoneLambda(model, mobile)(this)
        }

        item {
            Spacer(modifier = Modifier.height(10.dp))
        }

        item {
            // Gets the state holders themselves rather than snapshots of their values, alongside
            // onChange.
            UpdateProfileButtonLambda(
                model,
                address,
                location,
                onChange,
                firstName,
                lastName,
                formattedDate,
                mobile,
                province,
                area,
                businessType,
                selectedImageUri
            )(this)
        }

        item {
            Spacer(modifier = Modifier.height(10.dp))
        }

        item {
            LogoutButton(model, logout)
        }

        item {
            DeleteAccountButton(model, deleteAccount)
        }

        item {
            Spacer(modifier = Modifier.height(10.dp))
        }
    }
}

/**
 * Returns null when the Uri is null, has no path, cannot be opened, or reading throws; otherwise
 * the whole image is read into memory as one request body.
 */
fun imageUriToMultipartBodyPart(uri: Uri?, contentResolver: ContentResolver): MultipartBody.Part? {
    if (uri == null) return null

    // Get the file path from URI
    val file = File(uri.path ?: return null)

    // Create RequestBody from the file
    val requestBody = try {
        // use closes the stream after reading; a null stream leaves requestBody null, which ends
        // the function with null.
        contentResolver.openInputStream(uri)?.use { inputStream ->
            val bytes = inputStream.readBytes()
            bytes.toRequestBody("image/*".toMediaTypeOrNull())
        }
    } catch (e: Exception) {
        null
    } ?: return null

    // Create MultipartBody.Part
    return MultipartBody.Part.createFormData("logo", file.name, requestBody)
}

@Composable
fun DatePickerComp(
    pickedDate :LocalDate,
    formattedDate :String, onChange : (LocalDate) -> Unit
) {

    // The dialog is hidden until the button's click calls show().
    val dateDialogState = rememberMaterialDialogState()
    Column(modifier = Modifier.fillMaxSize(), verticalArrangement = Arrangement.Center, horizontalAlignment = Alignment.CenterHorizontally) {

        Text(
            text = stringResourceLang("birth_date"),
            textAlign = TextAlign.Start,
            style = MaterialTheme.typography.titleSmall
        )

        // The button's title is the current date string, so it updates as soon as a new date is
        // picked.
        ButtonCustom(clickable = {
            dateDialogState.show()
        }, title =  formattedDate) // Display the formatted date

    }
    // No dialog buttons are declared; the chosen date reaches the caller only through the
    // datepicker's callback.
    MaterialDialog(
        dialogState = dateDialogState,
        buttons = {
        }
    ) {
        // It opens at the date already picked. Every date is allowed, including future ones.
        datepicker(
            initialDate = pickedDate,
            title = "Pick a date",
            allowedDateValidator = { true }
        ) {
            onChange(it)
        }

    }
}

@Composable
fun LocationButton(location: MutableState<Location?>, address: MutableState<String>) {
    val ctx = LocalContext.current
    // The client is fetched again on each recomposition rather than remembered.
    val fusedLocationClient = LocationServices.getFusedLocationProviderClient(ctx)
    // The permission result is ignored, so after granting, the user must tap the button again to
    // read a location.
    val launcher = rememberLauncherForActivityResult(
        ActivityResultContracts.RequestPermission()
    ) { }

    Column(
        modifier = Modifier.padding(16.dp),
        verticalArrangement = Arrangement.Top,  // Vertical arrangement
        horizontalAlignment = Alignment.Start
    ) {


        ButtonCustom(MaterialTheme.colorScheme.secondary, title = stringResourceLang("location")) {
            // Without fine location permission the tap only asks for it; no location is read on
            // that tap.
            if (ActivityCompat.checkSelfPermission(
                    ctx,
                    Manifest.permission.ACCESS_FINE_LOCATION
                ) != PackageManager.PERMISSION_GRANTED
            ) {
                launcher.launch(Manifest.permission.ACCESS_FINE_LOCATION)
            } else {
                // lastLocation can be null when the device has no cached fix, and a failed task
                // has no result; the else branch covers both. The listener runs off the main
                // thread, because the geocoder blocks while it looks the address up.
                fusedLocationClient.lastLocation.addOnCompleteListener(Dispatchers.IO.asExecutor()) { task: Task<Location?> ->
                    val loc = if (task.isSuccessful) task.result else null
                    // A failed or empty lookup sets location to null, clearing any earlier fix.
                    location.value = loc
                    if (loc != null) {
                        // Get address from location
                        val geocoder = Geocoder(ctx, Locale.getDefault())
                        // Only one result is requested, and only its first address line is used.
                        // Without a network the lookup throws, which counts as no result.
                        val addresses = try {
                            geocoder.getFromLocation(loc.latitude, loc.longitude, 1)
                        } catch (e: IOException) {
                            null
                        }
                        // A null result (including the caught IOException) or an empty list both
                        // yield "Unknown location".
                        val resolvedAddress = if (addresses != null && addresses.isNotEmpty()) {
                            addresses[0].getAddressLine(0)
                        } else {
                            "Unknown location"
                        }
                        // Both holders are written from the IO executor thread that runs this
                        // listener.
                        address.value = resolvedAddress
                    } else {
                        // Reached when no last location is cached or the task failed.
                        address.value = "Location not available"
                    }
                }
            }
        }

    }
}

/**
 * The logo: the picked image once one is chosen, else the profile's logo; a tap opens the picker.
 */
@Composable
fun ProfileImagePicker(selectedImageUri: MutableState<Uri?>, model: ProfileModel?) {
    Box(Modifier.fillMaxWidth(), contentAlignment = Alignment.Center) {
        ImagePicker(onImageSelected = { selectedImageUri.value = it }) {
            // A newly picked image takes precedence over the stored logo URL.
            selectedImageUri.value?.let { DisplayImage(it) }
                ?: LoadImageProduct(model?.logo ?: "", Modifier.size(100.dp))
        }
    }
}

@Composable
fun LogoutButton(model: ProfileModel?, logout: () -> Unit) {
    // Logout and delete account are only shown once a profile model is loaded.
    if (model != null) {
        ButtonCustom(MaterialTheme.colorScheme.secondary, title = stringResourceLang("logout"), clickable = logout)
    }
}

@Composable
fun DeleteAccountButton(model: ProfileModel?, deleteAccount: () -> Unit) {
    if (model != null) {
        ButtonCustom(MaterialTheme.colorScheme.outline, title = stringResourceLang("delete_account"), clickable = deleteAccount)
    }
}

/**
 * These accessors return whatever the holder holds at call time, with no trimming or validation.
 */
internal fun enteredFirstName(firstName: MutableState<String>): String = firstName.value

internal fun enteredLastName(lastName: MutableState<String>): String = lastName.value

/**
 * Reads the derived yyyy-MM-dd string, not the LocalDate.
 */
internal fun pickedBirthdate(birthdate: State<String>): String = birthdate.value

internal fun enteredMobile(mobile: MutableState<String>): String = mobile.value

/**
 * Writing here recomposes whatever reads the mobile holder, such as the phone field.
 */
internal fun setMobile(mobile: MutableState<String>, value: String) {
    mobile.value = value
}

/**
 * Null when nothing has been chosen and the model had no value.
 */
internal fun selectedProvince(province: MutableState<BusinessLocation?>): BusinessLocation? = province.value

internal fun selectedArea(area: MutableState<BusinessLocation?>): BusinessLocation? = area.value

internal fun selectedBusinessType(businessType: MutableState<BusinessLocation?>): BusinessLocation? =
    businessType.value

/**
 * Null until an image is picked; imageUriToMultipartBodyPart turns a null Uri into a null part.
 */
internal fun selectedImage(selectedImageUri: MutableState<Uri?>): Uri? = selectedImageUri.value
