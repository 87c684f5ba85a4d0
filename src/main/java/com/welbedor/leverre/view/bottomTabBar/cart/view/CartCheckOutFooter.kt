/*
 * Shows the check-out button, or a centred spinner while isLoading is true. CheckOutAction
 * receives the same isLoading state along with the chosen location and note, so switching to the
 * spinner and back is left to it. The done callback is passed on unchanged.
 */
package com.welbedor.leverre.view.bottomTabBar.cart.view

import android.content.Context
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import com.welbedor.leverre.view.bottomTabBar.home.stringResourceLang
import com.welbedor.leverre.view.component.ButtonCustom
import com.welbedor.leverre.viewModel.MainViewModel

/**
 * The check-out button, replaced by a spinner while the order is being sent.
 */
@Composable
fun CartCheckOutFooter(
    mainViewModel: MainViewModel,
    selectedLocation: MutableState<String>,
    textNote: MutableState<String>,
    context: Context,
    done: () -> Unit
) {
    // Remembered inside the footer, so it starts as false each time the check-out form enters
    // composition.
    val isLoading = remember { mutableStateOf(false) }
    if (isLoading.value) {
        Box(Modifier.fillMaxWidth(), contentAlignment = Alignment.Center) {
            CircularProgressIndicator()
        }
    } else {
        // The save and error texts are looked up during composition and handed to CheckOutAction
        // as plain strings.
        ButtonCustom(
            title = stringResourceLang("check_out"),
            clickable = CheckOutAction(
                mainViewModel, isLoading, selectedLocation, textNote, context,
                stringResourceLang("save"), stringResourceLang("error"), done
            )
        )
    }
}
