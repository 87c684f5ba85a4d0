/*
 * File-private helper that writes a throwable's text to the Android error log.
 */
package com.welbedor.leverre.remote

import android.util.Log

private fun logSliderError(e: Throwable) {
    Log.e("Asem", e.toString())
}
