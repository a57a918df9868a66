// Stand-in for play-services-location's LocationRequest: FusedLocationProviderClient passes the
// interval and smallest displacement on to LocationManager and counts the number of updates; the
// other settings have no LocationManager counterpart and are accepted only.
package com.google.android.gms.location;

public final class LocationRequest {

    public static final int PRIORITY_BALANCED_POWER_ACCURACY = 102;

    private long interval = 3600000L;
    private float smallestDisplacement;
    private int numUpdates = Integer.MAX_VALUE;

    public static LocationRequest create() {
        return new LocationRequest();
    }

    public LocationRequest setInterval(long millis) { interval = millis; return this; }
    public LocationRequest setFastestInterval(long millis) { return this; }
    public LocationRequest setPriority(int priority) { return this; }
    public LocationRequest setSmallestDisplacement(float meters) { smallestDisplacement = meters; return this; }
    public LocationRequest setMaxWaitTime(long millis) { return this; }
    public LocationRequest setExpirationDuration(long millis) { return this; }
    public LocationRequest setNumUpdates(int numUpdates) { this.numUpdates = numUpdates; return this; }

    public long getInterval() { return interval; }
    public float getSmallestDisplacement() { return smallestDisplacement; }
    public int getNumUpdates() { return numUpdates; }
}
