package com.ia.alimentoscinepolis.models.responses;

import com.google.gson.annotations.SerializedName;
import com.ia.alimentoscinepolis.base.BaseBean;

import java.util.List;

/**
 * The purchase promotions of a movie and cinema, with the image routes to build their picture
 * URLs. Both the app and the food module read this one class; the settings also carry its Routes.
 */
public class PurchasePromotionsResponse extends BaseBean {

    @SerializedName("promotions")
    private List<Promotions> promotions;

    @SerializedName("routes")
    private List<Routes> routes;

    public List<Promotions> getPromotions() {
        return promotions;
    }

    public List<Routes> getRoutes() {
        return routes;
    }

    public static class Promotions extends BaseBean {

        @SerializedName("name")
        private String name;

        @SerializedName("resource_name")
        private String resource_name;

        public String getName() {
            return name;
        }

        public String getResource_name() {
            return resource_name;
        }
    }

    /**
     * An image route: a code and the base path of each picture size.
     */
    public static class Routes extends BaseBean {

        @SerializedName("code")
        private String code;

        @SerializedName("sizes")
        private Sizes sizes;

        public String getCode() {
            return code;
        }

        public Sizes getSizes() {
            return sizes;
        }
    }

    public static class Sizes extends BaseBean {

        @SerializedName("small")
        private String small;

        @SerializedName("medium")
        private String medium;

        @SerializedName("large")
        private String large;

        @SerializedName("xlarge")
        private String xlarge;

        public String getSmall() {
            return small;
        }

        public String getMedium() {
            return medium;
        }

        public String getLarge() {
            return large;
        }

        public String getXlarge() {
            return xlarge;
        }
    }
}
