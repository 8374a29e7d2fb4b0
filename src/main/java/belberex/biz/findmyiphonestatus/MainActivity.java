/*
 * Screen that takes an IMEI or serial number, sends it with three fixed fields through a TCPClient
 * on a background task, and shows the server's reply as HTML in a WebView. btnCheck builds a
 * semicolon-separated line of four Base64 fields and starts connectTask. Each message the client
 * hands back is published to the UI thread, where onProgressUpdate maps known error strings to
 * fixed texts or shows the status with colored ON/OFF words. The button handlers and the reply
 * path also send analytics events through the tracker set up in onCreate.
 */
package belberex.biz.findmyiphonestatus;

import android.content.Intent;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Bundle;
import android.support.v7.app.ActionBarActivity;
import android.text.TextUtils;
import android.util.Base64;
import android.view.View;
import android.webkit.WebView;
import android.widget.Button;
import android.widget.EditText;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.analytics.HitBuilders;
import com.google.android.gms.analytics.Tracker;

import java.io.UnsupportedEncodingException;

public class MainActivity extends ActionBarActivity {
    WebView webView;
    EditText txtimei;
    Button checkButton;
    Tracker mTracker;
    /**
     * Assigned on the background thread inside connectTask, once per check.
     */
    TCPClient mTcpClient;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
        webView = findViewById(R.id.webView);
        txtimei = findViewById(R.id.txtIMEI);
        checkButton = findViewById(R.id.btnCHeck);

        AdView mAdView = findViewById(R.id.adView);
        AdRequest adRequest = new AdRequest.Builder().build();
        mAdView.loadAd(adRequest);

        AnalyticsApplication application = (AnalyticsApplication) getApplication();
        mTracker = application.getDefaultTracker();
        mTracker.setScreenName("Home");
        mTracker.send(new HitBuilders.ScreenViewBuilder().build());

    }

    /**
     * Converts the text to UTF-8 bytes and Base64-encodes them with DEFAULT flags, which end the
     * output with a line break; "free" gives "ZnJlZQ==\n".
     */
    public String Encode64(String stringHere){
        byte[] data = null;
        try {
            data = stringHere.getBytes("UTF-8");
        } catch (UnsupportedEncodingException e1) {
            e1.printStackTrace();
        }
        return Base64.encodeToString(data, Base64.DEFAULT);
    }

    public void btnGotoWeb(View v){
        mTracker.send(new HitBuilders.EventBuilder()
                .setCategory("DevStudio")
                .setAction("Visited")
                .setLabel("Title Clicked")
                .setValue(1)
                .build());
        Intent browserIntent = new Intent(Intent.ACTION_VIEW, Uri.parse("http://www.vendor.example"));
        startActivity(browserIntent);
    }

    public void btnHelp(View v){
        mTracker.send(new HitBuilders.EventBuilder()
                .setCategory("DevStudio")
                .setAction("Visited Help")
                .setLabel("Help Viewed")
                .setValue(1)
                .build());
        Intent helpIntent = new Intent(MainActivity.this, AboutActivity.class);
        startActivity(helpIntent);
    }

    public void btnCheck(View v) {
        // Only emptiness is checked, so any non-empty text is sent as the number.
        if (TextUtils.isEmpty(txtimei.getText().toString())) {

            txtimei.setError("Invalid IMEI Or Serial Number");
        }
        else {
            // Field order is three fixed values, then the entered number, each encoded separately
            // and joined by semicolons.
            String bldTxt = Encode64("free")+";"+Encode64("free")+";"+Encode64("freefmi")+";"+Encode64(txtimei.getText().toString());
            // Removing the line breaks Encode64 adds keeps the message on one line, for example
            // "ZnJlZQ==;ZnJlZQ==;...".
            new connectTask().execute(bldTxt.replace("\n", ""));
            webView.loadData("<b>Please Wait... Checking Status</b>", "text/html", "UTF-8");
            // Disabled so a second check cannot start; onProgressUpdate enables it again once a
            // reply is shown.
            checkButton.setEnabled(false);
        }
    }

    public class connectTask extends AsyncTask<String, String, TCPClient> {
        /**
         * Read when the task is constructed on the UI thread, so the displayed number matches the
         * one sent even if the field is edited later.
         */
        String imei = txtimei.getText().toString();
        @Override
        protected TCPClient doInBackground(String... message) {

            //we create a TCPClient object
            mTcpClient = new TCPClient(new TCPClient.OnMessageReceived() {
                @Override
                //here the messageReceived method is implemented
                public void messageReceived(String message) {
                    //this method calls the onProgressUpdate
                    publishProgress(message);
                }
            });
            // Hands the prepared line to the client; the task's null result is not used, and
            // replies reach the UI only through publishProgress.
            mTcpClient.run(message[0]);

            return null;
        }

        @Override
        protected void onProgressUpdate(String... values) {
            super.onProgressUpdate(values);

            String txtShow = "";
            // Cases match the whole reply exactly, including the trailing "<br>", so any other
            // text falls to the default status display.
            switch (values[0]) {

                case "Server Error....Try Again Later<br>":
                case "Not Enough Credits In Your Account<br>":
                case "Invalid IMEI Or Serial Number<br>":
                case "Invalid IMEI<br>":
                case "WRONG IMEI!<br>":
                case "Server Error<br>":
                    //Show Error As Is
                    txtShow ="<b><font color=\"red\">" + values[0].replace("<br>", "") +"</font></b>";
                    break;
                // No break here, so this reply falls through and shows the same update notice as
                // an inactive account.
                case "Wrong Username\\Password.<br>":
                    //Show Update Check Info
                case "Account not active.<br>":
                    txtShow ="<b><font color=\"red\">Check For Application Updates...if Update Not Available Then Wait For Update</font></b>";
                    break;
                case "Service Down<br>":
                    txtShow ="<b><font color=\"red\">Service Down For Maintenance. Please Check Back Later</font></b>";
                    break;
                default:
                    // Each "<br>" in the reply is dropped and the number is shown uppercased above
                    // it.
                    txtShow  ="<b>IMEI/SN</b>: " + imei.toUpperCase() + "<br>" + values[0].replace("<br>", "");
                    txtShow = txtShow.replace("OFF", "<b><font color=\"green\">OFF</font></b>");
                    // replace acts on every occurrence, so any "ON" in the text, even inside a
                    // longer word, is wrapped in red.
                    txtShow = txtShow.replace("ON", "<b><font color=\"red\">ON</font></b>");
                    break;
            }
            webView.loadData(txtShow, "text/html", "UTF-8");
            checkButton.setEnabled(true);

            // The label carries the full HTML shown to the user, whether error or status.
            mTracker.send(new HitBuilders.EventBuilder()
                    .setCategory("DevStudio")
                    .setAction("Status Checked")
                    .setLabel(txtShow)
                    .setValue(1)
                    .build());
        }
    }
}
