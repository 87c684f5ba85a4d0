/*
 * Order record with totals, coordinates, line items and status text; Java serialization also
 * requires its nested BusinessLocation and SellLine values to be serializable.
 */
package com.welbedor.leverre.model.modelAPI

import java.io.Serializable

data class OrderData(
    val arrival_time:Int?,
    val created_at:String?,
    val final_total:Double?,
    val id:Int,
    val latitude: String? = "",
    val longitude: String? = "",
    val shipping_address: String? = "",
    val business_location:BusinessLocation?,
    val is_approved:Int?,
    val note:String? = "",
    val order_type:String?,
    val sell_lines: List<SellLine>?,
    val status:String?,
    val shipping_status:String?
): Serializable
