/*
 * Lets the user switch the app between English and Arabic, and reapplies the stored language when
 * it changes. Each button writes its choice to TokenManager.lang, sets the app locales and reports
 * the choice through onChange. setLocal compares TokenManager.lang with the top-level lang, which
 * records the language it last applied, and raises hugeChange when the two differ. localeSelection
 * uses LocaleManager on Android 13 and later, and AppCompatDelegate on older versions.
 */
package com.welbedor.leverre.view.bottomTabBar.user.view

import android.app.LocaleManager
import android.content.Context
import android.os.Build
import android.os.LocaleList
import androidx.appcompat.app.AppCompatDelegate
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Alignment
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.unit.dp
import androidx.core.os.LocaleListCompat
import com.welbedor.leverre.utility.TokenManager
import com.welbedor.leverre.view.bottomTabBar.home.stringResourceLang
import com.welbedor.leverre.view.component.ButtonCustom
import java.util.Locale

/**
 * Language that setLocal last applied. It starts as "en", so a stored "en" on first run changes
 * nothing.
 */
var lang = "en"

@Composable
fun ChangeLanguageView(onChange: (String) -> Unit) {
    val context = LocalContext.current
    Column(
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
    ) {

        // Any stored value other than "en", including null, highlights the Arabic button instead.
        val isEnglish = TokenManager.lang == "en"
        ButtonCustom(
            color = if (isEnglish) MaterialTheme.colorScheme.primary else MaterialTheme.colorScheme.primaryContainer,
            padding = 12.dp,
            title = stringResourceLang("en")
        ) {
            TokenManager.lang = "en"
            AppCompatDelegate.setApplicationLocales(
                LocaleListCompat.forLanguageTags("en")
            )
            localeSelection(context, Locale("en").toLanguageTag())
            onChange("en")
        }
        ButtonCustom(
            color = if (!isEnglish) MaterialTheme.colorScheme.primary else MaterialTheme.colorScheme.primaryContainer,
            padding = 12.dp,
            title = stringResourceLang("ar")
        ) {
            TokenManager.lang = "ar"
            AppCompatDelegate.setApplicationLocales(
                LocaleListCompat.forLanguageTags("ar")
            )
            localeSelection(context, Locale("ar").toLanguageTag())
            onChange("ar")
        }
    }
}

fun localeSelection(context: Context, localeTag: String) {
    // TIRAMISU is API 33, the first level where LocaleManager exists.
    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
        val localeManager = context.getSystemService(
            LocaleManager::class.java
        )
        localeManager.applicationLocales = LocaleList.forLanguageTags(localeTag)
    } else {
        AppCompatDelegate
            .setApplicationLocales(
                LocaleListCompat
                    .forLanguageTags(
                        localeTag
                    )
            )
    }
}



// Applies the stored language when it differs from the one last applied and flags the change.
@Composable
fun setLocal(hugeChange: MutableState<Boolean>) {
    // A null stored language falls back to lang and returns here. A stored "ar" against lang "en"
    // passes on.
    if ((TokenManager.lang ?: lang) == lang) return
    lang = TokenManager.lang ?: lang
    val context = LocalContext.current
    localeSelection(context, Locale(lang).toLanguageTag())
    // Only ever set to true here; the caller must reset it.
    hugeChange.value = true
}
