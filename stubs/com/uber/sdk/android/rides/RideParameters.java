// Stand-in for the Uber rides SDK (no registry serves it): the product, pickup and drop-off of a ride.
package com.uber.sdk.android.rides;

public class RideParameters {

    private final String productId;
    private final Place pickup;
    private final Place dropoff;

    private RideParameters(String productId, Place pickup, Place dropoff) {
        this.productId = productId;
        this.pickup = pickup;
        this.dropoff = dropoff;
    }

    public String getProductId() {
        return productId;
    }

    public Place getPickup() {
        return pickup;
    }

    public Place getDropoff() {
        return dropoff;
    }

    public static final class Place {
        public final Double latitude;
        public final Double longitude;
        public final String nickname;
        public final String address;

        Place(Double latitude, Double longitude, String nickname, String address) {
            this.latitude = latitude;
            this.longitude = longitude;
            this.nickname = nickname;
            this.address = address;
        }
    }

    public static class Builder {

        private String productId;
        private Place pickup;
        private Place dropoff;

        public Builder setProductId(String productId) {
            this.productId = productId;
            return this;
        }

        public Builder setPickupLocation(Double latitude, Double longitude, String nickname, String address) {
            pickup = new Place(latitude, longitude, nickname, address);
            return this;
        }

        public Builder setDropoffLocation(Double latitude, Double longitude, String nickname, String address) {
            dropoff = new Place(latitude, longitude, nickname, address);
            return this;
        }

        public RideParameters build() {
            return new RideParameters(productId, pickup, dropoff);
        }
    }
}
