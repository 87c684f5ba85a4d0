/*
 * Turns a flow failure into a logged error plus a failed isSuccess value, which lets updateOrder's
 * catch still emit a result.
 */
package com.welbedor.leverre.remote

import android.util.Log
import com.welbedor.leverre.model.modelAPI.isSuccess
import kotlinx.coroutines.flow.FlowCollector

internal suspend fun FlowCollector<isSuccess>.handleUpdateOrderError(e: Throwable) {
    Log.e("Asem", e.toString())
    emit(isSuccess(e.toString(), false, false))
}
