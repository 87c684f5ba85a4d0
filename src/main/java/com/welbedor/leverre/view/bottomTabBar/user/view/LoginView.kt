/*
 * Renders a scrollable, horizontally centred login screen whose rows appear in the order they are
 * added to the LazyColumn. It keeps the typed phone number in local state and reports only to the
 * caller's callbacks: the login button sends the current text to onLogin, and the register link
 * calls onRegister.
 */
package com.welbedor.leverre.view.bottomTabBar.user.view

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.outlined.Phone
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.unit.dp

import com.welbedor.leverre.view.bottomTabBar.home.stringResourceLang
import com.welbedor.leverre.view.component.ButtonCustom
import com.welbedor.leverre.view.component.TextFieldCustom

@Composable
fun LoginView(
    message: String?,
    onRegister: () -> Unit,
    onLogin: (String) -> Unit
) {
    // The number is remembered only inside this composable, so it survives recomposition but the
    // caller sees it only when login is pressed.
    var name by remember { mutableStateOf("") }
    LazyColumn(horizontalAlignment = Alignment.CenterHorizontally) {
        item {
            loginTopSpacer()
        }
        item {
            loginAppIcon()
        }
        item {
            loginAppName()
        }
        item {
            loginNameSpacer()
        }
        item {
            loginTitle()
        }
        item {
            // Each edit writes into name, which recomposes the field with the new text; the
            // positional false is interpreted by TextFieldCustom.
            TextFieldCustom(
                text = name,
                title = stringResourceLang("mobile"),
                false,
                icon = Icons.Outlined.Phone,
                onValueChange = { name = it },
                keyboardType = KeyboardType.Phone
            )
        }
        item {
            // A null message shows as empty text, so the padded row stays in the layout either
            // way.
            Text(
                text = message ?: "",
                style = MaterialTheme.typography.titleLarge,
                color = MaterialTheme.colorScheme.secondary,
                modifier = Modifier.padding(10.dp)
            )
        }
        item {
            ButtonCustom(title = stringResourceLang("login")) {
                // The raw text is passed as typed, even when empty.
                onLogin(name)
            }
        }
        item {
            loginButtonSpacer()
        }
        item {
            Text(
                text = stringResourceLang("register"),
                style = MaterialTheme.typography.bodyLarge,
                color = MaterialTheme.colorScheme.primary,
                modifier = Modifier
                    .clickable { onRegister() }
                    .padding(16.dp)
            )
        }
        item {
            loginBottomSpacer()
        }
    }
}
