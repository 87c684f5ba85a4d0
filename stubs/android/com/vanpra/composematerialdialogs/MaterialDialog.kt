// Replacement for the compose-material-dialogs core (served only at 0.5.1, which lacks this API and
// crashes beside Compose 1.7): only the members the app calls, as a Compose Dialog.
package com.vanpra.composematerialdialogs

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.material3.Surface
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.window.Dialog

class MaterialDialogState {
    var showing by mutableStateOf(false)
        private set

    fun show() {
        showing = true
    }

    fun hide() {
        showing = false
    }
}

@Composable
fun rememberMaterialDialogState(): MaterialDialogState = remember { MaterialDialogState() }

class MaterialDialogScope(val dialogState: MaterialDialogState)

class MaterialDialogButtons(private val dialogState: MaterialDialogState) {
    /**
     * Both buttons run onClick and then always hide the dialog, while the library hides it only
     * when MaterialDialog's autoDismiss is on, a switch this stub lacks.
     */
    @Composable
    fun positiveButton(text: String, onClick: () -> Unit = {}) {
        TextButton(onClick = { onClick(); dialogState.hide() }) { Text(text) }
    }

    @Composable
    fun negativeButton(text: String, onClick: () -> Unit = {}) {
        TextButton(onClick = { onClick(); dialogState.hide() }) { Text(text) }
    }
}

@Composable
fun MaterialDialog(
    dialogState: MaterialDialogState = rememberMaterialDialogState(),
    buttons: @Composable MaterialDialogButtons.() -> Unit = {},
    content: @Composable MaterialDialogScope.() -> Unit
) {
    if (!dialogState.showing) return
    Dialog(onDismissRequest = { dialogState.hide() }) {
        Surface {
            Column {
                MaterialDialogScope(dialogState).content()
                Row(Modifier.fillMaxWidth(), horizontalArrangement = Arrangement.End) {
                    MaterialDialogButtons(dialogState).buttons()
                }
            }
        }
    }
}
