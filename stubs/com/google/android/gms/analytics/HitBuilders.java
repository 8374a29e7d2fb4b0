// Stand-in for the analytics service's hit builders.
package com.google.android.gms.analytics;

import java.util.HashMap;
import java.util.Map;

public class HitBuilders {
    public static class ScreenViewBuilder {
        public Map<String, String> build() {
            // Returns an empty map, whereas the library's builder already puts the screen-view hit
            // type in it.
            return new HashMap<>();
        }
    }

    public static class EventBuilder extends HashMap<String, String> {
        public EventBuilder setCategory(String category) {
            put("category", category);
            return this;
        }

        public EventBuilder setAction(String action) {
            put("action", action);
            return this;
        }

        public EventBuilder setLabel(String label) {
            put("label", label);
            return this;
        }

        public EventBuilder setValue(long value) {
            put("value", String.valueOf(value));
            return this;
        }

        public Map<String, String> build() {
            return this;
        }
    }
}
