/*
 * Replaces the slider list with the response data, or with an empty list when the data is missing.
 */
package com.welbedor.leverre.viewModel

import com.welbedor.leverre.model.modelAPI.GlobalData
import com.welbedor.leverre.model.modelAPI.SliderData

fun MainViewModel.onSliderResult(
    data: GlobalData<List<SliderData>>?,
) {
    _sliders.value = data?.data ?: emptyList()
}
