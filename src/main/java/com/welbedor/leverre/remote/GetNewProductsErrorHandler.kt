/*
 * Writes the throwable's string form to the error log; no value reaches the GlobalData
 * list-of-Product collector it is declared on.
 */
package com.welbedor.leverre.remote

import android.util.Log

import com.welbedor.leverre.model.modelAPI.GlobalData
import com.welbedor.leverre.model.modelAPI.Product

import kotlinx.coroutines.flow.FlowCollector

private suspend fun FlowCollector<GlobalData<GlobalData<List<Product>>>>.getNewProductsErrorHandler(
    e: Throwable
) {
    Log.e("Nadir", e.toString())
}
