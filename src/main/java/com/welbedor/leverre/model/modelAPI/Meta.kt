/*
 * Paging position: the current page number and the last page number, both nullable.
 */
package com.welbedor.leverre.model.modelAPI

data class Meta(
    val current_page:Int?,
    val lastPage:Int?
)
