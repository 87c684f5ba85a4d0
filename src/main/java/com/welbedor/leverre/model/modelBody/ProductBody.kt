/*
 * Describes one product line; Gson reads and writes each field under its snake_case SerializedName
 * key.
 */
package com.welbedor.leverre.model.modelBody

import com.google.gson.annotations.SerializedName

/**
 * Only quantity is non-null; price and is_offer fall back to 0 when omitted.
 */
data class ProductBody(
    @SerializedName("variation_id")
    val variationId: Int?,
    @SerializedName("unit_id")
    val unitId: Int?,
    @SerializedName("quantity")
    val quantity: Int,
    @SerializedName("price")
    val price: Double? = 0.0,
    @SerializedName("is_offer")
    val is_offer: Int? = 0
)
