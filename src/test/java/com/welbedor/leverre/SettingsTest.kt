/*
 * Tests the language, appearance and contact-us settings, each reached from a card in the profile
 * tab. Choices are stored in TokenManager and read again on restart, so the tests check both the
 * stored value and the screen before and after a restart. webView walks the window's view tree to
 * tell whether a link opened in an embedded WebView. The language test puts Arabic back at the
 * end; t() looks texts up in the Arabic dictionary.
 */
package com.welbedor.leverre

import android.content.ClipboardManager
import android.view.View
import android.view.ViewGroup
import android.webkit.WebView
import androidx.compose.ui.test.hasClickAction
import androidx.compose.ui.test.hasScrollToNodeAction
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.onFirst
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performScrollToNode
import androidx.core.view.WindowCompat
import androidx.test.ext.junit.runners.AndroidJUnit4
import com.welbedor.leverre.utility.TokenManager
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Shadows.shadowOf

@RunWith(AndroidJUnit4::class)
class SettingsTest : AppTest() {

    private fun openCard(key: String) {
        waitFor { model.globals.value != null }
        openTab("profile")
        rule.onAllNodes(hasScrollToNodeAction()).onFirst().performScrollToNode(hasText(t(key)))
        click(t(key))
    }

    /**
     * Searches depth first from the decor view and returns the first WebView found, or null when
     * the tree has none.
     */
    private fun webView(view: View = rule.activity.window.decorView): WebView? =
        view as? WebView ?: (view as? ViewGroup)?.let { group ->
            (0 until group.childCount).firstNotNullOfOrNull { webView(group.getChildAt(it)) }
        }

    @Test
    fun englishIsChosenAndTheTextsAndDirectionFollowItAfterARestartToo() {
        openCard("change_language")
        // After choosing English, the tabs read in English without a restart.
        click(t("en"))
        waitForText("Home")
        listOf("Search", "Cart", "Profile").forEach { rule.onNodeWithText(it).assertExists() }
        assertEquals("en", TokenManager.lang)
        assertEquals(View.LAYOUT_DIRECTION_LTR, rule.activity.window.decorView.layoutDirection)
        click("Profile")
        listOf("contact_us", "complaints", "change_language", "change_appearance", "about_us").forEach {
            // English texts come from stringDictionary, because t() only returns the Arabic ones.
            rule.onAllNodes(hasScrollToNodeAction()).onFirst().performScrollToNode(hasText(stringDictionary[it]!!))
        }
        restart()
        waitForText("Home")
        assertEquals(View.LAYOUT_DIRECTION_LTR, rule.activity.window.decorView.layoutDirection)
        click("Cart")
        waitForText(stringDictionary["cart_empty"]!!)
        // back to Arabic
        TokenManager.lang = "ar"
        restart()
        waitForText(t("home"))
        assertEquals(View.LAYOUT_DIRECTION_RTL, rule.activity.window.decorView.layoutDirection)
    }

    @Test
    fun darkIsChosenAppliedAtOnceAndKeptAfterARestart() {
        openCard("change_appearance")
        click(t("dark"))
        waitFor { model.appIsDarkTheme.value == true }
        val window = rule.activity.window
        // The window's insets controller reports light status bars as soon as dark is chosen.
        assertTrue(WindowCompat.getInsetsController(window, window.decorView).isAppearanceLightStatusBars)
        restart()
        waitFor { model.appIsDarkTheme.value == true }
        click(t("profile"))
        rule.onAllNodes(hasScrollToNodeAction()).onFirst().performScrollToNode(hasText(t("change_appearance")))
        click(t("change_appearance"))
        click(t("system"))
        // System clears both the stored choice and the view model's value.
        waitFor { model.appIsDarkTheme.value == null && TokenManager.getAppear() == null }
    }

    @Test
    fun contactUsCopiesOrOpensEachContactTheServerGives() {
        openCard("contact_us")
        // Phone-number contacts are copied to the clipboard when tapped.
        click("+20 100 000 0000")
        val clipboard = rule.activity.getSystemService(ClipboardManager::class.java)
        assertEquals("+20 100 000 0000", clipboard.primaryClip!!.getItemAt(0).text)
        click("Whatsapp")
        assertEquals("+20 100 000 0001", clipboard.primaryClip!!.getItemAt(0).text)
        // A contact the server does not give has no entry.
        rule.onNodeWithText("Twitter").assertDoesNotExist()
        // Link contacts open in an in-app WebView, whose shadow records the last URL it loaded.
        click("Facebook")
        waitFor { webView() != null }
        assertEquals("https://facebook.example/supplier", shadowOf(webView()).lastLoadedUrl)
        // Back closes the WebView before the next link is opened.
        rule.runOnUiThread { rule.activity.onBackPressedDispatcher.onBackPressed() }
        waitFor { webView() == null }
        click("Linkedin")
        waitFor { webView() != null }
        assertEquals("https://linkedin.example/supplier", shadowOf(webView()).lastLoadedUrl)
        rule.runOnUiThread { rule.activity.onBackPressedDispatcher.onBackPressed() }
        waitFor { webView() == null }
        // the contact page in the current language
        rule.onAllNodes(hasText(t("contact_us")) and hasClickAction()).onFirst().performClick()
        waitFor { webView() != null }
        assertEquals("https://contact-site.example/ar/contact", shadowOf(webView()).lastLoadedUrl)
    }
}
