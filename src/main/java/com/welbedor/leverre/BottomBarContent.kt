/*
 * Renders the main content area by handing the activity's MainViewModel, the navigation controller
 * and the shared hugeChange flag to BottomNavigation, inside a full-size modifier.
 */
package com.welbedor.leverre

import android.content.Context
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Modifier
import androidx.navigation.NavHostController

import com.welbedor.leverre.viewModel.MainViewModel

internal class BottomBarContent(
    private val activity: MainActivity,
    private val controller: NavHostController,
    private val hugeChange : MutableState<Boolean>,
    private val context: Context
) {
    @Composable
    operator fun invoke(paddingValues: PaddingValues) {
        val model : MainViewModel = activity.mainViewModel
        // Only the scaffold's bottom inset is applied, so the content stops above the bottom bar
        // while top and side padding are ignored.
        BottomNavigation(
            Modifier.fillMaxSize().padding(bottom = paddingValues.calculateBottomPadding()),
            controller, model, hugeChange
        )
    }
}
