/*
 * Tests the search tab: searching by keyword, by category chip and by both, opening a result, and
 * paging within a category. The keyword and the selected category act together as filters on the
 * view model's product list. names() reads that list so results can be checked in order. Both
 * tests wait for globals and the first products before opening the tab.
 */
package com.welbedor.leverre

import androidx.compose.ui.semantics.SemanticsProperties.VerticalScrollAxisRange
import androidx.compose.ui.test.SemanticsMatcher
import androidx.compose.ui.test.hasAnyAncestor
import androidx.compose.ui.test.hasAnySibling
import androidx.compose.ui.test.hasClickAction
import androidx.compose.ui.test.hasContentDescription
import androidx.compose.ui.test.hasScrollToNodeAction
import androidx.compose.ui.test.hasSetTextAction
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performScrollToIndex
import androidx.compose.ui.test.performTextReplacement
import androidx.test.ext.junit.runners.AndroidJUnit4
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith

@RunWith(AndroidJUnit4::class)
class SearchTest : AppTest() {

    private fun search(keyword: String) {
        rule.onNode(hasSetTextAction()).performTextReplacement(keyword)
        // The search icon inside the text field runs the search. Matching by ancestor leaves out
        // other nodes described as search, such as the tab.
        rule.onNode(hasContentDescription(t("search")) and hasAnyAncestor(hasSetTextAction())).performClick()
        rule.waitForIdle()
    }

    /** The chips in order: all, Groceries, Dairy, Drinks, Cleaning. */
    private fun chip(index: Int) {
        rule.onAllNodes(hasClickAction() and hasAnySibling(hasText(t("all"))))[index].performClick()
        rule.waitForIdle()
    }

    private fun names() = model.product.value.map { it.name }

    @Test
    fun searchesByKeywordCategoryAndBothAndOpensAResult() {
        waitFor { model.globals.value != null && model.product.value.isNotEmpty() }
        openTab("search")
        search("cheese")
        waitFor { names() == listOf("White Cheese 500g", "Cheddar Cheese 200g") }
        rule.onNodeWithText("Cheddar Cheese 200g", substring = true).assertExists()
        // Drinks combined with cheese matches nothing.
        chip(3)
        waitForText(t("no_data"))
        // Dairy combined with cheese keeps the two cheeses.
        chip(2)
        waitFor { names().size == 2 }
        // Clearing the keyword keeps Dairy selected, so all five dairy products show.
        search("")
        waitFor { names() == listOf("Milk 1L", "Yogurt Cup", "Butter 200g", "White Cheese 500g", "Cheddar Cheese 200g") }
        chip(0)
        // All clears the category, and the list goes back to a first page of six.
        waitFor { names().size == 6 && model.categoriesSelect.value == null }
        click("Rice 5kg")
        waitForText("Rice 5kg from Sinai")
        // Returning from the details keeps the search tab and its results.
        rule.runOnUiThread { rule.activity.onBackPressedDispatcher.onBackPressed() }
        waitForText(t("search_products"))
        rule.onNodeWithText("Rice 5kg", substring = true).assertExists()
    }

    @Test
    fun aCategoryPagesOnScrollUntilItsLastPage() {
        waitFor { model.globals.value != null && model.product.value.isNotEmpty() }
        openTab("search")
        chip(1)
        waitFor { names().firstOrNull() == "Sugar 1kg" && model.categoriesSelect.value?.name == "Groceries" }
        val grid = rule.onNode(hasScrollToNodeAction() and SemanticsMatcher.keyIsDefined(VerticalScrollAxisRange))
        // Index 8 lies past the first six, so the second page loads.
        grid.performScrollToIndex(8)
        waitFor { names().size == 12 }
        // Scrolling to the end leaves the count at twelve with Honey Jar last, so there is no
        // third page.
        grid.performScrollToIndex(14)
        rule.waitForIdle()
        assertEquals("Honey Jar", names().last())
        assertEquals(12, names().size)
    }
}
