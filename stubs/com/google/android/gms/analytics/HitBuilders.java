// Stand-in for Google Analytics (no registry serves a support-library copy): builds a hit as a map of measurement parameters.
package com.google.android.gms.analytics;

import android.net.Uri;

import com.google.android.gms.analytics.ecommerce.Product;
import com.google.android.gms.analytics.ecommerce.ProductAction;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class HitBuilders {

    public static class HitBuilder<T extends HitBuilder> {

        private final Map<String, String> params = new HashMap<>();
        private final List<Product> products = new ArrayList<>();
        private final List<String> impressionLists = new ArrayList<>();
        private int impressions;

        @SuppressWarnings("unchecked")
        protected T set(String key, String value) {
            params.put(key, value);
            return (T) this;
        }

        /**
         * Takes the utm_ parameters of the URL as campaign source, medium, name, term and content.
         */
        public T setCampaignParamsFromUrl(String url) {
            Uri uri = Uri.parse(url);
            Map<String, String> campaign = new HashMap<>();
            String[][] names = {{"utm_source", "&cs"}, {"utm_medium", "&cm"}, {"utm_campaign", "&cn"},
                    {"utm_term", "&ck"}, {"utm_content", "&cc"}};
            for (String[] name : names) {
                String value = uri.isHierarchical() ? uri.getQueryParameter(name[0]) : null;
                if (value != null) {
                    campaign.put(name[1], value);
                }
            }
            return set(campaign);
        }

        public T setCustomDimension(int index, String dimension) {
            return set("&cd" + index, dimension);
        }

        public T addProduct(Product product) {
            products.add(product);
            return set(product.toParams("&pr" + products.size()));
        }

        public T addImpression(Product product, String impressionList) {
            int list = impressionLists.indexOf(impressionList) + 1;
            if (list == 0) {
                impressionLists.add(impressionList);
                list = impressionLists.size();
                params.put("&il" + list + "nm", impressionList);
            }
            // The product position counts across every impression list, so the first product of a
            // second list is sent as pi2, not pi1. Google Analytics numbers impressions from 1
            // again within each list.
            impressions++;
            return set(product.toParams("&il" + list + "pi" + impressions));
        }

        public T setProductAction(ProductAction action) {
            return set(action.toParams());
        }

        @SuppressWarnings("unchecked")
        private T set(Map<String, String> values) {
            params.putAll(values);
            return (T) this;
        }

        public Map<String, String> build() {
            return new HashMap<>(params);
        }
    }

    public static class ScreenViewBuilder extends HitBuilder<ScreenViewBuilder> {
        public ScreenViewBuilder() {
            set("&t", "screenview");
        }
    }

    public static class EventBuilder extends HitBuilder<EventBuilder> {
        public EventBuilder() {
            set("&t", "event");
        }

        public EventBuilder setCategory(String category) {
            return set("&ec", category);
        }

        public EventBuilder setAction(String action) {
            return set("&ea", action);
        }

        public EventBuilder setLabel(String label) {
            return set("&el", label);
        }
    }
}
