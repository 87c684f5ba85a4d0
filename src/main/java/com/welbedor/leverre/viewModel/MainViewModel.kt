/*
 * Holds the app's shared screen state as read-only StateFlows: profile, theme, cart, product
 * lists, orders, sliders, globals and a message. It fills them by launching coroutines in
 * viewModelScope that collect flows from ApiServiceImp and pass each result to extension handlers
 * in this package, which write the internal backing flows. refresh runs from init and after login,
 * register, checkout and logout, and reloads everything. It also restarts the product list with no
 * category and an empty search. Product paging is guarded by _isLoading and productLoad:
 * clearProducts cancels the pending load and resets the flag before getProduct starts a new one,
 * and saveData clears the flag when a page arrives.
 */
package com.welbedor.leverre.viewModel

import android.util.Log
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.welbedor.leverre.R
import com.welbedor.leverre.model.modelAPI.Category
import com.welbedor.leverre.model.modelAPI.GlobalData
import com.welbedor.leverre.model.modelAPI.Globals
import com.welbedor.leverre.model.modelAPI.OrderData
import com.welbedor.leverre.model.modelAPI.Product
import com.welbedor.leverre.model.modelAPI.ProfileModel
import com.welbedor.leverre.model.modelAPI.SliderData
import com.welbedor.leverre.model.modelBody.ProductBody
import com.welbedor.leverre.model.modelBody.ProfileUpdateRequest
import com.welbedor.leverre.model.modelBody.RequestBodyModel
import com.welbedor.leverre.remote.ApiServiceImp
import com.welbedor.leverre.utility.TokenManager
import com.welbedor.leverre.view.bottomTabBar.home.stringResourceLang
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

/**
 * The when is an expression with no else branch, so a new Direction value will not compile until
 * both this function and DirectionIcon cover it.
 */
fun DirectionName(type: Direction): String = when (type) {
    Direction.MostSellingProducts -> stringResourceLang("market")
    Direction.RecommendedProducts -> stringResourceLang("for_you")
    Direction.NewProducts -> stringResourceLang("fav")
}

fun DirectionIcon(type: Direction): Int = when (type) {
    Direction.MostSellingProducts -> R.drawable.marketitem
    Direction.RecommendedProducts -> R.drawable.foryou
    Direction.NewProducts -> R.drawable.fav
}

class MainViewModel : ViewModel() {
    /**
     * Product and custom-product restarts call clear and clearCustom on this same instance before
     * loading again.
     */
    val _service = ApiServiceImp()

    /**
     * Set by getProduct and cleared by saveData or clearProducts, so only one product page request
     * is pending at a time.
     */
    private var _isLoading = false
    /**
     * Kept so clearProducts can cancel a page load still running for an earlier query.
     */
    private var productLoad: Job? = null

    /**
     * Internal so the result handlers in the other files of this package can write it; logout sets
     * it back to null.
     */
    internal val _profile =MutableStateFlow<ProfileModel?>(null)
    val profile = _profile.asStateFlow()

    private val _appIsDarkTheme = MutableStateFlow<Boolean?>(null)
    val appIsDarkTheme = _appIsDarkTheme.asStateFlow()

    /**
     * Written by the result handlers when a request fails, and reset by clearMessage.
     */
    internal val _message = MutableStateFlow<String?>(null)
    val message = _message.asStateFlow()

    private val _categoriesSelect = MutableStateFlow<Category?>(null)
    val categoriesSelect = _categoriesSelect.asStateFlow()

    private val _search = MutableStateFlow<String>("")
    val search = _search.asStateFlow()

    internal val _cart = MutableStateFlow<List<Product>>(emptyList())
    val cart = _cart.asStateFlow()

    internal val _globals = MutableStateFlow<Globals?>(null)
    val globals = _globals.asStateFlow()

    internal val _sliders = MutableStateFlow<List<SliderData>>(emptyList())
    val sliders = _sliders.asStateFlow()

    private val _product = MutableStateFlow<List<Product>>(emptyList())
    val product = _product.asStateFlow()

    private val _productCustom = MutableStateFlow<List<Product>>(emptyList())
    val productCustom = _productCustom.asStateFlow()

    internal val _order = MutableStateFlow<List<OrderData>>(emptyList())
    val order = _order.asStateFlow()

    init {
        Log.e("Sami","")
        refresh()
    }


    /**
     * clearProducts must run first: it resets _isLoading, otherwise getProduct would return early
     * while an old page is pending and the new search would never load.
     */
    fun changeSearch(value: String) {
        _search.value = value
        clearProducts()
        Log.e("Sami2", "No Not me2222S")
        getProduct()
    }

    fun changCategory(value: Category?) {
        _categoriesSelect.value = value
        clearProducts()
        Log.e("Sami2", "No Not me2222C")
        getProduct()
    }

    /**
     * Sums price times countProduct, with missing values counted as 0. For example, 12.5 × 2 plus
     * 3.0 × 4 gives 37.0.
     */
    fun giveTotal(all: Boolean = false): Double {
        return cart.value.sumOf { (it.price ?: 0.0) * (it.countProduct ?: 0) }

    }

    /**
     * On success, refresh reloads all state before the caller's callback runs.
     */
    fun login(mobile: String, success: (Boolean) -> Unit) {
        viewModelScope.launch {
            _service.login(mobile).collectLatest {
                onLoginResult(it) { ok ->
                    if (ok) refresh()
                    success(ok)
                }
            }
        }

    }

    /**
     * Stored through TokenManager as well, so the value refresh reads back stays the same.
     */
    fun changeApper(apper: Boolean?) {
        TokenManager.changAppear(apper)
        _appIsDarkTheme.value = apper
    }

    fun clearMessage() {
        _message.value = null
    }

    /**
     * Each load launches its own coroutine, so they run side by side with no fixed completion
     * order. Category and search are reset before getProduct reads them.
     */
    fun refresh() {

        _appIsDarkTheme.value = TokenManager.getAppear()
        global()
        slider()
        profile()
        getOrder(true)

        Log.e("Sami2", "No Not me222")
        clearProducts()
        _categoriesSelect.value = null
        _search.value = ""
        getProduct()
    }

    /**
     * Replaces any entry with the same id: the match is removed, or skipped by return@also when
     * none exists, then the product is appended. For example, [A(id 1), B(id 2)] plus A' with id 1
     * gives [B, A'].
     */
    fun addToCart(product: Product) {
        _cart.value.find {
            it.id == product.id
        }.also {
            _cart.value -= (it
                ?: return@also)
        }
        _cart.value += product
    }

    fun removeFromCart(product: Product) {
        _cart.value -= product
    }

    /**
     * Each cart line becomes a ProductBody priced with price_inc_tax. The minimum is checked
     * against giveTotal before any request, and defaults to 0.0 when globals are not loaded yet.
     */
    fun checkOut(address: String, note: String, success: (Boolean, String) -> Unit) {
        val min: Double = globals.value?.min_invoice_amount ?: 0.0
        val list = cart.value.map {
            ProductBody(
                it.variation, it.unit?.id,
                it.countProduct ?: 0, it.price_inc_tax ?: 0.0
            )
        }




        // Below the minimum no request is sent. For example, a minimum of 100.0 and a total of
        // 80.0 give success(false, "Minimum invoice amount is 100.0 EGP").
        if (giveTotal() < min) {
            return success(false, "Minimum invoice amount is ${min} EGP")
        }
        val model = RequestBodyModel(
            products = list,
            shipping_address = address,
            note = note
        )

        viewModelScope.launch {
            _service.checkOut(model).collectLatest {
                handleCheckOutResponse(it) { ok, message ->
                    if (ok) refresh()
                    success(ok, message)
                }
            }
        }
    }

    fun cancelOrder(id: Int, success: (Boolean) -> Unit) {
        viewModelScope.launch {
            _service.cancelOrder(id.toString()).collectLatest {
                // The caller reloads the orders after a successful cancel.
                handleCancelOrderResponse(it, success)
            }
        }
    }

    fun updateOrder(orderData: OrderData, wantUpdate: Map<Int, Int>, success: (Boolean, String) -> Unit) {
        val list =orderData.sell_lines?.map {
            ProductBody(variationId = it.product?.variation , unitId = it.product?.unit?.id ,wantUpdate[it.id] ?: it.quantity ?: 0, it.product?.price_inc_tax?:0.0)
        }
        Log.e("Sami",list.toString())
        val model = RequestBodyModel(
            order_id = orderData.id.toString(),
            shipping_address = orderData.shipping_address,
            note = orderData.note,
            products = list ?: emptyList()
        )

        viewModelScope.launch {
            _service.updateOrder(model).collectLatest {
                onUpdateOrderResult(it, success)
            }
        }
    }

    /**
     * index must be valid for the cart, or list[index] throws. A null countProduct gives 0 and
     * removes the item. A new count is kept only if it is strictly below quantity and at most
     * max_sell_quantity, with null limits taken as 0. For example, quantity 5 and count 4 plus one
     * gives 5, which is rejected.
     */
    fun editCountCard(index: Int, isPlus: Boolean) {
        val list =_cart.value.toMutableList()
        val number =list[index].countProduct?.plus(if(isPlus)1 else -1)?:0
        if (number>0){
            if (number<(list[index].quantity?:0)&&number <= (list[index].max_sell_quantity?:0)) {
                list[index] =list[index].copy(countProduct = number)
                _cart.value = list
            }
        }else {
            removeFromCart(list[index])
        }

    }

    fun updateProfile(body: ProfileUpdateRequest, sucess: (Boolean) -> Unit) {
        viewModelScope.launch {
            _service.updateProfile(body).collectLatest {
                // Only the profile is replaced here, not the full refresh.
                onUpdateProfileResult(it, sucess)
            }
        }
    }

    /**
     * Unlike login, the caller is told the result before refresh starts.
     */
    fun register(body: ProfileUpdateRequest, sucess: (Boolean) -> Unit) {
        viewModelScope.launch {
            _service.register(body).collectLatest {
                onRegisterResult(it) { ok ->
                    sucess(ok)
                    if (ok) refresh()
                }
            }
        }
    }

    /**
     * The token and profile are cleared before refresh, so the reloads start from a logged-out
     * state.
     */
    fun logout( ) {
        TokenManager.clearToken()
        _profile.value = null
        refresh()
    }

    private fun profile() {
        viewModelScope.launch {
            // On failure nothing is emitted, so the previously loaded profile stays in place.
            _service.profile().collectLatest {
                onProfileResult(it)
            }
        }
    }

    private fun global() {
        viewModelScope.launch {
            _service.global().collectLatest {
                handleGlobals(it)
            }
        }
    }

    private fun slider() {
        viewModelScope.launch {
            _service.slider().collectLatest {
                onSliderResult(it)
            }
        }
    }

    /**
     * A new query starts from page 1: a page load still pending for the old one is dropped.
     */
    private fun clearProducts() {
        // A cancelled load never reaches saveData, so the flag is reset here; otherwise getProduct
        // would stay blocked.
        productLoad?.cancel()
        _isLoading = false
        _service.clear()
    }

    /**
     * Category id and search are read when the call is made. Calls made while a page is pending
     * are ignored, so repeated triggers do not request duplicate pages.
     */
    fun getProduct() {
        if (_isLoading) return
        _isLoading = true
        productLoad = viewModelScope.launch {
            _service.getProducts(
                categoriesSelect.value?.id,
                search.value
            ).collectLatest {
                saveData(it)
            }
        }
    }

    internal fun saveData(response: GlobalData<GlobalData<List<Product>>>?) {
        Log.e("Sami",_product.value.size.toString())
        // Cleared for every response, including failures, so the next page can be requested; a
        // failed response leaves the list unchanged.
        _isLoading = false
        if (response != null && response.isSuccess()) {
            // The first page replaces the list, later pages are appended.
            if (response.data?.meta?.current_page == 1) {
                Log.e("Sami2", "No Not me")
                _product.value = response.data?.data ?: emptyList()
            } else {
                _product.value += response.data?.data ?: emptyList()
            }
        }
    }

    /**
     * isNew clears the service's custom-product state first. There is no loading guard here, so
     * each call starts its own request.
     */
    fun getCustomProduct(type: Direction, isNew: Boolean = false) {
        if (isNew)
            _service.clearCustom()

        viewModelScope.launch {
            loadCustomProducts(type)
        }
    }

    /**
     * Same rule as saveData, applied to productCustom: page 1 replaces the list and later pages
     * are appended.
     */
    internal fun saveDataCustom(response: GlobalData<GlobalData<List<Product>>>?) {
        Log.e("Sami", response?.data?.data.toString())
        if (response != null && response.isSuccess()) {
            if (response.data?.meta?.current_page == 1) {
                _productCustom.value = response.data?.data ?: emptyList()
            } else {
                _productCustom.value += response.data?.data ?: emptyList()
            }
        }
    }

    /**
     * refresh and onUpdateOrderResult pass true to start again from the first page.
     */
    fun getOrder(isNew: Boolean = false) {
        viewModelScope.launch {
            // The first page replaces the list, later pages are appended.
            _service.getOrders(isNew).collectLatest {
                handleOrderPage(it)
            }
        }
    }

}
