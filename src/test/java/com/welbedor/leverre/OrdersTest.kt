/*
 * Tests the shop's order list, the order details, and cancelling and editing an order against the
 * stub server, signed in as the seeded shop. openOrders is the common starting point; it waits for
 * the first six orders before navigating, so the list is already filled. cancelElsewhere changes
 * an order on the server without the app knowing, so the view model still holds it as pending.
 * That is how the tests reach the paths where the server refuses. status reads the view model's
 * copy of an order, not the server's.
 */
package com.welbedor.leverre

import androidx.compose.ui.test.hasScrollToNodeAction
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.onAllNodesWithContentDescription
import androidx.compose.ui.test.onFirst
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performScrollToIndex
import androidx.compose.ui.test.performScrollToNode
import androidx.test.ext.junit.runners.AndroidJUnit4
import com.welbedor.leverre.remote.NetworkModule
import com.welbedor.leverre.utility.TokenManager
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.shadows.ShadowToast

@RunWith(AndroidJUnit4::class)
class OrdersTest : AppTest() {

    /** Signed in as the seeded shop, the orders list from its card in the profile tab. */
    private fun openOrders() {
        signIn()
        waitFor { model.order.value.size == 6 }
        openTab("profile")
        rule.onAllNodes(hasScrollToNodeAction()).onFirst().performScrollToNode(hasText(t("my_order")))
        click(t("my_order"))
        waitForText("Sara Corner Market")
    }

    /**
     * Throws NoSuchElementException if that order has not been loaded.
     */
    private fun status(id: Int) = model.order.value.first { it.id == id }.status

    /** Another device of the same shop cancels the order on the server. */
    private fun cancelElsewhere(id: Int) = runBlocking {
        // Calls the service directly with the stored token and skips the view model, so nothing in
        // the app's state changes.
        NetworkModule.provideServiceAPI().cancelOrder("Bearer ${TokenManager.token}", "$id")
    }

    @Test
    fun theOrdersListPagesAndAnOrderShowsItsDetails() {
        openOrders()
        rule.onNodeWithText("#8").assertExists()
        // Index 7 lies past the first six rows, so the list pulls in the second page with the last
        // two orders.
        rule.onAllNodes(hasScrollToNodeAction()).onFirst().performScrollToIndex(7)
        waitFor { model.order.value.size == 8 }
        // Orders come newest first, with ids running from 8 down to 1.
        assertEquals((8 downTo 1).toList(), model.order.value.map { it.id })
        rule.onAllNodes(hasScrollToNodeAction()).onFirst().performScrollToIndex(0)
        // Orders are opened by the time they show; this row is order 7, which is pending, so edit
        // and cancel appear.
        click("2026-11-17 10:00")
        listOf("#7", "Lentils 1kg", "Mineral Water 1.5L", "Main branch", t("edit"), t("cancel"))
            .forEach { waitForText(it) }
        rule.runOnUiThread { rule.activity.onBackPressedDispatcher.onBackPressed() }
        rule.onAllNodes(hasScrollToNodeAction()).onFirst().performScrollToNode(hasText("2026-11-16 10:00"))
        // Unlike the pending order 7, order 6 shows neither edit nor cancel.
        click("2026-11-16 10:00")
        waitForText("#6")
        rule.onNodeWithText(t("edit")).assertDoesNotExist()
        rule.onNodeWithText(t("cancel")).assertDoesNotExist()
    }

    @Test
    fun aPendingOrderIsCancelledAndARefusalKeepsTheScreen() {
        openOrders()
        click("#8")
        click(t("cancel"))
        // A successful cancel updates the order in the view model and returns to the list.
        waitFor { status(8) == "cancelled" }
        waitForText(t("my_order"))
        cancelElsewhere(7)
        click("2026-11-17 10:00")
        // The server refuses because the order is already cancelled there, so the app stays on the
        // details and its copy still says pending.
        click(t("cancel"))
        rule.waitForIdle()
        waitForText("#7")
        assertEquals("pending", status(7))
    }

    @Test
    fun aPendingOrderIsEditedAndSavedWithinItsLimits() {
        openOrders()
        click("2026-11-17 10:00")
        click(t("edit"))
        waitForText(t("save"))
        // Lentils: 2 ordered, at most 2 a sale; Mineral Water: 1 ordered, 12 in stock, at most 8
        rule.onAllNodesWithContentDescription("Plus")[0].performClick()
        rule.onAllNodesWithContentDescription("Minus")[0].performClick()
        rule.onAllNodesWithContentDescription("Plus")[1].performClick()
        click(t("save"))
        waitForToast(t("done"))
        waitFor { model.order.value.first { it.id == 7 }.sell_lines?.map { it.quantity } == listOf(1, 2) }
        waitForText("#7")
    }

    @Test
    fun aRefusedOrFailedUpdateKeepsTheEditsAndEndsTheSpinner() {
        openOrders()
        click("2026-11-17 10:00")
        click(t("edit"))
        // Lentils goes from 2 to 1 before the save is refused.
        rule.onAllNodesWithContentDescription("Minus")[0].performClick()
        cancelElsewhere(7)
        click(t("save"))
        waitForToast("Only a pending order can be changed")
        // Both lines now show 1x, so the edit is kept after the refusal.
        assertEquals(2, rule.onAllNodes(hasText("1x")).fetchSemanticsNodes().size)
        // Stops the in-process stub, so the next save fails in the client with an exception whose
        // text the toast shows.
        server.server!!.stop()
        click(t("save"))
        waitFor { ShadowToast.getTextOfLatestToast().contains("Exception") }
        // The save button shows again, which means the loading state ended.
        waitForText(t("save"))
    }
}
