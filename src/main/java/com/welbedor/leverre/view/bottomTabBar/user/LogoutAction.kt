/*
 * Wraps the view model's logout call as a no-argument function value for callbacks.
 */
package com.welbedor.leverre.view.bottomTabBar.user

import com.welbedor.leverre.viewModel.MainViewModel

/**
 * Logs the user out.
 */
class LogoutAction(
    private val mainViewModel: MainViewModel,
) : () -> Unit {
    override fun invoke() = mainViewModel.logout()
}
