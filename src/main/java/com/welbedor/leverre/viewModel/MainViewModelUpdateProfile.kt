/*
 * Applies a profile update: on success it stores the new profile, otherwise it sets the top-level
 * or nested message, then reports the outcome.
 */
package com.welbedor.leverre.viewModel

import com.welbedor.leverre.model.modelAPI.GlobalData
import com.welbedor.leverre.model.modelAPI.ProfileModel

fun MainViewModel.onUpdateProfileResult(
    data: GlobalData<ProfileModel>?,
    success: (Boolean) -> Unit
) {
    if (data?.isSuccess() == true) {
        _profile.value = data.data
    } else {
        _message.value = data?.message ?: data?.data?.message
        println(_message.value)
    }
    success(data?.isSuccess() == true)
}
