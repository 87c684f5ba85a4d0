package com.welbedor.leverre.utility

import android.content.Context
import android.content.SharedPreferences

/**
 * The signed-in token, the chosen language and the chosen appearance, kept in SharedPreferences so
 * they survive a restart. init must run before the first read.
 */
object TokenManager {
    private lateinit var preferences: SharedPreferences

    fun init(context: Context) {
        preferences = context.applicationContext.getSharedPreferences("leverre", Context.MODE_PRIVATE)
    }

    val token: String?
        get() = preferences.getString("token", null)

    fun saveToken(token: String) {
        preferences.edit().putString("token", token).apply()
    }

    fun clearToken() {
        preferences.edit().remove("token").apply()
    }

    /**
     * The app starts in Arabic until a language is chosen.
     */
    var lang: String?
        get() = preferences.getString("lang", "ar")
        set(value) {
            preferences.edit().putString("lang", value).apply()
        }

    /**
     * true is dark, false is light and null follows the system.
     */
    val appear: Boolean?
        @JvmName("appear") get() = preferences.getString("appear", null)?.toBoolean()

    fun getAppear(): Boolean? = appear

    fun changAppear(value: Boolean?) {
        preferences.edit().putString("appear", value?.toString()).apply()
    }
}
