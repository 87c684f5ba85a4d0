/*
 * Logs the throwable's string form at error level; the Response collector it extends never
 * receives a value from it.
 */
package com.welbedor.leverre.remote

import android.util.Log

import com.welbedor.leverre.model.modelAPI.isSuccess

import kotlinx.coroutines.flow.FlowCollector

import retrofit2.Response

private suspend fun FlowCollector<Response<isSuccess>>.checkOutErrorHandler(e: Throwable) {
    Log.e("Nadir", e.toString())
}
