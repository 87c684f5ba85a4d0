/*
 * Menu entry data: route key, title, drawable resource id, auth flag defaulting false.
 */
package com.welbedor.leverre.view.bottomTabBar.user.view

data class UserCardItem(val routs: String ,val title: String,  val icon: Int,
val auth: Boolean = false )
