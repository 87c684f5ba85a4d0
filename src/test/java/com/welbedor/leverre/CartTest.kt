/*
 * UI tests for the cart, run with Robolectric through AppTest's helpers against the server's
 * product list. They cover editing, swiping away and sending a cart, the minimum invoice amount, a
 * refused order, and the count limits in editCountCard. Carts are filled directly through the view
 * model on the UI thread, then driven by clicks and checked against the cart flow, the toasts and
 * the order list.
 */
package com.welbedor.leverre

import androidx.compose.ui.test.hasSetTextAction
import androidx.compose.ui.test.onAllNodesWithContentDescription
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performTextReplacement
import androidx.compose.ui.test.performTouchInput
import androidx.compose.ui.test.swipeRight
import androidx.test.ext.junit.runners.AndroidJUnit4
import java.time.LocalDate
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.shadows.ShadowToast

@RunWith(AndroidJUnit4::class)
class CartTest : AppTest() {

    /** Puts the server's products with these names and counts in the cart. */
    private fun fill(vararg lines: Pair<String, Int>) {
        // Waits for at least six products, because the lookup below uses first, which throws when
        // no product has the name.
        waitFor { model.product.value.size >= 6 }
        // The cart is changed on the UI thread, where a tap would change it.
        rule.runOnUiThread {
            lines.forEach { (name, count) ->
                model.addToCart(model.product.value.first { it.name == name }.copy(countProduct = count))
            }
        }
    }

    /**
     * Reduces the cart to name and count pairs so it can be compared with listOf.
     */
    private fun cart() = model.cart.value.map { it.name to it.countProduct }

    @Test
    fun theCartIsChangedTrimmedAndSent() {
        signIn()
        fill("Sugar 1kg" to 2, "Flour 1kg" to 3, "Sunflower Oil 1L" to 1, "Pasta 400g" to 1)
        openTab("cart")
        // Starting total: Sugar 2 at 17.5 is 35.0, Flour 3 is 94.5, Oil 1 is 38.0 and Pasta 1 is
        // 45.5, giving 213.0 EGP.
        waitForText("${35.0 + 94.5 + 38.0 + 45.5} EGP")
        // Two Plus clicks on the first line take Sugar from 2 to 4.
        rule.onAllNodesWithContentDescription("Plus")[0].performClick()
        rule.onAllNodesWithContentDescription("Plus")[0].performClick()
        // Minus on the third line takes Oil from 1 to 0, which drops that line.
        rule.onAllNodesWithContentDescription("Minus")[2].performClick()
        // With Oil gone, the second Plus button sits on Flour's line, and a right swipe four
        // widths long dismisses it.
        rule.onAllNodesWithContentDescription("Plus")[1].performTouchInput {
            swipeRight(startX = centerX, endX = centerX + width * 4)
        }
        waitFor { cart() == listOf("Sugar 1kg" to 4, "Pasta 400g" to 1) }
        // Sugar 4 × 17.5 + Pasta 45.5 = 115.5 EGP.
        waitForText("115.5 EGP")
        click(t("check_out"))
        waitForText(t("currently_order"))
        // The check-out form starts on today's date.
        rule.onNodeWithText(LocalDate.now().toString()).assertExists()
        rule.onNodeWithText("5 Tahrir Square").assertExists()
        // The second text field is the note.
        rule.onAllNodes(hasSetTextAction())[1].performTextReplacement("ring twice")
        click(t("check_out"))
        waitForToast(t("save"))
        waitForText(t("cart_empty"))
        assertTrue(cart().isEmpty())
        // Waits until the new order, carrying the typed note, is first in the order list.
        waitFor { model.order.value.firstOrNull()?.note == "ring twice" }
        // final_total is compared within 0.01.
        assertEquals(70.0 * 1.14 + 51.87, model.order.value.first().final_total!!, 0.01)
    }

    @Test
    fun aTotalUnderTheMinimumIsNotSent() {
        signIn()
        fill("Sugar 1kg" to 2)
        openTab("cart")
        // The first click opens the form and the second tries to send it.
        click(t("check_out"))
        click(t("check_out"))
        waitForToast("Minimum invoice amount is 100.0 EGP")
        assertEquals(listOf("Sugar 1kg" to 2), cart())
        assertTrue(model.order.value.none { it.id > 8 })
    }

    @Test
    fun aRefusalFromTheServerShowsItsMessageAndKeepsTheCart() {
        waitFor { model.globals.value != null }
        fill("Flour 1kg" to 4)
        openTab("cart")
        click(t("check_out"))
        click(t("check_out"))
        waitForToast("Unauthenticated.")
        assertEquals(listOf("Flour 1kg" to 4), cart())
        button(t("check_out")).assertExists()
    }

    @Test
    fun countsStayBelowTheStockAndWithinTheMaximumAndZeroRemovesTheLine() {
        // Rice: 3 in stock, at most 2 a sale; Lentils the same; Sugar: 25 in stock, at most 5
        fill("Rice 5kg" to 1, "Sugar 1kg" to 5)
        rule.runOnUiThread {
            // Rice goes from 1 to 2 and then stays at 2, its maximum per sale. Sugar is already at
            // 5, its maximum, so it stays there.
            model.editCountCard(0, true)
            model.editCountCard(0, true)
            model.editCountCard(1, true)
        }
        assertEquals(listOf("Rice 5kg" to 2, "Sugar 1kg" to 5), cart())
        rule.runOnUiThread {
            // A Rice copy with id 99 and no maximum per sale is added as a third line, so only
            // stock can limit it.
            model.addToCart(model.cart.value[0].copy(max_sell_quantity = null, countProduct = 1, id = 99))
            model.editCountCard(2, true)
            model.editCountCard(0, false)
            model.editCountCard(0, false)
        }
        // Only Sugar 5 and the Rice copy at 1 remain; the first Rice line was removed after
        // reaching zero.
        assertEquals(listOf("Sugar 1kg" to 5, "Rice 5kg" to 1), cart())
        // 5 × 17.5 + 24.0 = 111.5.
        assertEquals(5 * 17.5 + 24.0, model.giveTotal(), 0.001)
        // None of these limits showed a toast.
        assertEquals(null, ShadowToast.getTextOfLatestToast())
    }
}
