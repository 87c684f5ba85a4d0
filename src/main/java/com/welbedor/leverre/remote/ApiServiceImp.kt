package com.welbedor.leverre.remote

import com.welbedor.leverre.utility.TokenManager

const val bearer = "Bearer "
var lang = "en"


/**
 * A null token never reaches TokenManager, so nothing is saved.
 */
fun saveToken(token:String?){
    token?.let {
        TokenManager.saveToken(it)
    }
}
