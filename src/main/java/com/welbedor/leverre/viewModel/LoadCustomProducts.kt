/*
 * Picks one of three product feeds by Direction and passes each emitted page to saveDataCustom;
 * other directions do nothing.
 */
package com.welbedor.leverre.viewModel

import kotlinx.coroutines.flow.collectLatest

internal suspend fun MainViewModel.loadCustomProducts(type: Direction) {
    when (type) {
        Direction.MostSellingProducts -> {
            // collectLatest suspends until the flow ends and cancels an unfinished save when a
            // newer page arrives.
            _service.getMostSellingProducts().collectLatest { page ->
                saveDataCustom(page)
            }

        }

        Direction.RecommendedProducts -> {
            _service.getRecommendedProducts().collectLatest { page ->
                saveDataCustom(page)
            }


        }

        Direction.NewProducts -> {
            _service.getNewProducts().collectLatest { page ->
                saveDataCustom(page)

            }

        }

        else -> {}

    }
}
