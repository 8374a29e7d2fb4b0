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

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {
    private final MainActivity activity = Robolectric.setupActivity(MainActivity.class);

    @Test
    public void opensWithItsViews() {
        assertEquals("Check", activity.btn1.getText().toString());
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
}
