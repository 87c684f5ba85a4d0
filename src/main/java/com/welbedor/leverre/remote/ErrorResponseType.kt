/*
 * Reusable Gson TypeToken subclass carrying the ErrorResponse type for deserialization.
 */
package com.welbedor.leverre.remote

import com.google.gson.reflect.TypeToken

class ErrorResponseType : TypeToken<ErrorResponse>()
