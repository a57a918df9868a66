// Stand-in for the Lyft SDK's RideParams (lyft-android-sdk, not served here): the pickup,
// drop-off and ride type of a ride request.
package com.lyft.lyftbutton;

public class RideParams {
    private final double pickupLat;
    private final double pickupLng;
    private final double dropoffLat;
    private final double dropoffLng;
    private final RideTypeEnum rideTypeEnum;

    private RideParams(Builder builder) {
        pickupLat = builder.pickupLat;
        pickupLng = builder.pickupLng;
        dropoffLat = builder.dropoffLat;
        dropoffLng = builder.dropoffLng;
        rideTypeEnum = builder.rideTypeEnum;
    }

    public static class Builder {
        private double pickupLat;
        private double pickupLng;
        private double dropoffLat;
        private double dropoffLng;
        private RideTypeEnum rideTypeEnum = RideTypeEnum.CLASSIC;

        public Builder setPickupLocation(double latitude, double longitude) {
            pickupLat = latitude;
            pickupLng = longitude;
            return this;
        }

        public Builder setDropoffLocation(double latitude, double longitude) {
            dropoffLat = latitude;
            dropoffLng = longitude;
            return this;
        }

        public Builder setRideTypeEnum(RideTypeEnum rideTypeEnum) {
            this.rideTypeEnum = rideTypeEnum;
            return this;
        }

        public RideParams build() {
            return new RideParams(this);
        }
    }
}
