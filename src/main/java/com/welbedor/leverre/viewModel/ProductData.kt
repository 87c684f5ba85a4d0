/*
 * Hands a nested product page response straight to saveData without inspecting it.
 */
package com.welbedor.leverre.viewModel

import com.welbedor.leverre.model.modelAPI.GlobalData
import com.welbedor.leverre.model.modelAPI.Product

@Suppress("warnings")
internal suspend fun MainViewModel.handleProductData(data: GlobalData<GlobalData<List<Product>>>) {
    saveData(data)

}
