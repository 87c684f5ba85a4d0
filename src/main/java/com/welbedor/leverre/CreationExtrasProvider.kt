/*
 * Supplies CreationExtras for view model creation. It returns the producer's result when a
 * producer is given and returns non-null, and the activity's default extras otherwise.
 */
package com.welbedor.leverre

import androidx.activity.ComponentActivity
import androidx.lifecycle.viewmodel.CreationExtras

class CreationExtrasProvider(
    private val extrasProducer: Function0<CreationExtras?>?,
    private val activity: ComponentActivity
) : Function0<CreationExtras> {
    override operator fun invoke(): CreationExtras {
        if (extrasProducer != null) {
            val extras: CreationExtras? = extrasProducer.invoke()
            if (extras != null) {
                return extras
            }
        }

        return activity.defaultViewModelCreationExtras
    }
}
