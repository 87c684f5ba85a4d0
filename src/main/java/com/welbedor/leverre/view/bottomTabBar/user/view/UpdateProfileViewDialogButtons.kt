/*
 * Adds two buttons to a dialog's button row: an Ok button with an empty click handler, then a
 * Cancel button.
 */
package com.welbedor.leverre.view.bottomTabBar.user.view

import androidx.compose.runtime.Composable
import com.vanpra.composematerialdialogs.MaterialDialogButtons

@Composable
fun MaterialDialogButtons.UpdateProfileViewDialogButtons() {
    positiveButton("Ok") {
    }
    negativeButton("Cancel")
}
