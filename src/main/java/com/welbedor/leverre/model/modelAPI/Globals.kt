/*
 * Bundle of lookup lists and settings; provinces and business types reuse the BusinessLocation
 * shape.
 */
package com.welbedor.leverre.model.modelAPI

data class Globals(
    val brands:List<Brand>?,
    val min_invoice_amount:Double?,
    val business_locations:List<BusinessLocation>?,
    val provinces:List<BusinessLocation>?,
    val business_types:List<BusinessLocation>?,
    val categories:List<Category>?,
    val contacts:Contacts?,
)
