/*
 * Reports whether the cancel-order HTTP call succeeded and empties the cart on a 2xx response; a
 * null response counts as failure.
 */
package com.welbedor.leverre.viewModel

import com.welbedor.leverre.model.modelAPI.isSuccess

import retrofit2.Response

internal suspend fun MainViewModel.handleCancelOrderResponse(response : Response<isSuccess>?,
                                             onStatusChanged:(Boolean)->Unit
) {
    onStatusChanged(response?.isSuccessful == true)
    if (response?.isSuccessful == true)
        _cart.value = emptyList()
}
