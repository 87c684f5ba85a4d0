/*
 * Shows a short summary of the current cart order as a lazy list item, built from today's date, a
 * localized status label and the view model's total.
 */
package com.welbedor.leverre.view.bottomTabBar.cart.view

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import com.welbedor.leverre.view.bottomTabBar.home.stringResourceLang
import com.welbedor.leverre.viewModel.MainViewModel
import java.time.LocalDate

internal class OrderCartSmallItem(
    private val mainViewModel: MainViewModel,
) : @Composable (LazyItemScope) -> Unit {

    @Composable
    override fun invoke(scope: LazyItemScope) {
        // Read on every recomposition, in ISO form: year, month and day joined by hyphens.
        val date = LocalDate.now().toString()
        val status = stringResourceLang("currently_order")
        // The total is converted to text with no currency or rounding applied.
        val totalPrice = mainViewModel.giveTotal().toString()
        OrderCartSmall(
            date = date,
            state = status,
            total = totalPrice
        )
    }
}
