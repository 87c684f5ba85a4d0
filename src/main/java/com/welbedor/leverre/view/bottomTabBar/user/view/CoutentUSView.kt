/*
 * Builds a scrollable contact screen from a nullable Contacts value, with one button per entry.
 * The first button is always shown and passes a language-dependent contact page address to the
 * caller's openWeb callback. Phone, email, address and WhatsApp buttons copy their value to the
 * system clipboard through copyToClipboard. Facebook, LinkedIn and Twitter buttons pass their
 * value to openWeb.
 */
package com.welbedor.leverre.view.bottomTabBar.user.view

import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.unit.dp
import com.welbedor.leverre.model.modelAPI.Contacts
import com.welbedor.leverre.utility.TokenManager
import com.welbedor.leverre.view.bottomTabBar.home.stringResourceLang
import com.welbedor.leverre.view.component.ButtonCustom

@Composable
fun CoutentUSView(
    contacts: Contacts?, openWeb: (String) -> Unit
) {
    val context = LocalContext.current
    LazyColumn {
        item {
            // Any lang value other than "en" selects the "ar" path, so "fr" also gets the Arabic
            // page.
            val web = "https://contact-site.example/" + (if (TokenManager.lang != "en") "ar" else "en") + "/contact"
            ButtonCustom(
                MaterialTheme.colorScheme.primary, 12.dp, stringResourceLang("contact_us"), 0f
            ) { openWeb(web) }
        }
        item {
            // Each item is always added, but it stays empty when contacts or this field is null,
            // so a missing entry shows no button.
            contacts?.phone?.let { name ->
                ButtonCustom(MaterialTheme.colorScheme.primary, 12.dp, name, 0f) {
                    copyToClipboard(context, name)
                }
            }
        }
        item {
            contacts?.email?.let { name ->
                ButtonCustom(MaterialTheme.colorScheme.primary, 12.dp, name, 0f) {
                    copyToClipboard(context, name)
                }
            }
        }
        item {
            contacts?.address?.let { name ->
                ButtonCustom(MaterialTheme.colorScheme.primary, 12.dp, name, 0f) {
                    copyToClipboard(context, name)
                }
            }
        }
        item {
            // Social buttons show a fixed caption, and the stored value goes to openWeb unchanged.
            contacts?.facebook?.let { name ->
                ButtonCustom(MaterialTheme.colorScheme.primary, 12.dp, "Facebook", 0f) {
                    openWeb(name)
                }
            }
        }
        item {
            // Unlike the other social entries, the WhatsApp value is copied, not opened.
            contacts?.whatsapp?.let { name ->
                ButtonCustom(MaterialTheme.colorScheme.primary, 12.dp, "Whatsapp", 0f) {
                    copyToClipboard(context, name)
                }
            }
        }
        item {
            contacts?.linkedin?.let { name ->
                ButtonCustom(MaterialTheme.colorScheme.primary, 12.dp, "Linkedin", 0f) {
                    openWeb(name)
                }
            }
        }
        item {
            contacts?.twitter?.let { name ->
                ButtonCustom(MaterialTheme.colorScheme.primary, 12.dp, "Twitter", 0f) {
                    openWeb(name)
                }
            }
        }
    }
}

fun copyToClipboard(context: Context, text: String) {
    val clipboard = context.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
    // "password" is only the clip's label, and text is the copied content, replacing the current
    // primary clip.
    val clip = ClipData.newPlainText("password", text)
    clipboard.setPrimaryClip(clip)
}
