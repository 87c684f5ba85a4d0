/*
 * Stores the inner data of a globals response; a null response sets globals to null.
 */
package com.welbedor.leverre.viewModel

import com.welbedor.leverre.model.modelAPI.GlobalData
import com.welbedor.leverre.model.modelAPI.Globals

@Suppress("warnings")
internal suspend fun MainViewModel.handleGlobals(data: GlobalData<Globals>?) {

    _globals.value = data?.data


}
