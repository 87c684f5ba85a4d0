// Replacement for the compose-material-dialogs date picker: hands on to material3's DatePicker and
// reports each date the user picks.
package com.vanpra.composematerialdialogs.datetime.date

import androidx.compose.material3.DatePicker
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.SelectableDates
import androidx.compose.material3.Text
import androidx.compose.material3.rememberDatePickerState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import com.vanpra.composematerialdialogs.MaterialDialogScope
import java.time.LocalDate

private const val DAY = 86_400_000L

@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun MaterialDialogScope.datepicker(
    initialDate: LocalDate = LocalDate.now(),
    title: String = "",
    allowedDateValidator: (LocalDate) -> Boolean = { true },
    onDateChange: (LocalDate) -> Unit = {}
) {
    val initial = initialDate.toEpochDay() * DAY
    val state = rememberDatePickerState(
        initialSelectedDateMillis = initial,
        selectableDates = object : SelectableDates {
            override fun isSelectableDate(utcTimeMillis: Long) =
                allowedDateValidator(LocalDate.ofEpochDay(Math.floorDiv(utcTimeMillis, DAY)))
        }
    )
    DatePicker(state, title = { Text(title) })
    // The stub reports each pick at once, except one equal to initialDate, while the library by
    // default calls onDateChange only when the positive button is pressed.
    LaunchedEffect(state.selectedDateMillis) {
        state.selectedDateMillis?.takeIf { it != initial }?.let {
            onDateChange(LocalDate.ofEpochDay(Math.floorDiv(it, DAY)))
        }
    }
}
