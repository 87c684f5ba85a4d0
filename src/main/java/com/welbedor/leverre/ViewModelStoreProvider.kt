/*
 * Each invocation returns the activity's view model store, so callers can take it lazily as a
 * function.
 */
package com.welbedor.leverre

import androidx.activity.ComponentActivity
import androidx.lifecycle.ViewModelStore

class ViewModelStoreProvider(private val activity: ComponentActivity) : Function0<ViewModelStore> {
    override fun invoke(): ViewModelStore {
        return activity.viewModelStore
    }
}
