package com.welbedor.leverre.viewModel

import com.welbedor.leverre.R
import com.welbedor.leverre.view.bottomTabBar.home.stringResourceLang

/**
 * Exhaustive when: a new Direction value needs a branch here and in DirectionIcon.
 */
fun DirectionName(type: Direction): String = when (type) {
    Direction.MostSellingProducts -> stringResourceLang("market")
    Direction.RecommendedProducts -> stringResourceLang("for_you")
    Direction.NewProducts -> stringResourceLang("fav")
}

fun DirectionIcon(type: Direction): Int = when (type) {
    Direction.MostSellingProducts -> R.drawable.marketitem
    Direction.RecommendedProducts -> R.drawable.foryou
    Direction.NewProducts -> R.drawable.fav
}
