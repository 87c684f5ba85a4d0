/*
 * Gathers profile update fields, with the logo as an OkHttp multipart part.
 */
package com.welbedor.leverre.model.modelBody

import okhttp3.MultipartBody

/**
 * The logo, latitude and longitude may be null; mobile and the three id fields default to empty
 * strings.
 */
data class ProfileUpdateRequest(
    val logo: MultipartBody.Part?,
    val firstName: String,
    val lastName: String,
    val birthdate: String,
    val address: String,
    val latitude: String?,
    val longitude: String?,
    val mobile: String = "",
    val province_id:String="",
    val area_id:String="",
    val business_type_id:String=""
)
