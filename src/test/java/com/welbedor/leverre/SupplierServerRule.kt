package com.welbedor.leverre

import androidx.compose.ui.test.SemanticsNodeInteraction
import androidx.compose.ui.test.hasClickAction
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.junit4.createAndroidComposeRule
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.onFirst
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performScrollTo
import com.welbedor.leverre.remote.NetworkModule
import com.welbedor.leverre.stubs.SupplierServer
import org.junit.Rule
import org.junit.rules.ExternalResource
import org.robolectric.shadows.ShadowLooper
import org.robolectric.shadows.ShadowToast

/**
 * Points the app at the supplier server replacement: the one named by leverre.baseUrl, else a new
 * one on a free port of this machine.
 */
class SupplierServerRule : ExternalResource() {
    var server: SupplierServer? = null

    override fun before() {
        NetworkModule.baseUrl = System.getProperty("leverre.baseUrl")
            ?: SupplierServer().start().also { server = it }.url
    }

    override fun after() {
        server?.stop()
    }
}

/** MainActivity started against the server, with the steps a user takes. */
abstract class AppTest {
    @get:Rule(order = 0)
    val server = SupplierServerRule()

    @get:Rule(order = 1)
    val rule = createAndroidComposeRule<MainActivity>()

    val model get() = rule.activity.mainViewModel

    fun t(key: String) = stringDictionaryAR[key]!!

    fun waitForText(text: String, timeout: Long = 10_000) = waitFor(timeout) {
        rule.onAllNodesWithText(text, substring = true).fetchSemanticsNodes().isNotEmpty()
    }

    fun waitFor(timeout: Long = 10_000, condition: () -> Boolean) = rule.waitUntil(timeout) {
        // real time for the answers that other threads post to the main looper
        Thread.sleep(10)
        ShadowLooper.idleMainLooper()
        condition()
    }

    fun waitForToast(text: String) = try {
        waitFor { ShadowToast.getTextOfLatestToast() == text }
    } catch (e: Throwable) {
        throw AssertionError("toast: ${ShadowToast.getTextOfLatestToast()}", e)
    }

    /** The clickable node showing text. */
    fun button(text: String): SemanticsNodeInteraction =
        rule.onAllNodes(hasText(text, substring = true) and hasClickAction()).onFirst()

    fun click(text: String) {
        waitForText(text)
        // lets a screen that slides in settle before it is tapped
        rule.mainClock.advanceTimeBy(400)
        runCatching { button(text).performScrollTo() }
        button(text).performClick()
        rule.waitForIdle()
    }

    fun openTab(key: String) = click(t(key))

    /** A restart: a new activity with a new view model, reading what was stored. */
    fun restart() {
        rule.runOnUiThread { rule.activity.viewModelStore.clear() }
        rule.activityRule.scenario.recreate()
        rule.waitForIdle()
    }

    /** Signs in with a seeded mobile through the view model and waits for the profile. */
    fun signIn(mobile: String = "01000000001") {
        waitFor { model.globals.value != null }
        rule.runOnUiThread { model.login(mobile) {} }
        waitFor { model.profile.value != null }
    }
}
