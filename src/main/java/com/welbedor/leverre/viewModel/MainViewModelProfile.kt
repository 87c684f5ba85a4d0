/*
 * Replaces the profile with the response data, so a null response clears it.
 */
package com.welbedor.leverre.viewModel

import com.welbedor.leverre.model.modelAPI.GlobalData
import com.welbedor.leverre.model.modelAPI.ProfileModel

fun MainViewModel.onProfileResult(data: GlobalData<ProfileModel>?) {
    _profile.value = data?.data
}
