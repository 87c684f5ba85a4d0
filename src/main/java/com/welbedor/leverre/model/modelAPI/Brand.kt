/*
 * Brand record from the API; name and description may be null.
 */
package com.welbedor.leverre.model.modelAPI

data class Brand(
    var business_id: Int = 0,
    var description: String?,
    var id: Int = 0,
    var name: String?,
    var image: String? = "",
)
