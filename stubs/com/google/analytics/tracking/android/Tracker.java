// Stand-in for Google Analytics v3's Tracker (not served): keeps the fields set on it; hits are not sent anywhere.
package com.google.analytics.tracking.android;

import java.util.HashMap;
import java.util.Map;

public class Tracker {
    private final Map<String, String> fields = new HashMap<>();

    public void set(String key, String value) {
        fields.put(key, value);
    }

    public String get(String key) {
        return fields.get(key);
    }

    public void send(Map<String, String> hit) {}
}
