/*
 * Passes the request to the view model's register call and handles the Boolean result in its
 * callback.
 */
package com.welbedor.leverre.view.bottomTabBar.user

import android.content.Context
import androidx.compose.runtime.State
import androidx.navigation.NavHostController
import com.welbedor.leverre.model.modelBody.ProfileUpdateRequest
import com.welbedor.leverre.viewModel.MainViewModel

/**
 * Registers a new user profile, then shows a toast and navigates back.
 */
class RegisterProfileHandler(
    private val mainViewModel: MainViewModel,
    private val context: Context,
    private val save: String,
    private val error: String,
    private val screensNavController: NavHostController,
    private val message: State<String?>,
) : (ProfileUpdateRequest) -> Unit {
    override fun invoke(newProfile: ProfileUpdateRequest) {
        // On success the toast shows the save text; on failure it shows the view model's current
        // message, or the error text when that message is null.
        mainViewModel.register(newProfile) { result ->
            context.showToast(if (result) save else message.value ?: error)
            if (result) {
                // Two pops on success remove two destinations from the back stack.
                screensNavController.popBackStack()
                screensNavController.popBackStack()
            }
        }
    }
}
