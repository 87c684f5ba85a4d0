/*
 * Gson TypeToken subclass that keeps the generic GlobalData<ProfileModel> type, which erasure
 * would otherwise lose at runtime.
 */
package com.welbedor.leverre.remote

import com.google.gson.reflect.TypeToken
import com.welbedor.leverre.model.modelAPI.GlobalData
import com.welbedor.leverre.model.modelAPI.ProfileModel

class ProfileResponseType : TypeToken<GlobalData<ProfileModel>>()
