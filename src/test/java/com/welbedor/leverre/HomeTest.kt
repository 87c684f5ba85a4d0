/*
 * Drives the home screen, the direction lists, product details and the cart through the UI against
 * the stub supplier server, and reads the main view model's flows to check what loaded. grid()
 * finds the product grid, and scrolling it is what brings in each next page, so the tests check
 * list sizes of six and twelve as pages arrive. tapCount finds the quantity stepper by the count
 * it currently shows, so it works at any count. The cart tests sign in first, because a signed-out
 * details screen has no count bar.
 */
package com.welbedor.leverre

import androidx.compose.ui.test.hasAnySibling
import androidx.compose.ui.test.hasClickAction
import androidx.compose.ui.test.hasScrollToNodeAction
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.onRoot
import androidx.compose.ui.test.printToString
import androidx.compose.ui.test.SemanticsMatcher
import androidx.compose.ui.semantics.SemanticsProperties.VerticalScrollAxisRange
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performScrollToIndex
import androidx.compose.ui.test.performScrollToNode
import androidx.compose.ui.test.performTouchInput
import androidx.compose.ui.test.swipeDown
import androidx.test.ext.junit.runners.AndroidJUnit4
import com.welbedor.leverre.model.modelAPI.Product
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith

@RunWith(AndroidJUnit4::class)
class HomeTest : AppTest() {

    /**
     * Matches the scrollable node that also reports a vertical scroll range, which leaves out
     * horizontally scrolling rows such as the banners. The lookup fails if more than one node
     * matches.
     */
    private fun grid() = rule.onNode(hasScrollToNodeAction() and SemanticsMatcher.keyIsDefined(VerticalScrollAxisRange))

    /**
     * Uses a substring match, so a card whose text holds the name among other words still counts.
     * Scrolling the grid this far is what makes it ask for its next page.
     */
    private fun scrollTo(product: String) = grid().performScrollToNode(hasText(product, substring = true))

    /** Taps minus or plus beside the count in the details bar (minus, plus, then the price). */
    private fun tapCount(plus: Boolean) {
        // The count is the first number from 1 to 20 shown as the exact text of a node beside
        // something clickable. With a count of 3, the checks for 1 and 2 find nothing and the
        // search stops at 3. Above 20, first() throws NoSuchElementException.
        val count = (1..20).first {
            rule.onAllNodes(hasText("$it") and hasAnySibling(hasClickAction())).fetchSemanticsNodes().isNotEmpty()
        }
        // The clickable siblings of the count come in tree order, minus then plus, so index 0
        // lowers the count and index 1 raises it.
        rule.onAllNodes(hasClickAction() and hasAnySibling(hasText("$count")))[if (plus) 1 else 0].performClick()
    }

    @Test
    fun homeShowsBannersCirclesAndPagesTheGridThenRefreshes() {
        waitForText("Sugar 1kg")
        // The first load gives three banners and a first page of six products.
        assertEquals(3, model.sliders.value.size)
        listOf("my_order", "market", "for_you", "fav").forEach { rule.onNodeWithText(t(it)).assertExists() }
        assertEquals(6, model.product.value.size)
        // Scrolling to a product near the end of page one makes the grid ask for page two, which
        // adds six more.
        scrollTo("Salt 1kg")
        waitForText("Lentils 1kg")
        assertEquals(12, model.product.value.size)
        scrollTo("Sugar 1kg")
        // A downward swipe at the top refreshes the grid, which drops it back to the first page of
        // six.
        grid().performTouchInput { swipeDown() }
        waitFor { model.product.value.size == 6 }
        // nothing to show: the empty view
        rule.runOnUiThread { model.changeSearch("no such product") }
        waitForText(t("no_data"))
    }

    @Test
    fun aDirectionOpensItsOwnListFromItsFirstPageAndPagesIt() {
        waitForText("Sugar 1kg")
        // The home grid is moved to page two first, so the test can show that the direction list
        // starts at its own first page.
        scrollTo("Salt 1kg")
        waitFor { model.product.value.size == 12 }
        // The direction cards sit above the grid, so the grid scrolls back up to reach the fav
        // card.
        scrollTo(t("fav"))
        click(t("fav"))
        // recent products, newest first, from page 1 although the home grid is on page 2
        waitForText("Dish Soap 1L")
        // productCustom holds the direction's list and is separate from product, which backs the
        // home grid.
        assertEquals(6, model.productCustom.value.size)
        // Index 7 lies past the first six items, so the direction list asks for its second page.
        grid().performScrollToIndex(7)
        waitFor { model.productCustom.value.size == 12 }
        scrollTo("Dish Soap 1L")
        click("Dish Soap 1L")
        waitForText("Dish Soap 1L from Nile")
    }

    @Test
    fun mostSellingListsTheBestSellersAndMyOrdersOpensTheOrders() {
        click(t("market"))
        // The best-selling list is checked through its first item in the view model, not on
        // screen.
        waitFor { model.productCustom.value.firstOrNull()?.name == "Coffee 250g" }
        rule.onNodeWithText(t("market")).assertExists()
        rule.activity.onBackPressedDispatcher.let { rule.runOnUiThread { it.onBackPressed() } }
        click(t("my_order"))
        // Signed out, the orders list has nothing to show.
        waitForText(t("no_data"))
    }

    @Test
    fun detailsShowTheProductAndNoBarWhenSignedOut() {
        // Signed out, the details show name, price, unit, brand and category, but no count bar.
        click("Sugar 1kg")
        listOf("Sugar 1kg from Delta", "19.95 EGP", "Carton", "Delta", "Groceries").forEach {
            rule.onNodeWithText(it).assertExists()
        }
        // 17.5 EGP would be the bar's price for a count of one, so its absence shows the bar is
        // not there.
        rule.onNodeWithText("17.5 EGP").assertDoesNotExist()
    }

    @Test
    fun signedInTheCountStaysWithinTheLimitsAndThePriceAddsToTheCart() {
        signIn()
        click("Sugar 1kg")
        // Sugar: 25 in stock, at most 5 a sale
        repeat(6) { tapCount(plus = true) }
        rule.onNodeWithText("87.5 EGP").assertExists()
        // Six taps down stop at 1, which brings the bar back to 17.5.
        repeat(6) { tapCount(plus = false) }
        rule.onNodeWithText("17.5 EGP").assertExists()
        tapCount(plus = true)
        // At a count of 2 the price button reads 35.0, and tapping it adds Sugar to the cart.
        click("35.0 EGP")
        waitForText("Rice 5kg")
        click("Rice 5kg")
        // Rice: 3 in stock, at most 2 a sale
        repeat(3) { tapCount(plus = true) }
        click("48.0 EGP")
        // The cart keeps its lines in the order they were added.
        assertEquals(listOf("Sugar 1kg" to 2, "Rice 5kg" to 2), model.cart.value.map { it.name to it.countProduct })
    }

    @Test
    fun addingTheSameProductAgainKeepsOneLineWithTheNewCount() {
        // Only id, name and countProduct matter to the check below.
        val sugar = Product(null, 5, null, null, id = 1, image = null, name = "Sugar", sku = null,
            sub_category = null, unit = null, UUIDProduct = null, countProduct = 2)
        rule.runOnUiThread {
            model.addToCart(sugar)
            model.addToCart(sugar.copy(id = 2, name = "Rice"))
            // This is the same id and name with a new count: the old line is dropped and the new
            // one appended, so the cart ends with Rice, then Sugar at 4.
            model.addToCart(sugar.copy(countProduct = 4))
        }
        assertEquals(listOf("Rice" to 2, "Sugar" to 4), model.cart.value.map { it.name to it.countProduct })
    }
}
