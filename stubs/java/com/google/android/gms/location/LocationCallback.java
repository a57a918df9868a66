// Stand-in for play-services-location's LocationCallback: what FusedLocationProviderClient hands
// each location to.
package com.google.android.gms.location;

public abstract class LocationCallback {

    public void onLocationResult(LocationResult result) {
    }
}
