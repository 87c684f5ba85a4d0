/*
 * Immutable record with a nullable id and image, title and url strings defaulting to empty.
 */
package com.welbedor.leverre.model.modelAPI

data class SliderData(
    val id:Int?,
    val image: String? = "",
    val title: String? = "",
    val url: String? = ""
)
