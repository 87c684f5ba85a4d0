/*
 * Writes the throwable's string form to the error log under its own tag, and the GlobalData of
 * ProfileModel collector receives nothing.
 */
package com.welbedor.leverre.remote

import android.util.Log

import com.welbedor.leverre.model.modelAPI.GlobalData
import com.welbedor.leverre.model.modelAPI.ProfileModel

import kotlinx.coroutines.flow.FlowCollector

private suspend fun FlowCollector<GlobalData<ProfileModel>>.loginErrorHandler(e: Throwable) {
    Log.e("Nadir e", e.toString())
}
