/*
 * Exercises the profile tab: the menu cards, signing in and out, registering a new shop, and
 * editing and deleting a profile, all against the stub server. Form fields are found by the label
 * text they contain and are scrolled into view in the first scrollable container before typing.
 * placeDevice fakes a known GPS fix so the location button has something to read. OfflineGeocoder,
 * applied through one test's Config, makes the address lookup fail. After each change the tests
 * check the token in TokenManager and the view model's profile.
 */
package com.welbedor.leverre

import android.Manifest
import android.app.Activity
import android.content.Intent
import android.location.Address
import android.location.Geocoder
import android.location.Location
import android.location.LocationManager
import android.net.Uri
import androidx.compose.ui.test.SemanticsNodeInteraction
import androidx.compose.ui.test.hasAnySibling
import androidx.compose.ui.test.hasClickAction
import androidx.compose.ui.test.hasScrollToNodeAction
import androidx.compose.ui.test.hasSetTextAction
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.onFirst
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.onRoot
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performImeAction
import androidx.compose.ui.test.performScrollToNode
import androidx.compose.ui.test.performTextReplacement
import androidx.test.ext.junit.runners.AndroidJUnit4
import com.welbedor.leverre.utility.TokenManager
import androidx.test.espresso.Espresso
import java.io.File
import java.io.IOException
import java.time.LocalDate
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.Implementation
import org.robolectric.annotation.Implements

@RunWith(AndroidJUnit4::class)
class ProfileTest : AppTest() {

    /**
     * Matches an editable node whose text holds the label, since a labelled text field's semantics
     * include its label. The lookup fails if several fields carry the same text.
     */
    private fun field(label: String): SemanticsNodeInteraction =
        rule.onNode(hasSetTextAction() and hasText(label, substring = true))

    private fun type(label: String, text: String) {
        scrollTo(label)
        field(label).performTextReplacement(text)
    }

    private fun scrollTo(text: String) {
        // Takes the first scrollable node in the tree, so the target must be one of its
        // descendants to be reached.
        rule.onAllNodes(hasScrollToNodeAction()).onFirst().performScrollToNode(hasText(text, substring = true))
    }

    private fun openAccount() {
        openTab("profile")
        // The account card is the clickable node beside the login or logout text, whichever one
        // the signed-in state shows.
        rule.onAllNodes(hasClickAction() and hasAnySibling(hasText(t("logout")) or hasText(t("login"))))
            .onFirst().performClick()
        rule.waitForIdle()
    }

    private fun login(mobile: String) {
        waitFor { model.globals.value != null }
        openAccount()
        field(t("mobile")).performTextReplacement(mobile)
        field(t("mobile")).performImeAction()
        click(t("login"))
    }

    /** The device knows where it is; the geocoder has no name for the place. */
    private fun placeDevice() {
        shadowOf(rule.activity.application).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION)
        val manager = shadowOf(rule.activity.getSystemService(LocationManager::class.java))
        manager.setProviderEnabled(LocationManager.GPS_PROVIDER, true)
        manager.setLastKnownLocation(LocationManager.GPS_PROVIDER, Location(LocationManager.GPS_PROVIDER).apply {
            latitude = 30.04; longitude = 31.23; time = System.currentTimeMillis()
        })
    }

    private fun pick(current: String, choice: String) {
        // Dropdowns are found by the value they show. Every unset one shows N/A and button() takes
        // the first, so repeated picks from N/A fill the dropdowns from top to bottom.
        scrollTo(current)
        click(current)
        click(choice)
    }

    /** Opens the date picker on the button showing shown and picks the 1st of the month it opens at. */
    private fun pickFirstDay(shown: String) {
        scrollTo(t("birth_date"))
        click(shown)
        // The leading space in " 1, " matches the first day of the month but not the 11th or the
        // 21st.
        rule.onNode(hasText(" 1, ", substring = true) and hasClickAction()).performClick()
        rule.waitForIdle()
        // Back closes the picker, and the tests then expect the chosen day to be shown.
        Espresso.pressBack()
    }

    @Test
    fun theMenuShowsTheAuthCardsOnlyWhenSignedInAndEachCardOpensItsRoute() {
        waitFor { model.globals.value != null }
        openTab("profile")
        waitForText(t("contact_us"))
        // Signed out, the cards that need an account are absent.
        rule.onNodeWithText(t("edit_profile")).assertDoesNotExist()
        rule.onNodeWithText(t("my_order")).assertDoesNotExist()
        click(t("complaints"))
        // The complaints screen counts as open once its text appears twice.
        waitFor { rule.onAllNodesWithText(t("complaints")).fetchSemanticsNodes().size == 2 }
        rule.onNodeWithText(t("change_language")).assertDoesNotExist()
        rule.runOnUiThread { rule.activity.onBackPressedDispatcher.onBackPressed() }
        signIn()
        waitForText("Sara Corner Market")
        // Each signed-in card must be reachable by scrolling; performScrollToNode fails for any
        // card that is missing.
        listOf("logout", "edit_profile", "my_order", "change_language", "change_appearance", "about_us")
            .forEach { scrollTo(t(it)) }
        click(t("about_us"))
        waitForText(t("app_name"))
    }

    @Test
    fun signingInKeepsTheTokenAndShowsTheProfileUntilLogOut() {
        // Signs in through the form rather than through the view model, using a seeded mobile.
        login("01000000001")
        waitForToast(t("save"))
        waitFor { rule.onAllNodes(hasText("Sara")).fetchSemanticsNodes().isNotEmpty() }
        assertNotNull(TokenManager.token)
        // a restart finds the shop still signed in
        restart()
        waitFor { model.profile.value?.first_name == "Sara" }
        openTab("profile")
        click(t("logout"))
        waitFor { model.profile.value == null }
        // Logging out clears the stored token as well as the profile.
        assertNull(TokenManager.token)
        waitForText(t("login"))
    }

    @Test
    fun anUnknownOrEmptyMobileShowsTheServersMessage() {
        login("0123")
        // The server's refusal shows both as a toast and on the screen.
        waitForToast("The mobile number 0123 is not registered")
        rule.onNodeWithText("The mobile number 0123 is not registered").assertExists()
        field(t("mobile")).performTextReplacement("")
        click(t("login"))
        // The empty mobile is still sent, and the message then has two spaces where the number
        // would be.
        waitForToast("The mobile number  is not registered")
        assertNull(model.profile.value)
    }

    @Test
    fun aNewShopRegistersWithItsFormAndIsSignedIn() {
        placeDevice()
        openAccount()
        click(t("register"))
        type(t("first_name"), "Mona")
        type(t("name_of_the_shop"), "Mini Market")
        scrollTo(t("register"))
        click(t("register"))
        // Registering is refused first for a missing address with enter_address, then for a
        // missing location with select_address.
        waitForToast(t("enter_address"))
        type(t("enter_address"), "Somewhere")
        scrollTo(t("register"))
        click(t("register"))
        waitForToast(t("select_address"))
        scrollTo(t("location"))
        click(t("location"))
        // The geocoder gives no place name, so the location falls back to Unknown location, which
        // becomes the address.
        waitForText("Unknown location")
        // Picks the province, area and business type, in the order the final assertion reads them.
        pick("N/A", "Giza")
        pick("N/A", "Dokki")
        pick("N/A", "Kiosk")
        type(t("mobile"), "01000000009")
        // the logo picker hands on to the system's picker
        val logo = File.createTempFile("logo", ".png").apply { writeBytes(byteArrayOf(1, 2, 3)) }
        scrollTo(t("first_name"))
        val activity = shadowOf(rule.activity)
        // The logo button is a clickable node beside a text field that has no text at all. hasText
        // with an empty substring matches every node that has any text, so the negation keeps only
        // nodes without text.
        rule.onNode(hasClickAction() and hasAnySibling(hasSetTextAction()) and !hasText("", substring = true))
            .performClick()
        // The tap starts a GET_CONTENT request, and the test answers it as the system picker
        // would, with a file Uri.
        val request = activity.nextStartedActivityForResult
        assertEquals(Intent.ACTION_GET_CONTENT, request.intent.action)
        rule.runOnUiThread { activity.receiveResult(request.intent, Activity.RESULT_OK, Intent().setData(Uri.fromFile(logo))) }
        // the birth date from the date picker
        pickFirstDay(LocalDate.now().toString())
        waitForText(LocalDate.now().withDayOfMonth(1).toString())
        scrollTo(t("register"))
        click(t("register"))
        waitForToast(t("save"))
        waitFor { model.profile.value?.first_name == "Mona" }
        assertEquals(LocalDate.now().withDayOfMonth(1).toString(), model.profile.value?.birthdate)
        val profile = model.profile.value!!
        // The shop name is stored as last_name, so the header shows the first name followed by the
        // shop name.
        assertEquals(listOf("Mini Market", "Unknown location", "Giza", "Dokki", "Kiosk"),
            listOf(profile.last_name, profile.address, profile.province?.name, profile.area?.name, profile.business_type?.name))
        assertNotNull(profile.logo)
        waitForText("Mona Mini Market")
    }

    @Test
    fun aMobileAlreadyRegisteredKeepsTheRegisterForm() {
        placeDevice()
        openAccount()
        click(t("register"))
        type(t("mobile"), "01000000002")
        scrollTo(t("location"))
        click(t("location"))
        waitForText("Unknown location")
        scrollTo(t("register"))
        click(t("register"))
        // The server reports the mobile as taken, so nobody is signed in and the form stays on
        // screen.
        waitForToast("The mobile 01000000002 has already been taken")
        assertNull(model.profile.value)
        field(t("mobile")).assertExists()
    }

    @Test
    @Config(shadows = [OfflineGeocoder::class])
    fun theProfileIsEditedAndSavedOnTheServer() {
        placeDevice()
        signIn()
        openAccount()
        type(t("first_name"), "Sarah")
        // the picker opens at the stored birth date
        pickFirstDay("1990-04-12")
        waitForText("1990-04-01")
        // the geocoder has no network
        scrollTo(t("location"))
        click(t("location"))
        // Even without the geocoder, the address still becomes Unknown location.
        waitForText("Unknown location")
        scrollTo(t("save"))
        click(t("save"))
        waitForToast(t("save"))
        waitFor { model.profile.value?.first_name == "Sarah" && model.profile.value?.address == "Unknown location" }
        assertEquals("1990-04-01", model.profile.value?.birthdate)
        scrollTo(t("delete_account"))
        // Deleting the account also signs out, clearing both the profile and the token.
        click(t("delete_account"))
        waitFor { model.profile.value == null }
        assertNull(TokenManager.token)
    }
}

/** A geocoder that can't reach its backend. */
@Implements(Geocoder::class)
class OfflineGeocoder {
    /**
     * While this shadow is active, Robolectric calls this in place of Geocoder.getFromLocation; it
     * never returns a list.
     */
    @Implementation
    fun getFromLocation(latitude: Double, longitude: Double, maxResults: Int): List<Address> =
        throw IOException("no network")
}
