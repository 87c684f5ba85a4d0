/*
 * The shape checkOut and updateOrder parse failed-response bodies into.
 */
package com.welbedor.leverre.remote

data class ErrorResponse(
    val status: Boolean,
    val data: String
)
