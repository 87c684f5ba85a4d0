/*
 * Category tree node whose sub_categories nest further Category objects; it implements
 * Serializable so instances can travel through Java serialization.
 */
package com.welbedor.leverre.model.modelAPI

import java.io.Serializable

data class Category(
    var business_id: Int = 1,
    var category_type: String? = "",
    var description: String? = "",
    var id: Int = 0,
    var name: String?,
    var image: String? = "",
    var parent_id: Int = 0,
    var short_code: String? = "",
    var slug: String? = "",
    var sub_categories: List<Category>? = null,
) : Serializable
