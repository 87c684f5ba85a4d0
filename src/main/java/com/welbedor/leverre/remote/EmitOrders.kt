/*
 * Fetches one page of orders from imp's service, passing imp.tokenSet() as the first argument, and
 * emits the response as is; imp.pageOrder is the page state shared between calls.
 */
package com.welbedor.leverre.remote

import com.welbedor.leverre.model.modelAPI.GlobalData
import com.welbedor.leverre.model.modelAPI.OrderData

import kotlinx.coroutines.flow.FlowCollector

internal suspend fun FlowCollector<GlobalData<GlobalData<List<OrderData>>>>.emitOrders(
    isNew: Boolean,
    imp: ApiServiceImp
) {
    // Without this reset, a fresh load would continue from the page left by the previous call, and
    // a failed call leaves that page in place to be requested again.
    if (isNew) imp.pageOrder = 1
    val data = imp.run {
        service.getMyOrders(
            tokenSet(),
            page = pageOrder
        ).also {
            // advance to the next page only after a successful load
            if (it.isSuccess())
                pageOrder++
        }
    }
    emit(data)
}
