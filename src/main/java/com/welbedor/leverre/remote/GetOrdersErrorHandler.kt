/*
 * Sends the throwable's string form to the error log and emits nothing to the GlobalData
 * list-of-OrderData collector it extends.
 */
package com.welbedor.leverre.remote

import android.util.Log

import com.welbedor.leverre.model.modelAPI.GlobalData
import com.welbedor.leverre.model.modelAPI.OrderData

import kotlinx.coroutines.flow.FlowCollector

private suspend fun FlowCollector<GlobalData<GlobalData<List<OrderData>>>>.getOrdersErrorHandler(
    e: Throwable
) {
    Log.e("Nadir", e.toString())
}
