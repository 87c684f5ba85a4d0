/*
 * Shows a column of three appearance buttons (dark, light, system) and highlights the one matching
 * TokenManager.appear with the primary color, while the others use primaryContainer. A tap only
 * reports true, false or null through onChange, so saving the choice and switching the theme are
 * left to the caller.
 */
package com.welbedor.leverre.view.bottomTabBar.user.view

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import com.welbedor.leverre.utility.TokenManager
import com.welbedor.leverre.view.bottomTabBar.home.stringResourceLang
import com.welbedor.leverre.view.component.ButtonCustom

@Composable
fun ChangeApperenceView(onChange: (Boolean?) -> Unit) {

    Column(
        modifier =  Modifier,
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {

        // Each button compares appear with the value it sends to onChange, so the highlighted
        // button is the one whose value appear currently holds.
        val appear = TokenManager.appear

        // This view never writes appear itself.
        ButtonCustom(
            color = if (appear == true) MaterialTheme.colorScheme.primary else  MaterialTheme.colorScheme.primaryContainer,
            padding = 12.dp,
            title = stringResourceLang("dark"),
        ) { onChange(true) }

        ButtonCustom(
            color = if (appear == false) MaterialTheme.colorScheme.primary else  MaterialTheme.colorScheme.primaryContainer,
            padding = 12.dp,
            title = stringResourceLang("light"),
        ) {  onChange(false) }

        // null selects the system appearance
        ButtonCustom(
            color = if (appear == null) MaterialTheme.colorScheme.primary else  MaterialTheme.colorScheme.primaryContainer,
            padding = 12.dp,
            title = stringResourceLang("system"),
        ) {  onChange(null) }
    }
}
