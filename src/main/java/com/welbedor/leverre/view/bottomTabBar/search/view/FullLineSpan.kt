package com.welbedor.leverre.view.bottomTabBar.search.view

import androidx.compose.foundation.lazy.grid.GridItemSpan
import androidx.compose.foundation.lazy.grid.LazyGridItemSpanScope

// Stretches the grid item over the whole line.
internal object FullLineSpan : Function1<LazyGridItemSpanScope, GridItemSpan> {

    override fun invoke(item: LazyGridItemSpanScope): GridItemSpan {
        // maxLineSpan is the column count, so with 2 columns this returns a span of 2.
        return GridItemSpan(item.maxLineSpan)
    }
}
