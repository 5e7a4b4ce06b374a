// Stand-in for Google Analytics (no registry serves a support-library copy): the ecommerce step of a hit.
package com.google.android.gms.analytics.ecommerce;

import java.util.HashMap;
import java.util.Map;

public class ProductAction {

    public static final String ACTION_CHECKOUT = "checkout";
    public static final String ACTION_PURCHASE = "purchase";

    private final Map<String, String> params = new HashMap<>();

    public ProductAction(String action) {
        params.put("&pa", action);
    }

    private ProductAction put(String key, Object value) {
        params.put(key, String.valueOf(value));
        return this;
    }

    public ProductAction setTransactionId(String id) {
        return put("&ti", id);
    }

    public ProductAction setTransactionAffiliation(String affiliation) {
        return put("&ta", affiliation);
    }

    public ProductAction setTransactionRevenue(double revenue) {
        return put("&tr", revenue);
    }

    public ProductAction setTransactionTax(double tax) {
        return put("&tt", tax);
    }

    public ProductAction setTransactionShipping(double shipping) {
        return put("&ts", shipping);
    }

    public ProductAction setTransactionCouponCode(String couponCode) {
        return put("&tcc", couponCode);
    }

    public ProductAction setCheckoutStep(int step) {
        return put("&cos", step);
    }

    public ProductAction setCheckoutOptions(String options) {
        return put("&col", options);
    }

    public Map<String, String> toParams() {
        return new HashMap<>(params);
    }
}
