/*
 * Turns fused location updates into LiveData that runs only while observed. onActive checks the
 * fine-location permission, then the location settings for the built request, and only then
 * requests updates on the main looper; onInactive removes them. The one callback object is shared
 * by request and removal, so the removal matches what was registered. create is the only way to
 * build one.
 */
package com.evmeria.camfind.utils

import android.Manifest
import android.content.Context
import android.content.pm.PackageManager
import android.location.Location
import android.os.Looper
import androidx.core.content.ContextCompat
import androidx.lifecycle.LiveData
import com.google.android.gms.common.api.ApiException
import com.google.android.gms.location.LocationCallback
import com.google.android.gms.location.LocationRequest
import com.google.android.gms.location.LocationResult
import com.google.android.gms.location.LocationServices
import com.google.android.gms.location.LocationSettingsRequest

/**
 * The device's location from the fused location provider, while observed. Missing permission and
 * location settings that need a change are reported to onError instead. The context is used only
 * once observed, so an activity may make one before it is attached.
 */
class LocationLiveData private constructor(
    private val context: Context,
    private val request: LocationRequest,
    private val onError: OnErrorCallback
) : LiveData<Location>() {

    interface OnErrorCallback {
        fun onPermissionsMissing()
        fun onLocationSettingsException(e: ApiException)
    }

    /**
     * Built on first use and from the application context, so the client does not keep the context
     * passed in.
     */
    private val client by lazy { LocationServices.getFusedLocationProviderClient(context.applicationContext) }

    private val callback = object : LocationCallback() {
        override fun onLocationResult(result: LocationResult?) {
            // Updates arrive on the main looper, so the value can be set directly; a result with
            // no last location leaves the value as it was.
            result?.lastLocation?.let { value = it }
        }
    }

    override fun onActive() {
        if (ContextCompat.checkSelfPermission(context, Manifest.permission.ACCESS_FINE_LOCATION) != PackageManager.PERMISSION_GRANTED) {
            onError.onPermissionsMissing()
            return
        }
        LocationServices.getSettingsClient(context)
            .checkLocationSettings(LocationSettingsRequest.Builder().addLocationRequest(request).build())
            .addOnSuccessListener {
                // The settings check answers later; if every observer left meanwhile, onInactive
                // has already run and nothing would remove updates requested now.
                if (hasActiveObservers()) client.requestLocationUpdates(request, callback, Looper.getMainLooper())
            }
            .addOnFailureListener { e ->
                if (e is ApiException) onError.onLocationSettingsException(e)
            }
    }

    override fun onInactive() {
        client.removeLocationUpdates(callback)
    }

    companion object {
        fun create(
            context: Context,
            interval: Long,
            fastestInterval: Long,
            priority: Int,
            smallestDisplacement: Float,
            maxWaitTime: Long,
            expiration: Long,
            numUpdates: Int,
            onError: OnErrorCallback
        ): LiveData<Location> {
            val request = LocationRequest.create()
                .setInterval(interval)
                .setFastestInterval(fastestInterval)
                .setPriority(priority)
                .setSmallestDisplacement(smallestDisplacement)
                .setMaxWaitTime(maxWaitTime)
                .setExpirationDuration(expiration)
                .setNumUpdates(numUpdates)
            // Typed as LiveData so callers cannot set the value themselves.
            return LocationLiveData(context, request, onError)
        }
    }
}
