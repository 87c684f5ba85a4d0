/*
 * Adds the home tab's destinations to a NavGraphBuilder. There are two product-details routes that
 * find their product by list index: one indexes the view model's product flow, the other indexes
 * the productCustom list passed in. A direction screen lists productCustom. The order screens
 * reuse builders from the user package. Items are looked up by index each time a screen composes,
 * so the index in the route must still match the list it points into.
 */
package com.welbedor.leverre.view.bottomTabBar.home

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Scaffold
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.ui.Modifier
import androidx.navigation.NavGraphBuilder
import androidx.navigation.NavHostController
import androidx.navigation.NavType
import androidx.navigation.compose.composable
import androidx.navigation.navArgument
import com.welbedor.leverre.model.modelAPI.Product
import com.welbedor.leverre.view.bottomTabBar.home.view.ProductDetailsView
import com.welbedor.leverre.view.bottomTabBar.home.view.ProductShow
import com.welbedor.leverre.view.bottomTabBar.user.TabBarCustom
import com.welbedor.leverre.view.bottomTabBar.user.editOrderScreen
import com.welbedor.leverre.view.bottomTabBar.user.myOrderScreen
import com.welbedor.leverre.view.bottomTabBar.user.orderDetailsScreen
import com.welbedor.leverre.viewModel.Direction
import com.welbedor.leverre.viewModel.MainViewModel

/**
 * The screens the home grid opens: product details from the main list or from a direction's list,
 * a direction's list itself, and the orders.
 */
fun NavGraphBuilder.homeNavGraph(
    mainViewModel: MainViewModel,
    navController: NavHostController,
    productCustom: List<Product>
) {
    // A single Int argument shared by every index route. getInt gives 0 when the argument is
    // absent, and the ?: 0 covers a null Bundle.
    val index = listOf(navArgument("index") { type = NavType.IntType })
    composable("productDetails?index={index}", arguments = index) { entry ->
        val products by mainViewModel.product.collectAsState()
        // An index past the end shows nothing, because getOrNull returns null. For example, index
        // 7 of 6 products leaves the screen blank.
        products.getOrNull(entry.arguments?.getInt("index") ?: 0)?.let {
            ProductDetailsView(it, mainViewModel) { navController.popBackStack() }
        }
    }
    // productCustom is the list this graph was built with; no flow is read here.
    composable("productDetailsCustom?index={index}", arguments = index) { entry ->
        productCustom.getOrNull(entry.arguments?.getInt("index") ?: 0)?.let {
            ProductDetailsView(it, mainViewModel) { navController.popBackStack() }
        }
    }
    composable("direction?type={type}&name={name}") { entry ->
        val type = Direction.valueOf(entry.arguments?.getString("type") ?: "")
        Scaffold(topBar = {
            TabBarCustom(entry.arguments?.getString("name") ?: "") { navController.popBackStack() }
        }) { paddingValues ->
            Box(Modifier.padding(paddingValues)) {
                // ProductShow is given a callback that calls getCustomProduct for this type
                // without the second argument. directionClickAction has already requested the
                // first page with true before navigating here.
                ProductShow(productCustom, { mainViewModel.getCustomProduct(type) }) {
                    goToProduct(navController, it)
                }
            }
        }
    }
    // These three routes reuse the user tab's screen builders with this navController, so their
    // navigate and pop calls act on the home graph.
    composable("myOrder", content = myOrderScreen(mainViewModel, navController))
    composable("OrderDetails?index={index}", index, content = orderDetailsScreen(mainViewModel, navController))
    composable("editOrder?index={index}", index, content = editOrderScreen(mainViewModel, navController))
}
