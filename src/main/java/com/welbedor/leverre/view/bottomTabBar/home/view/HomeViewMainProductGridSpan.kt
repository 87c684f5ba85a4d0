/*
 * Span function that makes a lazy grid item take every column of its line, so it sits alone in
 * that row.
 */
package com.welbedor.leverre.view.bottomTabBar.home.view

import androidx.compose.foundation.lazy.grid.GridItemSpan
import androidx.compose.foundation.lazy.grid.LazyGridItemSpanScope

internal object HomeViewMainProductGridSpan:(LazyGridItemSpanScope)->GridItemSpan{
    override fun invoke(item: LazyGridItemSpanScope): GridItemSpan {
        return GridItemSpan(item.maxLineSpan)
    }
}
