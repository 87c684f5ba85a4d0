/*
 * Response shape with a nullable status and a nullable nested Data message.
 */
package com.welbedor.leverre.remote

data class Welcome(
    val status: Boolean?,
    val data: Data?,
)
