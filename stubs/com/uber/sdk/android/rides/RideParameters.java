// Stand-in for the Uber rides SDK (no registry serves it): the product, pickup and drop-off of a ride, which the stand-in button does not use.
package com.uber.sdk.android.rides;

public class RideParameters {

    private RideParameters() {
    }

    public static class Builder {

        public Builder setProductId(String productId) {
            return this;
        }

        public Builder setPickupLocation(Double latitude, Double longitude, String nickname, String address) {
            return this;
        }

        public Builder setDropoffLocation(Double latitude, Double longitude, String nickname, String address) {
            return this;
        }

        public RideParameters build() {
            return new RideParameters();
        }
    }
}
