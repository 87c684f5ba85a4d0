package com.welbedor.leverre.viewModel

import com.welbedor.leverre.model.modelAPI.GlobalData
import com.welbedor.leverre.model.modelAPI.OrderData

@Suppress("warnings")
internal suspend fun MainViewModel.handleOrderPage(data: GlobalData<GlobalData<List<OrderData>>>?) {
    // A null response or missing meta takes the append branch, so the existing list is kept.
    val meta = data?.data?.meta

    // The first page replaces the list, later pages are appended
    if (data != null && meta?.current_page == 1)
        _order.value = data.data?.data ?: emptyList()
    else
        _order.value += data?.data?.data ?: emptyList()


}
