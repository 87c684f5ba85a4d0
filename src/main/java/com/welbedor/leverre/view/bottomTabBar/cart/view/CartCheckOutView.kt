/*
 * Builds the cart checkout screen and the reusable cards that show orders. CartCheckOutView keeps
 * the note text and the chosen address in remembered state. It passes those same state holders to
 * the address field, the note field and the footer, which sit in one lazy list, so all three share
 * the same current values. KeyAndValueComponent places a label and a value at opposite ends of a
 * row, and both order cards reuse it. DropdownExample keeps its own open or closed flag and
 * reports a picked location through its callback, while OrderCartSmall and OrderCartBig render
 * order summaries of different detail.
 */
package com.welbedor.leverre.view.bottomTabBar.cart.view

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.outlined.ArrowDropDown
import androidx.compose.material3.DropdownMenu
import androidx.compose.material3.DropdownMenuItem
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

import com.welbedor.leverre.model.modelAPI.BusinessLocation
import com.welbedor.leverre.model.modelAPI.OrderData
import com.welbedor.leverre.view.bottomTabBar.home.stringResourceLang
import com.welbedor.leverre.view.component.CustomDiv
import com.welbedor.leverre.view.component.roundedRectangleShadowStroke
import com.welbedor.leverre.viewModel.MainViewModel

@Composable
fun CartCheckOutView(
  mainViewModel: MainViewModel,
  done: () -> Unit
) {
  val profile = mainViewModel.profile.collectAsState()
  // The note starts empty and survives recomposition, but it resets if this screen leaves the
  // composition.
  val textNote = remember { mutableStateOf("") }
  // Seeded once from the profile address on first composition; remember has no key, so a later
  // profile emission does not overwrite what the user picked, and a null profile or address gives
  // an empty string.
  val selectedLocation = remember { mutableStateOf(profile.value?.address ?: "") }

  val context = LocalContext.current

  LazyColumn(verticalArrangement = Arrangement.spacedBy(20.dp)) {
    item {
      // The call returns something that is then invoked with the lazy item scope `this`, so the
      // content is emitted inside this list item.
      OrderCartSmallItem(
        mainViewModel = mainViewModel
      )(this)
    }

    item {
      AddressFieldItem(
        selectedLocationState = selectedLocation
      )(this)
    }

    item {
      NoteFieldItem(
        textNoteState = textNote
      )(this)
    }

    item {
      // The footer receives the MutableState holders rather than their values, so it can read or
      // change the same note and address the fields above edit.
      CartCheckOutFooter(
        mainViewModel = mainViewModel,
        selectedLocation = selectedLocation,
        textNote = textNote,
        context = context,
        done = done
      )
    }
  }

}

@Composable
fun KeyAndValueComponent(
  key: String,
  value: String,
  styleKey: TextStyle = MaterialTheme.typography.titleLarge,
  styleValue: TextStyle = MaterialTheme.typography.titleLarge,
  colorKey: Color = Color.Unspecified,
  colorValue: Color = Color.Unspecified,
) {
  // SpaceBetween pushes the key to the start and the value to the end; each text is limited to one
  // line, so long values are cut instead of wrapping.
  Row(
    Modifier.fillMaxWidth(),
    horizontalArrangement = Arrangement.SpaceBetween,
    verticalAlignment = Alignment.CenterVertically
  ) {
    Text(
      style = styleKey,
      color = colorKey,
      text = key,
      maxLines = 1
    )
    Text(
      style = styleValue,
      color = colorValue,
      text = value,
      maxLines = 1
    )
  }
}

@Composable
fun DropdownExample(
  title: String,
  items: List<BusinessLocation>,
  location: BusinessLocation?,
  changed: (BusinessLocation) -> Unit
) {
  // Local to this composable and starts closed; the selected location is not stored here.
  val expanded = remember { mutableStateOf(false) }
  Row(
    modifier = Modifier
      .background(MaterialTheme.colorScheme.primary.copy(alpha = .25f))
      .padding(horizontal = 20.dp),
    verticalAlignment = Alignment.CenterVertically
  ) {
    Text(
      modifier = Modifier.width(80.dp),
      text = title,
      style = MaterialTheme.typography.titleMedium,
      textAlign = TextAlign.Center
    )
    Box(Modifier.fillMaxWidth().padding(8.dp)) {
      // Press to display the list
      Box(
        roundedRectangleShadowStroke()
          .clickable { expanded.value = true }
          .fillMaxWidth().padding(8.dp)
      ) {
        Row(
          verticalAlignment = Alignment.CenterVertically,
          horizontalArrangement = Arrangement.Center
        ) {
          Text(
            style = MaterialTheme.typography.bodyMedium,
            text = location?.name ?: "N/A",
            modifier = Modifier.weight(1f),
            textAlign = TextAlign.Center
          )
          Icon(
            imageVector = Icons.Outlined.ArrowDropDown,
            contentDescription = null
          )
        }
      }
      DropdownMenu(
        expanded = expanded.value,
        onDismissRequest = { expanded.value = false },
        modifier = Modifier.fillMaxWidth(),
      ) {
        // Each pick reports the item through changed and then closes the menu; an empty list opens
        // an empty menu, and a null name shows as blank text.
        items.forEach { item ->
          DropdownMenuItem(
            text = { Text(text = item.name ?: "") },
            onClick = {
              changed(item)
              expanded.value = false
            }
          )
        }
      }
    }
  }
}

@Composable
fun OrderCartSmall(
  date: String,
  state: String,
  total: String
) {
  Box(Modifier.padding(horizontal = 20.dp, vertical = 10.dp)) {
    Column(
      roundedRectangleShadowStroke()
        .padding(20.dp),
      verticalArrangement = Arrangement.spacedBy(20.dp)
    ) {
      Box() {
        KeyAndValueComponent(
          key = date,
          value = state,
          styleKey = MaterialTheme.typography.titleLarge,
          styleValue = MaterialTheme.typography.bodyMedium,
        )
      }

      CustomDiv()

      Box(Modifier.padding(horizontal = 20.dp)) {
        KeyAndValueComponent(
          key = stringResourceLang("total"),
          value = "$total EGP",
          styleKey = MaterialTheme.typography.bodyMedium,
          styleValue = MaterialTheme.typography.bodyMedium
        )
      }
    }
  }
}

@Composable
fun OrderCartBig(
  order: OrderData,
  name: String
) {
  Box(Modifier.padding(horizontal = 20.dp, vertical = 10.dp)) {
    Column(
      roundedRectangleShadowStroke()
        .padding(20.dp),
      verticalArrangement = Arrangement.spacedBy(20.dp)
    ) {
      Text(text = name,
        Modifier.fillMaxWidth(),
        fontSize = 20.sp,
        textAlign = TextAlign.Center,
        style = MaterialTheme.typography.bodyMedium
      )
      CustomDiv()
      // Both header rows use created_at as the key; this one pairs it with status, the next with
      // shipping_status. Null fields print as "null" through the string template.
      Box() {
        KeyAndValueComponent(
          key = "${order.created_at}",
          value = "${order.status}",
          styleKey = MaterialTheme.typography.titleLarge,
          styleValue = MaterialTheme.typography.bodyMedium,
        )
      }
      CustomDiv()
      Box() {
        KeyAndValueComponent(
          key = "${order.created_at}",
          value = "${order.shipping_status}",
          styleKey = MaterialTheme.typography.titleLarge,
          styleValue = MaterialTheme.typography.bodyMedium,
        )
      }
      CustomDiv()
      Column (
        modifier = Modifier.padding(horizontal = 20.dp),
        verticalArrangement = Arrangement.spacedBy(10.dp)
      ) {
        // A null sell_lines list renders no product rows.
        order.sell_lines?.forEach { lines ->
          Row (
            horizontalArrangement = Arrangement.spacedBy(5.dp),
            verticalAlignment = Alignment.CenterVertically
          ){
            Text(
              style = MaterialTheme.typography.bodyMedium,
              text = "${lines.quantity}",
            )
            Text(
              style = MaterialTheme.typography.titleSmall,
              text = "${lines.product?.name}",
              modifier = Modifier.weight(1f)
            )
            Text(
              style = MaterialTheme.typography.bodyMedium,
              text = "${(lines.unit_price ?: 0.0) * (lines.quantity ?: 0)} EGP",
              )
          }
        }
      }
      CustomDiv()
      Box(Modifier.padding(horizontal = 20.dp)) {
        KeyAndValueComponent(
          key = stringResourceLang("total"),
          value = "${order.final_total} EGP",
          styleKey = MaterialTheme.typography.bodyMedium,
          styleValue = MaterialTheme.typography.bodyMedium
        )
      }
      CustomDiv()
      Box(Modifier.padding(horizontal = 20.dp)) {
        KeyAndValueComponent(
          key = stringResourceLang("no"),
          value = "#${order.id}",
          styleKey = MaterialTheme.typography.bodyMedium,
          styleValue = MaterialTheme.typography.bodyMedium
        )
      }
      CustomDiv()
      // A null business_location prints "null", because the safe call yields null inside the
      // template.
      Text(
        text = "${order.business_location?.name}",
        Modifier.fillMaxWidth(),
        textAlign = TextAlign.Center,
        style = MaterialTheme.typography.titleSmall
      )
    }
  }
}
