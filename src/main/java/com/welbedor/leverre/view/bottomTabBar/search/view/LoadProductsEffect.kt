/*
 * Suspending effect body that ignores its scope and asks mainViewModel.getProduct for more
 * products.
 */
package com.welbedor.leverre.view.bottomTabBar.search.view

import com.welbedor.leverre.viewModel.MainViewModel
import kotlinx.coroutines.CoroutineScope

internal class LoadProductsEffect(
    private val mainViewModel: MainViewModel
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        mainViewModel.getProduct()
    }
}
