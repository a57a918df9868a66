// Stand-in for Uber rides-android's RideParameters (not served here): the pickup and drop-off
// of a ride request.
package com.uber.sdk.android.rides;

public class RideParameters {
    private final Double pickupLatitude;
    private final Double pickupLongitude;
    private final String pickupNickname;
    private final String pickupAddress;
    private final Double dropoffLatitude;
    private final Double dropoffLongitude;
    private final String dropoffNickname;
    private final String dropoffAddress;

    private RideParameters(Builder builder) {
        pickupLatitude = builder.pickupLatitude;
        pickupLongitude = builder.pickupLongitude;
        pickupNickname = builder.pickupNickname;
        pickupAddress = builder.pickupAddress;
        dropoffLatitude = builder.dropoffLatitude;
        dropoffLongitude = builder.dropoffLongitude;
        dropoffNickname = builder.dropoffNickname;
        dropoffAddress = builder.dropoffAddress;
    }

    /**
     * Only pickup and drop-off can be set, and nothing reads them back. The rides-android builder
     * also takes a product ID and a pickup at the rider's location, and its RideParameters has
     * getters.
     */
    public static class Builder {
        private Double pickupLatitude;
        private Double pickupLongitude;
        private String pickupNickname;
        private String pickupAddress;
        private Double dropoffLatitude;
        private Double dropoffLongitude;
        private String dropoffNickname;
        private String dropoffAddress;

        public Builder setPickupLocation(Double latitude, Double longitude, String nickname, String address) {
            pickupLatitude = latitude;
            pickupLongitude = longitude;
            pickupNickname = nickname;
            pickupAddress = address;
            return this;
        }

        public Builder setDropoffLocation(Double latitude, Double longitude, String nickname, String address) {
            dropoffLatitude = latitude;
            dropoffLongitude = longitude;
            dropoffNickname = nickname;
            dropoffAddress = address;
            return this;
        }

        public RideParameters build() {
            return new RideParameters(this);
        }
    }
}
