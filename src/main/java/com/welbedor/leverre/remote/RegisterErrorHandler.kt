/*
 * Sends the throwable's string form to the error log, and the GlobalData of ProfileModel collector
 * it is declared on receives no emission.
 */
package com.welbedor.leverre.remote

import android.util.Log

import com.welbedor.leverre.model.modelAPI.GlobalData
import com.welbedor.leverre.model.modelAPI.ProfileModel

import kotlinx.coroutines.flow.FlowCollector

private suspend fun FlowCollector<GlobalData<ProfileModel>>.registerErrorHandler(e: Throwable) {
    Log.e("Nadir", e.toString())
}
