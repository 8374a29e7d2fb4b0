/*
 * Runs one check with the imei system property against the server on TCPClient.SERVERPORT and
 * prints the page that is shown; MainActivityTest reuses the check helper.
 */
package belberex.biz.findmyiphonestatus;

import static org.robolectric.Shadows.shadowOf;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class Start {
    @Test
    public void start() throws InterruptedException {
        System.out.println(check(Robolectric.setupActivity(MainActivity.class), System.getProperty("imei")));
    }

    static String check(MainActivity activity, String imei) throws InterruptedException {
        activity.txtimei.setText(imei);
        activity.checkButton.performClick();
        // Polls every 10 ms, idling the main looper so posted UI updates run, until the button is
        // enabled again; there is no time limit.
        while (!activity.checkButton.isEnabled()) {
            Thread.sleep(10);
            shadowOf(activity.getMainLooper()).idle();
        }
        return shadowOf(activity.webView).getLastLoadData().data;
    }
}
