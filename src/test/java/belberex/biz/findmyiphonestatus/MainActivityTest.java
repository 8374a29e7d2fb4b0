/*
 * Robolectric tests of MainActivity: its views at start, the title and help links, a full check
 * against a StatusServer run in the same process, and the notice pages for account and service
 * answers. The check test changes the static TCPClient.SERVERPORT and leaves it at 4456, so any
 * test that runs after it sees that port.
 */
package belberex.biz.findmyiphonestatus;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import server.StatusServer;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {
    /**
     * JUnit makes a fresh test instance for each method, so each test gets its own created and
     * resumed activity.
     */
    private final MainActivity activity = Robolectric.setupActivity(MainActivity.class);

    @Test
    public void opensWithItsViews() {
        assertEquals("Check", activity.checkButton.getText().toString());
        assertTrue(activity.findViewById(R.id.adView).isShown());
    }

    @Test
    public void titleOpensTheSite() {
        activity.findViewById(R.id.title).performClick();
        Intent intent = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, intent.getAction());
        assertEquals("http://www.vendor.example", intent.getDataString());
    }

    @Test
    public void helpOpensTheHelpScreen() {
        activity.findViewById(R.id.help).performClick();
        AboutActivity about = Robolectric.buildActivity(AboutActivity.class, shadowOf(activity).getNextStartedActivity()).setup().get();
        assertEquals(about.getString(R.string.help), ((TextView) shadowOf(about).getContentView()).getText().toString());
    }

    @Test
    public void checkShowsWhatTheServerAnswers() throws Exception {
        activity.checkButton.performClick();
        // The field is empty after setup, so the click is expected to be turned down locally with
        // this error before any server is running.
        assertEquals("Invalid IMEI Or Serial Number", activity.txtimei.getError().toString());
        new Thread(() -> {
            try {
                // Port 4455, then the one ID this server reports as locked; any other well-formed
                // ID gets Lock: OFF. Failures, such as the port already being taken, are
                // swallowed.
                StatusServer.main(new String[] {"4455", "C02XK1ABJG5H"});
            } catch (Exception e) {
            }
        }).start();
        // The server sends no readiness signal, so this half-second wait is all that gives it time
        // to bind before the first check.
        Thread.sleep(500);
        TCPClient.SERVERPORT = 4455;
        // Lower-case input still matches, since the server upper-cases the decoded ID before
        // looking it up in its arguments.
        assertTrue(Start.check(activity, "c02xk1abjg5h").contains("C02XK1ABJG5H<br>Lock: <b><font color=\"red\">ON"));
        activity.webView.post(() -> activity.txtimei.setText("1"));
        assertTrue(Start.check(activity, "356938035643809").contains("356938035643809<br>Lock: <b><font color=\"green\">OFF"));
        // Nothing listens on 4456, so the connection fails and the client's error line is shown in
        // red.
        TCPClient.SERVERPORT = 4456;
        assertTrue(Start.check(activity, "356938035643809").contains("\"red\">Server Error....Try Again Later"));
    }

    @Test
    public void accountAndServiceAnswersShowTheirNotices() {
        assertTrue(shown("Wrong Username\\Password.<br>").contains("Application Updates"));
        assertTrue(shown("Account not active.<br>").contains("Application Updates"));
        assertTrue(shown("Service Down<br>").contains("For Maintenance"));
    }

    private String shown(String answer) {
        // Calls the progress step directly on the test thread with no network, then reads the HTML
        // last loaded into the web view.
        activity.new connectTask().onProgressUpdate(answer);
        return shadowOf(activity.webView).getLastLoadData().data;
    }
}
