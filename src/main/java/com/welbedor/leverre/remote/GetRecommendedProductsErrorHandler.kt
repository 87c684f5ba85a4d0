/*
 * Records the throwable's string form in the error log; the GlobalData list-of-Product collector
 * it is declared on gets no value.
 */
package com.welbedor.leverre.remote

import android.util.Log

import com.welbedor.leverre.model.modelAPI.GlobalData
import com.welbedor.leverre.model.modelAPI.Product

import kotlinx.coroutines.flow.FlowCollector

private suspend fun FlowCollector<GlobalData<GlobalData<List<Product>>>>.getRecommendedProductsErrorHandler(
    e: Throwable
) {
    Log.e("Nadir", e.toString())
}
