/*
 * Hosts the user tab's screens in a navigation host whose routes come from UserViewNavHostBuilder,
 * handing it the view model, controller, collected profile and globals state, context and the
 * hugeChange flag. Forward moves slide toward Start and back moves slide toward End, so popping
 * reverses the motion. TabBarCustom, topBarColor and backIcon build a shared top bar with an
 * optional back button, showToast shows a Toast from any Context, and WebViewComponent embeds a
 * JavaScript-enabled WebView.
 */
package com.welbedor.leverre.view.bottomTabBar.user

import android.content.Context
import android.webkit.WebView
import android.webkit.WebViewClient
import android.widget.Toast
import androidx.compose.animation.AnimatedContentTransitionScope
import androidx.compose.animation.core.tween
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.foundation.layout.padding
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.ArrowBack
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Scaffold
import androidx.compose.material3.Text
import androidx.compose.material3.TopAppBar
import androidx.compose.material3.TopAppBarDefaults
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.collectAsState
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.viewinterop.AndroidView
import androidx.navigation.compose.NavHost
import androidx.navigation.compose.rememberNavController
import com.welbedor.leverre.viewModel.MainViewModel

@Composable
fun UserView(mainViewModel: MainViewModel, hugeChange: MutableState<Boolean>){
    val navController = rememberNavController()
    // Start drives enter and exit on forward navigation; End drives the pop transitions.
    val start = AnimatedContentTransitionScope.SlideDirection.Start
    val end = AnimatedContentTransitionScope.SlideDirection.End
    // Every slide takes 200 ms; the fades keep their default timing.
    val animationTime = 200
    // The State objects themselves, not their current values, go to the builder, so screens read
    // the latest emission when they recompose.
    val profile = mainViewModel.profile.collectAsState()
    val context = LocalContext.current

    val globals = mainViewModel.globals.collectAsState()

    // The scaffold's insets are applied to the whole NavHost, so every destination sits inside
    // them.
    Scaffold { paddingValues ->
        NavHost(
            navController = navController,
            startDestination = "main",
            modifier = Modifier.padding(paddingValues),
            enterTransition = { slideIntoContainer(start, tween(animationTime)) },
            exitTransition = { slideOutOfContainer(start, tween(animationTime)) + fadeOut() },
            popEnterTransition = { slideIntoContainer(end, tween(animationTime)) + fadeIn() },
            popExitTransition = { slideOutOfContainer(end, tween(animationTime)) },
            builder = UserViewNavHostBuilder(mainViewModel, navController, profile, globals, context, hugeChange)
        )
    }
}

@Composable
fun TabBarCustom(text: String, title: String? = null, showBack: Boolean = true, actions: @Composable () -> Unit = {}, onClick: () -> Unit){
    // When title is null, text is shown instead.
    TopAppBar(title = {Text(title ?: text, style = MaterialTheme.typography.bodyMedium) }, navigationIcon = {
        if (showBack){
            IconButton(onClick = { onClick() }) {
                backIcon()
            }
        }
    },
        actions = { actions() },
        colors = topBarColor())
}

@Composable
fun topBarColor() = TopAppBarDefaults.topAppBarColors(
    containerColor = MaterialTheme.colorScheme.primary,
    navigationIconContentColor = Color.White,
    titleContentColor = Color.White
)

@Composable
fun backIcon() {
    Icon(Icons.AutoMirrored.Filled.ArrowBack, contentDescription = null)
}

fun Context.showToast(message: String, length: Int = Toast.LENGTH_LONG) {
    Toast.makeText(this, message, length).show()
}

@Composable
fun WebViewComponent(url: String) {
    // The factory runs only when the view is first created, and there is no update block, so a
    // later change to url does not load the new page.
    AndroidView(factory = {
        WebView(it).apply {
            settings.javaScriptEnabled = true
            loadUrl(url)
            webViewClient = WebViewClient()
        }
    })
}
