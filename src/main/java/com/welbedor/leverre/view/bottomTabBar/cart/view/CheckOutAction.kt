/*
 * Places an order as a plain no-argument callback. It marks loading, sends the current address and
 * note to the view model, then shows a toast with the outcome.
 */
package com.welbedor.leverre.view.bottomTabBar.cart.view

import android.content.Context
import androidx.compose.runtime.MutableState
import com.welbedor.leverre.view.bottomTabBar.user.showToast
import com.welbedor.leverre.viewModel.MainViewModel

internal class CheckOutAction(
    private val mainViewModel: MainViewModel,
    private val isLoadingState: MutableState<Boolean>,
    private val selectedLocationState: MutableState<String>,
    private val textNoteState: MutableState<String>,
    private val context: Context,
    private val save: String,
    private val error: String,
    private val done: () -> Unit,
) : () -> Unit {

    override fun invoke() {
        // Set before the request and cleared in the completion callback on both success and
        // failure.
        isLoadingState.value = true
        mainViewModel.checkOut(
            address = selectedLocationState.value,
            note = textNoteState.value
        ) { it, message ->
            context.showToast(if (it) save else message)
            // done runs only after a successful checkout, after the toast.
            if (it) done()
            isLoadingState.value = false
        }
    }
}
