/*
 * Logs the throwable's string form at error level; no value is emitted to the GlobalData of
 * ProfileModel collector it extends.
 */
package com.welbedor.leverre.remote

import android.util.Log

import com.welbedor.leverre.model.modelAPI.GlobalData
import com.welbedor.leverre.model.modelAPI.ProfileModel

import kotlinx.coroutines.flow.FlowCollector

private suspend fun FlowCollector<GlobalData<ProfileModel>>.profileErrorHandler(e: Throwable) {
    Log.e("Nadir", e.toString())
}
