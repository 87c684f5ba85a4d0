/*
 * Each function emits one fixed element, so LoginView can place them as separate items. The
 * spacers add 40, 20, 10 and 100 dp.
 */
package com.welbedor.leverre.view.bottomTabBar.user.view

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.size
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import com.welbedor.leverre.R
import com.welbedor.leverre.view.bottomTabBar.home.stringResourceLang

// The fixed items of LoginView, top to bottom: space, the app's icon and name, the title, spaces.

@Composable
internal fun loginTopSpacer() = Spacer(Modifier.height(40.dp))

/**
 * The icon has no content description; the app name below it is the readable text.
 */
@Composable
internal fun loginAppIcon() = Image(painterResource(R.mipmap.ic_launcher), null, Modifier.size(80.dp))

@Composable
internal fun loginAppName() = Text(stringResourceLang("app_name"), style = MaterialTheme.typography.titleLarge)

@Composable
internal fun loginNameSpacer() = Spacer(Modifier.height(20.dp))

/**
 * Drawn in the primary colour at titleMedium, a step smaller than the titleLarge app name.
 */
@Composable
internal fun loginTitle() =
    Text(stringResourceLang("login"), color = MaterialTheme.colorScheme.primary, style = MaterialTheme.typography.titleMedium)

@Composable
internal fun loginButtonSpacer() = Spacer(Modifier.height(10.dp))

/**
 * The largest gap, 100 dp, ends the login list.
 */
@Composable
internal fun loginBottomSpacer() = Spacer(Modifier.height(100.dp))
