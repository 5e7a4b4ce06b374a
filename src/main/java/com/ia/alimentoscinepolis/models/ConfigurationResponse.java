/*
 * Gson-mapped configuration: lists of module, filter, feature, payment and profile names, routes,
 * nested settings, purchase texts and a session time. Most fields take their JSON key from their
 * own names, which is why several use snake_case. privacyPolicy instead reads "privacy_policy"
 * through its annotation.
 */
package com.ia.alimentoscinepolis.models;

import com.google.gson.annotations.SerializedName;
import com.ia.alimentoscinepolis.base.BaseBean;
import com.ia.alimentoscinepolis.models.responses.PurchasePromotionsResponse;

import java.util.List;

public class ConfigurationResponse extends BaseBean {

    public static class Purchases extends BaseBean {
        public String terms;
        /**
         * Without this annotation, Gson would look for a key named "privacyPolicy" and leave the
         * field null.
         */
        @SerializedName("privacy_policy")
        public String privacyPolicy;
    }

    public int version;
    public List<String> modules;
    public List<String> filters;
    public List<String> features;
    public List<String> payment_methods;
    public List<String> profile;
    public List<PurchasePromotionsResponse.Routes> routes;
    public OtherSettings others;
    public RatingsReviews ratings_reviews;
    public Purchases purchases;
    /**
     * If the key is missing, this int stays 0 and the lists and objects stay null.
     */
    public int purchase_session_time;
    
}
