/*
 * Hosts the whole Compose UI in one activity. The theme follows the view model's appIsDarkTheme
 * state and falls back to the system setting when that state is null.
 */
package com.welbedor.leverre

import android.os.Bundle
import androidx.activity.ComponentActivity
import androidx.activity.compose.setContent
import androidx.compose.foundation.isSystemInDarkTheme
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.lifecycle.ViewModelLazy
import com.welbedor.leverre.ui.theme.LeverreTheme
import com.welbedor.leverre.utility.TokenManager
import com.welbedor.leverre.viewModel.MainViewModel

/**
 * The app's one activity: the stored settings are opened before the view model and the UI read
 * them.
 */
class MainActivity : ComponentActivity() {

    /**
     * ViewModelLazy creates the MainViewModel on first read and takes it from the activity's
     * store. The first read happens inside setContent, which comes after TokenManager.init.
     */
    val mainViewModel: MainViewModel by ViewModelLazy(
        MainViewModel::class,
        ViewModelStoreProvider(this),
        ViewModelFactoryProvider(this),
        CreationExtrasProvider(null, this)
    )

    override fun onCreate(savedInstanceState: Bundle?) {
        // This must run before super.onCreate and before the view model is first read.
        // TokenManager's preferences field is lateinit, so any read before init throws.
        TokenManager.init(this)
        super.onCreate(savedInstanceState)
        setContent {
            // null follows the system setting
            val appIsDarkTheme by mainViewModel.appIsDarkTheme.collectAsState()
            LeverreTheme(darkTheme = appIsDarkTheme ?: isSystemInDarkTheme()) {
                AppContent(this, this)()
            }
        }
    }
}
