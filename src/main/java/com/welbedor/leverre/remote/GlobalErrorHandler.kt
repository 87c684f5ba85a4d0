/*
 * Logs the throwable's string form at error level and emits nothing to the GlobalData of Globals
 * collector.
 */
package com.welbedor.leverre.remote

import android.util.Log

import com.welbedor.leverre.model.modelAPI.GlobalData
import com.welbedor.leverre.model.modelAPI.Globals

import kotlinx.coroutines.flow.FlowCollector

private suspend fun FlowCollector<GlobalData<Globals>>.globalErrorHandler(e: Throwable) {
    Log.e("Nadir", e.toString())
}
