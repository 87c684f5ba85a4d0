package com.welbedor.leverre.viewModel

import com.welbedor.leverre.model.modelAPI.GlobalData
import com.welbedor.leverre.model.modelAPI.ProfileModel

fun MainViewModel.onRegisterResult(
    data: GlobalData<ProfileModel>?,
    success: (Boolean) -> Unit
) {
    // A null response counts as failure, so the callback then reports false.
    if (data?.isSuccess() == true) {
        _profile.value = data.data
    } else {
        // Extract message from either the top-level data or the nested data object
        _message.value = data?.message ?: data?.data?.message
        println(_message.value)
    }
    println(data)
    // Runs after the profile or message is set, in both outcomes.
    success(data?.isSuccess() == true)
}
