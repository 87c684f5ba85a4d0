/*
 * Draws a single-line outlined text field with a title label and a leading icon. The caller owns
 * the text and updates it through onValueChange. When isSecure is true, a remembered local flag
 * starts the field masked, and a trailing eye button flips that flag. Flipping it switches the
 * visual transformation between password dots and plain text. The keyboard's Done action clears
 * focus, and any caller-supplied trailing content is laid out after the eye button.
 */
package com.welbedor.leverre.view.component

import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.text.KeyboardActions
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.outlined.Lock
import androidx.compose.material.icons.outlined.Visibility
import androidx.compose.material.icons.outlined.VisibilityOff
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.platform.LocalFocusManager
import androidx.compose.ui.text.input.ImeAction
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.text.input.PasswordVisualTransformation
import androidx.compose.ui.text.input.VisualTransformation
import androidx.compose.ui.unit.dp

/**
 * The defaults make a password field: secure, lock icon and Password keyboard type, so a plain
 * field must pass isSecure = false and its own keyboardType.
 */
@Composable
fun TextFieldCustom(
    text: String, title: String,
    isSecure: Boolean = true,
    icon: ImageVector = Icons.Outlined.Lock,
    keyboardType: KeyboardType = KeyboardType.Password,
    onValueChange: (String) -> Unit,
    modifier: Modifier = Modifier
        .fillMaxWidth()
        .padding(10.dp),
    content: @Composable () -> Unit = {}
) {
    // While true, the text is masked as a password
    val isEnable = remember {
        // remember has no key, so isSecure is read only on first composition; if it later changes
        // from false to true, the eye button appears but the text stays plain until tapped.
        mutableStateOf(isSecure)
    }
    Row {
        // Read here in composable scope, since the onDone lambda below is not composable and
        // cannot read LocalFocusManager itself.
        val focusManager = LocalFocusManager.current
        // The modifier parameter goes to the text field, not the surrounding Row, so the default
        // width and padding apply to the field.
        OutlinedTextField(
            value = text, onValueChange = onValueChange, modifier = modifier,
            label = {
                Text(text = title, style = MaterialTheme.typography.titleLarge)
            },
            leadingIcon = {
                Icon(
                    icon,
                    title,
                    modifier = Modifier.size(24.dp)
                )
            },
            trailingIcon = {
                Row {
                    // With isSecure false the flag also starts false, so the field is unmasked and
                    // offers no toggle.
                    if (isSecure) {
                        IconButton(
                            onClick = { isEnable.value = !isEnable.value }, modifier = Modifier.size(
                                24.dp
                            )
                        ) {
                            // While masked the crossed-out eye shows, and the description names
                            // what a tap will do.
                            Icon(
                                if (isEnable.value) Icons.Outlined.VisibilityOff else Icons.Outlined.Visibility,
                                if (isEnable.value) "Hide password" else "Show password",
                                tint = MaterialTheme.colorScheme.primary
                            )
                        }
                    }
                    // The caller's trailing content shares this Row and follows the eye button
                    // when one is shown.
                    content()
                }
            },
            textStyle = MaterialTheme.typography.titleLarge,
            shape = RoundedCornerShape(8.dp),
            maxLines = 1,
            visualTransformation = if (isEnable.value) PasswordVisualTransformation()
            else VisualTransformation.None,
            keyboardOptions = KeyboardOptions(
                keyboardType = keyboardType,
                imeAction = ImeAction.Done,
            ), keyboardActions = KeyboardActions(
                onDone = { focusManager.clearFocus() }
            )
        )
    }

}
