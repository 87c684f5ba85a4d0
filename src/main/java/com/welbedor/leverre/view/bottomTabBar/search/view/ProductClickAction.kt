/*
 * Binds a grid index to productClicked so the click handler takes no arguments.
 */
package com.welbedor.leverre.view.bottomTabBar.search.view

internal class ProductClickAction(
    private val productClicked: Function1<Int, Unit>,
    private val index: Int
) : Function0<Unit> {

    override fun invoke() {
        productClicked.invoke(index)
    }
}
