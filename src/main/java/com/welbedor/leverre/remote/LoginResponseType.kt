/*
 * Gson TypeToken subclass that keeps the full GlobalData of ProfileModel generic type at runtime,
 * despite erasure, for deserialization.
 */
package com.welbedor.leverre.remote

import com.google.gson.reflect.TypeToken
import com.welbedor.leverre.model.modelAPI.GlobalData
import com.welbedor.leverre.model.modelAPI.ProfileModel

class LoginResponseType : TypeToken<GlobalData<ProfileModel>>()
