/*
 * Builds the user tab's menu: string keys naming each destination, the itemsUser list that pairs a
 * key with a localized title and a drawable, and a composable that draws one entry as a card.
 * UserCardComponent reads only an item's icon and title, so routs and auth are left for the caller
 * to act on. Each card shows a tinted icon tile, then the title, then a trailing chevron pushed to
 * the row's end. The card sets no click handling of its own.
 */
package com.welbedor.leverre.view.bottomTabBar.user.view

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.ArrowForwardIos
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.unit.dp

import com.welbedor.leverre.R
import com.welbedor.leverre.view.IconNav
import com.welbedor.leverre.view.bottomTabBar.home.stringResourceLang
import com.welbedor.leverre.view.component.roundedRectangleShadowStroke

/**
 * These keys are stored in UserCardItem.routs; string equality on them is case-sensitive, so
 * "Notification" and "notification" would count as different keys.
 */
const val myOrder = "myOrder"
const val aboutUs  = "about_us"
const val contactUs  = "contact_us"
const val changeLanguage  = "changeLanguage"
const val changeAppearance  = "changeAppearance"
const val changePassword  = "changePassword"
const val notification  = "Notification"
const val complaints  = "complaints"
const val updateProfile  = "updateProfile"
const val login  = "Login"
const val register  = "register"

/**
 * Rebuilt on each read, so the titles follow the chosen language; only the profile and order
 * entries set auth to true.
 */
val itemsUser get() = listOf(
    UserCardItem(updateProfile,stringResourceLang("edit_profile"), R.drawable.profile, true),
    UserCardItem(myOrder,stringResourceLang("my_order"), R.drawable.mtorder, true),
    UserCardItem(contactUs,stringResourceLang("contact_us"), R.drawable.coutetus),
    UserCardItem(complaints,stringResourceLang("complaints"), R.drawable.couplain),
    UserCardItem(changeLanguage,stringResourceLang("change_language"), R.drawable.translation),
    UserCardItem(changeAppearance,stringResourceLang("change_appearance"),R.drawable.appearance),
    UserCardItem(aboutUs,stringResourceLang("about_us"),R.drawable.aboutus),
)

/**
 * Stateless: everything it shows comes from item and the current MaterialTheme.
 */
@Composable
fun UserCardComponent(item: UserCardItem) {
    // The shared shadow-and-stroke modifier comes first, so the 15dp padding sits inside the card
    // outline rather than around it.
    Row(
        modifier = roundedRectangleShadowStroke()
            .padding(vertical = 15.dp, horizontal = 15.dp),
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.CenterVertically) {

        // The background comes before padding and size, so the 10% primary tint fills the whole
        // tile: 20dp of content plus 10dp on each side gives a 40dp square with 8dp corners.
        Box(
            modifier = Modifier
                .background(
                    color = MaterialTheme.colorScheme.primary.copy(alpha = 0.1f),
                    shape = RoundedCornerShape(8.dp)
                )
                .padding(10.dp)
                .size(20.dp),
            contentAlignment = Alignment.Center
        ){
           // Draws item.icon through IconNav in onBackground, the same color as the title text.
           IconNav(MaterialTheme.colorScheme.onBackground,item.icon)
        }

        // This 10dp gap separates the 40dp icon tile from the title.
        Spacer(Modifier.width(10.dp))
        Text(
            text = stringResourceLang(item.title),
            color = MaterialTheme.colorScheme.onBackground,
            style = MaterialTheme.typography.labelMedium
        )
        // The weighted spacer takes all leftover width, so the chevron stays at the end edge
        // whatever the title's length.
        Spacer(Modifier.weight(1f))
         // The auto-mirrored arrow flips in right-to-left layouts. It is decorative, so it has a
         // null content description, and it is drawn in the outline color at half opacity.
         Image(
                     imageVector = Icons.AutoMirrored.Filled.ArrowForwardIos,
                     contentDescription = null,
                     modifier = Modifier.size(16.dp),
                     colorFilter = ColorFilter.tint(MaterialTheme.colorScheme.outline.copy(.5f)),
                 )
    }
}
