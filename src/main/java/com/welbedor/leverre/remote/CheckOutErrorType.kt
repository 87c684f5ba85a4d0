/*
 * Empty Gson TypeToken subclass that keeps the ErrorResponse type available at runtime for
 * deserialization.
 */
package com.welbedor.leverre.remote

import com.google.gson.reflect.TypeToken

class CheckOutErrorType : TypeToken<ErrorResponse>()
