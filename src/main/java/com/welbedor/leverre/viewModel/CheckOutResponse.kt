/*
 * Judges checkout by the body's status flag rather than the HTTP code, passes on its message
 * (empty if absent) and clears the cart on success.
 */
package com.welbedor.leverre.viewModel

import com.welbedor.leverre.model.modelAPI.isSuccess

import retrofit2.Response

internal suspend fun MainViewModel.handleCheckOutResponse(
    response: Response<isSuccess>?,
    onStatusChanged: (Boolean,String) -> Unit
) {
    val status = response?.body()?.status == true

    onStatusChanged(status,response?.body()?.message ?: "")
    if (status)
        _cart.value = emptyList()
}
