/*
 * Draws one cart line: the product image, a quantity prefix with the name, the unit price, the
 * line total, and a plus/minus column on the right. The quantity is never changed here. Taps are
 * passed to changeCount (true for plus, false for minus), so the caller keeps the count and
 * recomposes with the new countProduct. Null inputs are drawn as fallbacks, and any null number
 * counts as zero in the total.
 */
package com.welbedor.leverre.view.bottomTabBar.cart.view

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Add
import androidx.compose.material.icons.filled.Remove
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp
import com.welbedor.leverre.view.component.LoadImageProduct
import com.welbedor.leverre.view.component.roundedRectangleShadowStroke

@Composable
fun ProductItem(countProduct: Int?, price: Double?, avatar: String?, name: String?, unitName: String?, changeCount: (plus: Boolean) -> Unit) {
    Row(
        modifier = roundedRectangleShadowStroke(
            cornerRadius = 12.dp
        ),
        verticalAlignment = Alignment.CenterVertically,
        horizontalArrangement = Arrangement.Start
    ) {
        LoadImageProduct(
            avatar ?: "",
            modifier = Modifier
                .size(100.dp)
                .clip(RoundedCornerShape(8.dp))
        )
        // weight(1f) gives this column whatever width is left after the 100dp image and the 60dp
        // button column, so a long name is cut to one line instead of pushing the buttons off.
        Column(
            modifier = Modifier
                .padding(start = 8.dp)
                .weight(1f), verticalArrangement = Arrangement.Top, horizontalAlignment = Alignment.Start
        ) {
            Row(
                modifier = Modifier,
                verticalAlignment = Alignment.CenterVertically,
                horizontalArrangement = Arrangement.Start
            ){
                Text(text = "${countProduct ?: 0}x", color = MaterialTheme.colorScheme.primary, style = MaterialTheme.typography.titleMedium)
                Text(text = name ?: "", maxLines = 1, style = MaterialTheme.typography.titleLarge)
            }
            // The unit price goes through Double.toString with no rounding or currency, so 12.0
            // shows as "12.0".
            Text(text = price?.toString() ?: "", color = MaterialTheme.colorScheme.outline, style = MaterialTheme.typography.titleLarge)
            // The line total is worked out on each recomposition from the parameters, with null
            // read as zero. For example, price 12.5 and count 3 give "37.5", and a null price
            // gives "0.0".
            Text(text = "${(price ?: 0.0) * (countProduct ?: 0)}", color = MaterialTheme.colorScheme.primary, style = MaterialTheme.typography.titleLarge)
        }
        // The fixed 100dp height matches the image, so the two weight(1f) boxes split it into
        // equal halves of 50dp each.
        Column(modifier = Modifier.height(100.dp).width(60.dp), verticalArrangement = Arrangement.Top, horizontalAlignment = Alignment.Start) {
            Box(modifier = Modifier.clickable {
                changeCount(true)
            }.weight(1f)) {
                PlusBtn()
            }
            Box(modifier = Modifier.clickable{
                changeCount(false)
            }.weight(1f)) {
                MinusBtn()
            }
        }
    }
}

@Composable
fun MinusBtn() {
    // fillMaxSize fills the weighted Box it sits in, so the whole half-cell is coloured and
    // clickable.
    Box(modifier = Modifier
        .fillMaxSize()
        .background(MaterialTheme.colorScheme.onSecondary), contentAlignment = Alignment.Center){
        Icon(Icons.Default.Remove, "Minus", tint = Color.Gray.copy(alpha = 0.5f))
    }
}

@Composable
fun PlusBtn() {
    // Same layout as MinusBtn, but on the primary colour, which makes increase the stronger
    // action.
    Box(modifier = Modifier
        .fillMaxSize()
        .background(MaterialTheme.colorScheme.primary), contentAlignment = Alignment.Center){
        Icon(Icons.Default.Add, "Plus", tint = MaterialTheme.colorScheme.onPrimary)
    }
}
