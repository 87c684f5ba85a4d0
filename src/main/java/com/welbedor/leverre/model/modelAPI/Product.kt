/*
 * Holds a product's catalog, pricing and stock fields as a mutable record that Java serialization
 * can write whole.
 */
package com.welbedor.leverre.model.modelAPI

import java.io.Serializable

/**
 * Fields without defaults must be passed, even as null; non-null Brand, Category and Unit values
 * must be Serializable too.
 */
data class Product(
    var brand: Brand?,
    var max_sell_quantity: Int? = 0,
    var category: Category?,
    var description: String?,
    var discounted_price: String? = "",
    var id: Int? = 0,
    var variation: Int? = 0,
    var quantity: Int? = 0,
    var image: String?,
    var name: String?,
    var price: Double? = 0.0,
    var price_inc_tax: Double? = 0.0,
    var sku: String?,
    var sub_category: Category?,
    var unit: Unit?,
    var weight: String? = "",
    var UUIDProduct: String?,
    var countProduct: Int?
):Serializable
