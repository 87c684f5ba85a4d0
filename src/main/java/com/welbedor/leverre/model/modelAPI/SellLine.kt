/*
 * One sale line: a product, unit price and the only changeable field, quantity; serializable along
 * with its Product.
 */
package com.welbedor.leverre.model.modelAPI

import java.io.Serializable

data class SellLine(
    val id: Int?,
    val product: Product?,
    var quantity: Int?,
    val unit_price: Double?
):Serializable
