/*
 * Mutable record of a unit's actual and short names, with id defaulting to 0.
 */
package com.welbedor.leverre.model.modelAPI

import java.io.Serializable

/**
 * Implements Serializable, so instances can go through Java object serialization.
 */
data class Unit(
    var actual_name: String?,
    var id:Int?=0,
    var short_name: String?
):Serializable
