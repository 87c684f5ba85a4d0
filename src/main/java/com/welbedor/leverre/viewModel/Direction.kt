/*
 * Lists three product groupings: most selling, recommended and new.
 */
package com.welbedor.leverre.viewModel

enum class Direction {
    MostSellingProducts,
    RecommendedProducts,
    NewProducts,
}
