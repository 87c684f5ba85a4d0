/*
 * Checks the first launch: Arabic texts, right-to-left layout, the four tabs and the server's
 * products, then the empty cart. It also draws the whole window into a bitmap and saves it as a
 * PNG. The file goes to the folder named by the leverre.buildDir property, or else to a relative
 * target folder.
 */
package com.welbedor.leverre

import android.graphics.Bitmap
import android.graphics.Canvas
import android.view.View
import androidx.compose.ui.test.onNodeWithText
import androidx.test.ext.junit.runners.AndroidJUnit4
import java.io.File
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.annotation.GraphicsMode

/**
 * Native graphics mode makes Robolectric render real pixels, which the screenshot needs.
 */
@RunWith(AndroidJUnit4::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class MainActivityTest : AppTest() {

    @Test
    fun startsInArabicWithTheFourTabsAndTheServersProducts() {
        listOf("home", "search", "cart", "profile").forEach { rule.onNodeWithText(t(it)).assertExists() }
        waitForText("Sugar 1kg")
        val view = rule.activity.window.decorView
        assertEquals(View.LAYOUT_DIRECTION_RTL, view.layoutDirection)
        // The bitmap takes the decor view's laid-out size, and the drawing runs on the UI thread.
        val bitmap = Bitmap.createBitmap(view.width, view.height, Bitmap.Config.ARGB_8888)
        rule.runOnUiThread { view.draw(Canvas(bitmap)) }
        File(System.getProperty("leverre.buildDir", "target"), "start-screen.png").outputStream()
            .use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
        openTab("cart")
        waitForText(t("cart_empty"))
    }
}
