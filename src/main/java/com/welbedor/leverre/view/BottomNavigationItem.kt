/*
 * Defines the bottom navigation tabs. Each tab pairs a route string, a title from
 * stringResourceLang and a drawable id. IconNav draws one such drawable, tinted by the caller.
 */
package com.welbedor.leverre.view

import androidx.compose.foundation.layout.width
import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.res.vectorResource
import androidx.compose.ui.unit.dp
import com.welbedor.leverre.R
import com.welbedor.leverre.view.bottomTabBar.home.stringResourceLang

/**
 * icon holds the drawable resource id that IconNav takes as its id argument.
 */
data class BottomNavigationItem(
    val routs:String,
    val title:String,
    val icon:Int
)

const val Search = "Search"
const val Cart = "Cart"
const val Profile = "Profile"

@Composable
fun IconNav(tabColor:Color, id: Int) {
    // contentDescription is null, so the icon gives screen readers nothing.
    Icon(
        modifier = Modifier.width(26.dp),
        imageVector = ImageVector.vectorResource(id = id),
        contentDescription = null,
        tint = tabColor,
    )
}

/**
 * The titles are resolved once, when this top-level list is first initialised. The first tab uses
 * the literal "home", while the others use the constants above.
 */
var bottomNavigationItem = listOf(
    BottomNavigationItem(
        "home",
        stringResourceLang("home"),
        R.drawable.home,
    ),
    BottomNavigationItem(
        Search,
        stringResourceLang("search"),
        R.drawable.market,
    ),
    BottomNavigationItem(
        Cart,
        stringResourceLang("cart"),
        R.drawable.cart,
    ),
    BottomNavigationItem(
        Profile,
        stringResourceLang("profile"),
        R.drawable.user,
    ),
)
