/*
 * Generic response envelope holding a payload of type T, message, token and paging metadata.
 */
package com.welbedor.leverre.model.modelAPI

data class GlobalData<T>(
    val message: String?,
    val token: String?,
    private val success: Boolean?,
    private val status: Boolean?,
    val data: T?,
    val meta: Meta?
) {
    // Helper function to determine success
    fun isSuccess(): Boolean {
        // True if either flag is true; null counts as false.
        return when {
            status == true -> true
            success == true -> true
            else -> false
        }
    }
}
