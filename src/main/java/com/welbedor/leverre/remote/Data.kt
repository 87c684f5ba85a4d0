/*
 * Holds an optional message, nested as the data field of Welcome.
 */
package com.welbedor.leverre.remote

data class Data(
    val message: String?,
)
