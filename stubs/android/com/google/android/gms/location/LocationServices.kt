// Stand-in for Google Play services' fused location provider, which is absent under Robolectric and
// off a device with Play services: only the members the app calls. The last known location comes
// from Android's LocationManager (the newest fix of the enabled providers); Task is the real one from
// play-services-tasks.
package com.google.android.gms.location

import android.annotation.SuppressLint
import android.content.Context
import android.location.Location
import android.location.LocationManager
import com.google.android.gms.tasks.Task
import com.google.android.gms.tasks.Tasks

object LocationServices {
    @JvmStatic
    fun getFusedLocationProviderClient(context: Context): FusedLocationProviderClient =
        FusedLocationProviderClient(context)
}

class FusedLocationProviderClient(private val context: Context) {
    val lastLocation: Task<Location?>
        @SuppressLint("MissingPermission")
        get() {
            val manager = context.getSystemService(LocationManager::class.java)
            val newest = manager.getProviders(true)
                .mapNotNull { manager.getLastKnownLocation(it) }
                .maxByOrNull { it.time }
            return Tasks.forResult(newest)
        }
}
