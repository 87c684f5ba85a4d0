/*
 * Declares the Retrofit endpoints of the shop backend as suspend functions: global data and
 * sliders, product lists, sign-in and registration, the profile, and order listing, checkout,
 * update and cancel. Calls for a signed-in user take the Authorization header value and send it
 * verbatim. Methods that return Response<...> hand non-2xx replies to the caller to inspect.
 * Methods that return a body type directly throw Retrofit's HttpException on those replies
 * instead. Paged lists come in a GlobalData envelope whose payload is another GlobalData holding
 * the list.
 */
package com.welbedor.leverre.model

import com.welbedor.leverre.model.modelAPI.GlobalData
import com.welbedor.leverre.model.modelAPI.Globals
import com.welbedor.leverre.model.modelAPI.OrderData
import com.welbedor.leverre.model.modelAPI.Product
import com.welbedor.leverre.model.modelAPI.ProfileModel
import com.welbedor.leverre.model.modelAPI.SliderData
import com.welbedor.leverre.model.modelAPI.isSuccess
import com.welbedor.leverre.model.modelBody.RequestBodyModel
import okhttp3.MultipartBody
import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.Field
import retrofit2.http.FormUrlEncoded
import retrofit2.http.GET
import retrofit2.http.Header
import retrofit2.http.Multipart
import retrofit2.http.POST
import retrofit2.http.Part
import retrofit2.http.Query

interface ApiService {
    @GET("globals")
    suspend fun getGlobals(): GlobalData<Globals>

    @GET("sliders")
    suspend fun getSliders(): GlobalData<List<SliderData>>


    /**
     * order_id goes in the URL query string, and this POST carries no body.
     */
    @POST("orders/cancel")
    suspend fun cancelOrder(
        @Header("Authorization") token: String,  // Token in the header
        @Query("order_id") order_id: String
    ): Response<isSuccess>


    /**
     * Retrofit leaves a null categoryId or keyword out of the URL, but page is always sent.
     */
    @GET("products")
    suspend fun getProducts(
        @Header("Authorization") token: String,
        @Query("category_id") categoryId: Int?,
        @Query("keyword") keyword: String?,
        @Query("page") page: Int
    ): GlobalData<GlobalData<List<Product>>>

    @FormUrlEncoded
    @POST("auth/login")
    suspend fun login(@Field("mobile") mobile: String): Response<GlobalData<ProfileModel>>


    /**
     * The NoData text part is always added, so the multipart body is never empty when logo is
     * null. OkHttp refuses to build a multipart body with no parts. The profile fields travel in
     * the query string, not as parts.
     */
    @Multipart
    @POST("auth/register")
    suspend fun register(
        @Part("NoData") text: String = "",
        @Query("business_id") business_id: String = "1",
        @Query("first_name") first_name: String,
        @Query("last_name") last_name: String,
        @Query("mobile") mobile: String,
        @Query("address") address: String,
        @Query("birthdate") birthdate: String,
        @Query("province_id") province_id: String,
        @Query("area_id") area_id: String,
        @Query("business_type_id") business_type_id: String,
        @Part logo: MultipartBody.Part?
    ): Response<GlobalData<ProfileModel>>

    @GET("me")
    suspend fun getProfile(
        @Header("Authorization") token: String
    ): GlobalData<ProfileModel>

    /**
     * Same shape as register: the fixed NoData part keeps the body non-empty, address is sent
     * under address_line_1, and a null logo adds no part.
     */
    @Multipart
    @POST("me")
    suspend fun updateProfile(
        @Part("NoData") text: String = "",
        @Header("Authorization") token: String,
        @Query("first_name") first_name: String,
        @Query("last_name") last_name: String,
        @Query("address_line_1") address: String,
        @Query("birthdate") birthdate: String,
        @Part logo: MultipartBody.Part?
    ): Response<GlobalData<ProfileModel>>


    @GET("products/recommended")
    suspend fun getRecommendedProducts(
        @Header("Authorization") token: String,
        @Query("page") page: Int
    ): GlobalData<GlobalData<List<Product>>>

    @GET("products/most-selling")
    suspend fun getMostSellingProducts(
        @Header("Authorization") token: String,
        @Query("page") page: Int
    ): GlobalData<GlobalData<List<Product>>>

    @GET("products/recent-products")
    suspend fun getNewProducts(
        @Header("Authorization") token: String,
        @Query("page") page: Int
    ): GlobalData<GlobalData<List<Product>>>


    /**
     * A null status is dropped from the query.
     */
    @GET("orders/my-orders")
    suspend fun getMyOrders(
        @Header("Authorization") token: String,
        @Query("status") status: String? = null, // Optional query param
        @Query("page") page: Int
    ): GlobalData<GlobalData<List<OrderData>>>


    /**
     * Retrofit's converter turns RequestBodyModel into the request body.
     */
    @POST("orders/checkout")
    suspend fun checkout(
        @Header("Authorization") token: String,  // Token in the header
        @Body requestBodyModel: RequestBodyModel
    ): Response<isSuccess>


    @POST("orders/update")
    suspend fun updateOrder(
        @Header("Authorization") token: String,  // Token in the header
        @Body requestBodyModel: RequestBodyModel
    ): Response<isSuccess>
}
