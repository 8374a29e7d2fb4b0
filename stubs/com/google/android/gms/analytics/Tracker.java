// Stand-in for the analytics service's tracker: it logs each hit.
package com.google.android.gms.analytics;

import android.util.Log;
import java.util.Map;

public class Tracker {
    /**
     * The name is only logged, unlike the library, where later hits carry it.
     */
    public void setScreenName(String screenName) {
        Log.i("Tracker", "screen " + screenName);
    }

    public void send(Map<String, String> hit) {
        Log.i("Tracker", hit.toString());
    }
}
