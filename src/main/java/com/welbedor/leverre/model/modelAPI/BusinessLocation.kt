/*
 * Location node whose areas list nests the same type, possibly null.
 */
package com.welbedor.leverre.model.modelAPI

data class BusinessLocation(
    val id: Int = 0,
    val name: String?,
    val areas: List<BusinessLocation>?
)
