/*
 * Wraps the network ApiService in cold flows, and each flow calls one endpoint only when it is
 * collected. Successful calls emit the body or the raw response. Failures on login, register and
 * updateProfile are parsed with Gson into GlobalData<ProfileModel>. Failures on checkOut and
 * updateOrder become a failed isSuccess value. login and register store the returned token in
 * TokenManager, and later calls read it through tokenSet. Page counters advance only on success,
 * so callers reset them with clear or clearCustom before starting a new list.
 */
package com.welbedor.leverre.remote

import android.util.Log
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.welbedor.leverre.model.ApiService
import com.welbedor.leverre.model.modelAPI.GlobalData
import com.welbedor.leverre.model.modelAPI.ProfileModel
import com.welbedor.leverre.model.modelAPI.isSuccess
import com.welbedor.leverre.model.modelBody.ProfileUpdateRequest
import com.welbedor.leverre.model.modelBody.RequestBodyModel
import com.welbedor.leverre.utility.TokenManager
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.flow
import retrofit2.Response

/**
 * Authorization scheme prefix, including its trailing space.
 */
const val bearer = "Bearer "
/**
 * Top-level mutable language code; it starts as English.
 */
var lang = "en"


/**
 * A null token is ignored, so any token already stored stays in place.
 */
fun saveToken(token:String?){
    token?.let {
        TokenManager.saveToken(it)
    }
}

class ApiServiceImp {

    /**
     * Created once per instance, when the object is constructed.
     */
    internal val service: ApiService = NetworkModule.provideServiceAPI()
    /**
     * The page of getProducts. It is reset only by clear().
     */
    private var page = 1
    /**
     * Shared by getRecommendedProducts, getMostSellingProducts and getNewProducts. It is reset
     * only by clearCustom().
     */
    private var pageCustom = 1
    /**
     * Starts at 1, and nothing in this class advances or resets it.
     */
    internal var pageOrder = 1

    /**
     * The token is read on each call, so a token saved by login or register applies to every later
     * request; with no token, only the prefix is sent.
     */
    internal fun tokenSet() = "Bearer ${TokenManager.token ?: ""}"

    /**
     * A caught exception ends the flow after printing its stack trace, with nothing emitted.
     */
    suspend fun login(mobile: String) = flow {
        // Handle API call and processes globalData

        val response = service.login(mobile)
        // A null response counts as a failure.
        if (response?.isSuccessful == true) {
            // A missing body or token is saved as an empty string, replacing any earlier token.
            TokenManager.saveToken(response.body()?.token ?: "")
            emit(response.body())
        } else {
            // A parse failure is only logged here and emits nothing, so the collector receives no
            // value.
            try {
                val errorType =
                    object : TypeToken<GlobalData<ProfileModel>>() {}.type
                val errorResponse: GlobalData<ProfileModel> =
                    Gson().fromJson(response?.errorBody()!!.charStream(), errorType)
                emit(errorResponse)
            } catch (e: Exception) {
                Log.e("Tomas e", e.toString())
            }
        }
    }.catch {
        it.printStackTrace()
    }


    /**
     * Unlike login, error parsing here is not wrapped in try, so a bad error body reaches catch
     * and the flow ends without emitting.
     */
    suspend fun updateProfile(body: ProfileUpdateRequest) = flow {
        // Handle API call and processes result
        val response = service.updateProfile(
            token = tokenSet(),
            first_name = body.firstName,
            last_name = body.lastName,
            address = body.address,
            birthdate = body.birthdate,
            logo = body.logo,
        )
        println(response)
        if (response?.isSuccessful == true) {
            emit(response.body())
        } else {
            val errorType =
                object : TypeToken<GlobalData<ProfileModel>>() {}.type
            val errorResponse: GlobalData<ProfileModel> =
                Gson().fromJson(response?.errorBody()!!.charStream(), errorType)
            emit(errorResponse)
        }
    }.catch {
        it.printStackTrace()
    }


    /**
     * Works like login: the token is stored on success, and the error body is parsed as
     * GlobalData<ProfileModel> on failure.
     */
    suspend fun register(body: ProfileUpdateRequest) = flow {
        // Handle API call and processes result
        val response = service.register(
            first_name = body.firstName,
            last_name = body.lastName,
            mobile = body.mobile,
            address = body.address,
            birthdate = body.birthdate,
            province_id = body.province_id,
            area_id = body.area_id,
            business_type_id = body.business_type_id,
            logo = body.logo,
        )
        Log.d("Tomas", body.toString())
        if (response?.isSuccessful == true) {
            TokenManager.saveToken(response.body()?.token ?: "")
            emit(response.body())
        } else {
            val errorType =
                object : TypeToken<GlobalData<ProfileModel>>() {}.type
            val errorResponse: GlobalData<ProfileModel> =
                Gson().fromJson(response?.errorBody()!!.charStream(), errorType)
            emit(errorResponse)
        }
    }.catch {
        it.printStackTrace()
    }


    /**
     * Emits the service result as is, with no status check; exceptions are only printed.
     */
    suspend fun profile() = flow {

        emit(service.getProfile(tokenSet()))

    }.catch {
        it.printStackTrace()
    }


    suspend fun global() = flow {

        emit(service.getGlobals())

    }.catch {
        it.printStackTrace()
    }


    suspend fun slider() = flow {

        emit(service.getSliders())

    }.catch {
        it.printStackTrace()
    }


    /**
     * For example, the first successful call asks for page 1 and moves page to 2. A failed call
     * leaves page at 1, so the next collection retries the same page.
     */
    suspend fun getProducts(categoryId: Int?, keyword: String?) = flow {
        val response = service.getProducts(tokenSet(), categoryId, keyword, page)

        if (response?.isSuccess() == true) {
            page += 1
        }
        emit(response)
    }.catch {
        it.printStackTrace()
    }


    /**
     * pageCustom is shared, so after a successful call here moves it to 2, getRecommendedProducts
     * would ask for page 2 unless clearCustom runs first.
     */
    suspend fun getNewProducts() = flow {
        val response = service.getNewProducts(tokenSet(), pageCustom)

        if (response?.isSuccess() == true) {
            pageCustom += 1
        }
        emit(response)
    }.catch {
        it.printStackTrace()
    }


    suspend fun getRecommendedProducts() = flow {
        val response = service.getRecommendedProducts(tokenSet(), pageCustom)

        if (response?.isSuccess() == true) {
            pageCustom += 1
        }
        emit(response)

    }.catch {
        it.printStackTrace()
    }


    suspend fun getMostSellingProducts() = flow {
        val response = service.getMostSellingProducts(tokenSet(), pageCustom)
        if (response?.isSuccess() == true) {
            pageCustom += 1
        }
        emit(response)
    }.catch {
        it.printStackTrace()
    }


    /**
     * The success branch emits the whole Response, and the failure branch emits a Response too, so
     * collectors handle one type.
     */
    suspend fun checkOut(requestBodyModel: RequestBodyModel) = flow {

        val response = service
            .checkout(
                tokenSet(),
                requestBodyModel
            )
        if (response?.isSuccessful == true) {
            emit(response)
        } else {
            val errorType =
                object : TypeToken<ErrorResponse>() {}.type
            // When errorResponse is null, the message text below becomes "null".
            val errorResponse: ErrorResponse? =
                Gson().fromJson(response?.errorBody()?.charStream(), errorType)
            // Wraps the failure as a successful Response holding isSuccess(message, false, false),
            // matching the type of the success branch.
            val error = Response.success(
                isSuccess(
                    errorResponse?.data.toString(),
                    false,
                    false
                )
            )
            emit(error)
        }

    }.catch {
        it.printStackTrace()
    }


    /**
     * Exceptions go to handleUpdateOrderError, which emits a failed isSuccess, so a thrown error
     * still gives the collector a value.
     */
    suspend fun updateOrder(requestBodyModel: RequestBodyModel) = flow {

        val response = service.updateOrder(
            tokenSet(),
            requestBodyModel
        )

        Log.e("Tomas", requestBodyModel.toString())
        if (response?.isSuccessful == true) {
            emit(response.body())
        } else {
            val errorType =
                object : TypeToken<ErrorResponse>() {}.type
            val errorResponse: ErrorResponse? =
                Gson().fromJson(response?.errorBody()?.charStream(), errorType)
            emit(
                isSuccess(
                    errorResponse?.data.toString(),
                    false,
                    false
                )
            )
        }

    }.catch {
        handleUpdateOrderError(it)
    }


    /**
     * Emits the raw response with no status check.
     */
    suspend fun cancelOrder(id: String) = flow {

        val response = service.cancelOrder(tokenSet(), id)
        emit(response)
    }.catch {
        it.printStackTrace()
    }


    /**
     * Hands the flag, false by default, and this instance to emitOrders.
     */
    suspend fun getOrders(isNew: Boolean = false) = flow {
        emitOrders(isNew, this@ApiServiceImp)
    }.catch {
        it.printStackTrace()
    }

    /**
     * Call this before a new category or keyword search, so the next getProducts asks for page 1.
     */
    fun clear() {
        page = 1
    }

    /**
     * Resets the one counter shared by the new, recommended and most-selling lists.
     */
    fun clearCustom() {
        pageCustom = 1
    }
}
