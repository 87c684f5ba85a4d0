/*
 * Function object whose invocation calls logout on the view model, the same call LogoutAction
 * makes.
 */
package com.welbedor.leverre.view.bottomTabBar.user

import com.welbedor.leverre.viewModel.MainViewModel

class LogoutConfirmAction(
    private val mainViewModel: MainViewModel,
) : () -> Unit {
    override fun invoke() {
        mainViewModel.logout()
    }
}
