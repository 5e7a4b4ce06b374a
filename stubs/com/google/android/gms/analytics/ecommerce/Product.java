// Stand-in for Google Analytics (no registry serves a support-library copy): a product of an ecommerce hit.
package com.google.android.gms.analytics.ecommerce;

import java.util.HashMap;
import java.util.Map;

public class Product {

    private final Map<String, String> values = new HashMap<>();

    private Product put(String key, String value) {
        values.put(key, value);
        return this;
    }

    public Product setId(String id) {
        return put("id", id);
    }

    public Product setName(String name) {
        return put("nm", name);
    }

    public Product setBrand(String brand) {
        return put("br", brand);
    }

    public Product setCategory(String category) {
        return put("ca", category);
    }

    public Product setVariant(String variant) {
        return put("va", variant);
    }

    public Product setCustomDimension(int index, String value) {
        return put("cd" + index, value);
    }

    /**
     * The values under the given hit prefix, e.g. "&pr1nm".
     */
    public Map<String, String> toParams(String prefix) {
        Map<String, String> params = new HashMap<>();
        for (Map.Entry<String, String> value : values.entrySet()) {
            params.put(prefix + value.getKey(), value.getValue());
        }
        return params;
    }
}
