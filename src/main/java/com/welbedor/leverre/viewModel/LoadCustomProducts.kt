package com.welbedor.leverre.viewModel

import kotlinx.coroutines.flow.collectLatest

internal suspend fun MainViewModel.loadCustomProducts(type: Direction) {
    // Direction values not listed here load nothing.
    when (type) {
        Direction.MostSellingProducts -> {
            // Suspends until the flow ends; a newer emission cancels an unfinished save.
            _service.getMostSellingProducts().collectLatest { p1 ->
                saveDataCustom(p1)
            }

        }

        Direction.RecommendedProducts -> {
            _service.getRecommendedProducts().collectLatest { p1 ->
                saveDataCustom(p1)
            }


        }

        Direction.NewProducts -> {
            _service.getNewProducts().collectLatest { p1 ->
                saveDataCustom(p1)

            }

        }

        else -> {}

    }
}
