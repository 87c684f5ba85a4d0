/*
 * Contact channels from the API; id defaults to 0, and every other field is nullable without a
 * default.
 */
package com.welbedor.leverre.model.modelAPI

data class Contacts(
    val address: String?,
    val email: String?,
    val facebook: String?,
    val id: Int = 0,
    val instagram: String?,
    val linkedin: String?,
    val phone: String?,
    val twitter: String?,
    val whatsapp: String?
)
