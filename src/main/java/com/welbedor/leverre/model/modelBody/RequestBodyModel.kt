/*
 * Carries an order request body, a product list plus delivery details, for Gson and Java
 * serialization.
 */
package com.welbedor.leverre.model.modelBody

import com.google.gson.annotations.SerializedName
import java.io.Serializable

/**
 * Only products lacks a default; business_location_id defaults to "3", and the rest default to
 * empty strings or false.
 */
data class RequestBodyModel(
    val order_id: String? = "",
    @SerializedName("products")
    val products: List<ProductBody>,
    @SerializedName("business_location_id")
    val business_location_id: String = "3",
    val address: String? = "",
    val note: String? = "",
    val latitude: String? = "",
    val longitude: String? = "",
    val showObject: Boolean?=false,
    val shipping_address: String? = "",
    val arrival_time: String?= ""
) : Serializable
