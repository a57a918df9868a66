// Stand-in for play-services-location's LocationSettingsRequest: what SettingsClient checks (the
// device's location being on, whatever the requests).
package com.google.android.gms.location;

public final class LocationSettingsRequest {

    public static final class Builder {

        public Builder addLocationRequest(LocationRequest request) {
            return this;
        }

        public LocationSettingsRequest build() {
            return new LocationSettingsRequest();
        }
    }
}
