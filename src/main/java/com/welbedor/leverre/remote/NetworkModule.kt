/*
 * Builds the Retrofit ApiService, with Gson converting JSON bodies.
 */
package com.welbedor.leverre.remote

import com.welbedor.leverre.model.ApiService
import okhttp3.OkHttpClient
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory

object NetworkModule {
    /**
     * The supplier's server; the system property leverre.baseUrl points it elsewhere.
     */
    var baseUrl: String = System.getProperty("leverre.baseUrl") ?: "http://localhost:8080/"

    /**
     * Each call builds a new Retrofit and a new OkHttpClient and reads baseUrl at that moment, so
     * baseUrl must be set before the call.
     */
    fun provideServiceAPI(): ApiService = Retrofit.Builder()
        .baseUrl(baseUrl)
        .client(OkHttpClient())
        .addConverterFactory(GsonConverterFactory.create())
        .build()
        .create(ApiService::class.java)
}
