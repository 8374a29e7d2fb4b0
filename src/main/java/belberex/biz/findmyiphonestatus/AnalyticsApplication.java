/*
 * Keeps a single analytics tracker for the app's process and returns that same instance on every
 * call.
 */
package belberex.biz.findmyiphonestatus;

import android.app.Application;

import com.google.android.gms.analytics.Tracker;

public class AnalyticsApplication extends Application {
    private final Tracker mTracker = new Tracker();

    public Tracker getDefaultTracker() {
        return mTracker;
    }
}
