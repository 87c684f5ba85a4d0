/*
 * Composes the user screen inside a Scaffold, choosing between a login form and a profile editor
 * by whether the profile state holds a value. The view model's message flow is collected as state
 * and used both by the login form and as the failure text of toasts. Profile updates, logout and
 * login results are all routed back through the same view model.
 */
package com.welbedor.leverre.view.bottomTabBar.user

import android.content.Context
import androidx.compose.animation.AnimatedContentScope
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Scaffold
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.State
import androidx.compose.runtime.collectAsState
import androidx.compose.ui.Modifier
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavHostController
import com.welbedor.leverre.model.modelAPI.Globals
import com.welbedor.leverre.model.modelAPI.ProfileModel
import com.welbedor.leverre.view.bottomTabBar.home.stringResourceLang
import com.welbedor.leverre.view.bottomTabBar.user.view.LoginView
import com.welbedor.leverre.view.bottomTabBar.user.view.UpdateProfileView
import com.welbedor.leverre.viewModel.MainViewModel

/**
 * The user screen's main content: the login form, or the profile editor once signed in.
 */
class UserScreenContent(
    private val mainViewModel: MainViewModel,
    private val profile: State<ProfileModel?>,
    private val screensNavController: NavHostController,
    private val globalsState: State<Globals?>,
    private val context: Context,
) {
    @Composable
    operator fun invoke(
        scope: AnimatedContentScope,
        entry: NavBackStackEntry,
    ) {
        // Reading profile.value here makes the composable recompose when the profile is set or
        // cleared, which switches between the two branches.
        val isProfile = profile.value != null
        val message = mainViewModel.message.collectAsState()

        Scaffold(
            topBar = { UserTabBar(isProfile, screensNavController)() },
        ) { innerPadding ->
            Box(
                modifier = Modifier.padding(innerPadding),
            ) {
                // The constant key runs this effect once per entry into composition, not on every
                // recomposition, so a message left over from earlier is cleared on arrival.
                LaunchedEffect(true) {
                    clearMessage(mainViewModel)
                }

                // Resolved once here so both the update callback and LoginResult get the same
                // texts.
                val save = stringResourceLang("save")
                val error = stringResourceLang("error")

                if (isProfile) {
                    profile.value?.let { user ->
                        val globals = globalsState.value
                        // Update results show the save text on success, otherwise the current
                        // message, or the error text when the message is null.
                        UpdateProfileView(
                            globals = globals,
                            model = user,
                            onChange = { request ->
                                mainViewModel.updateProfile(request) { result ->
                                    context.showToast(
                                        if (result) save else message.value ?: error,
                                    )
                                }
                            },
                            logout = LogoutAction(mainViewModel),
                            deleteAccount = LogoutConfirmAction(mainViewModel),
                        )
                    }
                } else {
                    LoginView(
                        message = message.value,
                        onRegister = OpenRegister(screensNavController),
                        onLogin = LoginResult(
                            mainViewModel = mainViewModel,
                            context = context,
                            save = save,
                            error = error,
                            message = message,
                        ),
                    )
                }
            }
        }
    }
}
