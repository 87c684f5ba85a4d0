/*
 * Carries a message with two separate nullable flags, success and status.
 */
package com.welbedor.leverre.model.modelAPI

data class isSuccess(
    val message: String?,
    val success: Boolean?,
    val status: Boolean?,

    )
