/*
 * Holds a read-only user profile with nullable fields; balance is text defaulting to "0.0", and
 * location details nest as BusinessLocation values.
 */
package com.welbedor.leverre.model.modelAPI

data class ProfileModel(
    val address: String?,
    val balance: String? = "0.0",
    val first_name: String?,
    val id: Int?,
    val last_name: String?,
    val logo: String?,
    val mobile: String?,
    val name: String?,
    val birthdate: String?,
    val message: String?,
    val business_type: BusinessLocation?,
    val area: BusinessLocation?,
    val province: BusinessLocation?
)
