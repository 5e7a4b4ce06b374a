// Stand-in for Google Analytics (no registry serves a support-library copy): keeps its own parameters and every hit sent, and writes the hits to the device log.
package com.google.android.gms.analytics;

import android.util.Log;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class Tracker {

    private final Map<String, String> params = new HashMap<>();
    private final List<Map<String, String>> sent = new ArrayList<>();

    Tracker(String trackingId) {
        params.put("&tid", trackingId);
    }

    /**
     * A parameter set here goes with every later hit.
     */
    public void set(String key, String value) {
        params.put(key, value);
    }

    public String get(String key) {
        return params.get(key);
    }

    public void setScreenName(String screenName) {
        set("&cd", screenName);
    }

    public void send(Map<String, String> hit) {
        Map<String, String> all = new HashMap<>(params);
        all.putAll(hit);
        sent.add(all);
        Log.d("Tracker", all.toString());
    }

    public List<Map<String, String>> getSentHits() {
        return Collections.unmodifiableList(sent);
    }
}
