/*
 * Writes the throwable's string form to the error log, and emits nothing to the nested GlobalData
 * list-of-Product collector it extends.
 */
package com.welbedor.leverre.remote

import android.util.Log

import com.welbedor.leverre.model.modelAPI.GlobalData
import com.welbedor.leverre.model.modelAPI.Product

import kotlinx.coroutines.flow.FlowCollector

private suspend fun FlowCollector<GlobalData<GlobalData<List<Product>>>>.getMostSellingProductsErrorHandler(
    e: Throwable
) {
    Log.e("Nadir", e.toString())
}
