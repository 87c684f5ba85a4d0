/*
 * Suspending wrapper that asks the view model to clear its message.
 */
package com.welbedor.leverre.view.bottomTabBar.user

import com.welbedor.leverre.viewModel.MainViewModel

suspend fun clearMessage(mainViewModel: MainViewModel) {
    mainViewModel.clearMessage()
}
