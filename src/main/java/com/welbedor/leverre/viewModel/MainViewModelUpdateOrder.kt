/*
 * Passes an order update's status and message to the caller, then reloads orders from the first
 * page on success.
 */
package com.welbedor.leverre.viewModel

import android.util.Log

import com.welbedor.leverre.model.modelAPI.isSuccess

fun MainViewModel.onUpdateOrderResult(
    isSuccess: isSuccess?,
    onResult: (Boolean, String) -> Unit
) {
    Log.e("Rivan", isSuccess.toString())
    onResult(isSuccess?.status == true, isSuccess?.message ?: "")
    if (isSuccess?.status == true) {
        getOrder(true)
    }
}
