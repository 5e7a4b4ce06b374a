/*
 * Configuration model read through public fields, mostly keyed by their snake_case names, with
 * nested objects for routes, ratings, purchases and other settings.
 */
package mx.com.ia.cinepolis4.models.responses;

import com.google.gson.annotations.SerializedName;
import com.ia.alimentoscinepolis.models.OtherSettings;
import com.ia.alimentoscinepolis.models.RatingsReviews;

import java.util.List;

import mx.com.ia.cinepolis4.models.BaseBean;

public class ConfigurationResponse extends BaseBean {
    public List<String> filters;
    public List<String> modules;
    public List<String> features;
    public List<String> payment_methods;
    public List<String> profile;
    public List<com.ia.alimentoscinepolis.models.responses.PurchasePromotionsResponse.Routes> routes;
    public RatingsReviews ratings_reviews;
    public Purchases purchases;
    public OtherSettings others;

    /**
     * Both ints are 0 when their keys are missing.
     */
    public int version, purchase_session_time;

    /**
     * Nested holder for the purchase terms text and the privacy policy, the latter read from the
     * privacy_policy key.
     */
    public static class Purchases extends BaseBean {
        public String terms;

        @SerializedName("privacy_policy")
        public String privacyPolicy;
    }

}
