/*
 * Checks how the game started by GameHost.launch() reports status: the Wi-Fi-lost and servers-down
 * texts, the file-error toasts, the hidden system bars on focus and the debug overlay. Each test
 * changes device state (the Wi-Fi connection or shared preferences) or posts a message to the
 * activity. It then idles the main looper for a few milliseconds so the activity's handler runs,
 * and only then checks what the content view shows. tearDown closes the game after each test, so
 * the next launch gets a fresh activity and command server.
 */
package com.valrotra.layouts.report;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.net.wifi.WifiInfo;
import android.net.wifi.WifiManager;
import android.preference.PreferenceManager;
import android.view.View;

import com.valrotra.sensorybox.games.letters.english.GameHost;
import com.valrotra.sensorybox.games.letters.english.LearnEnglishLettersActivity;
import com.valrotra.sensoryboxservers.CoreServiceWrapperTest;
import com.valrotra.sensoryboxservers.R;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.ShadowWifiInfo;

/**
 * Issue 3 job 5: status reports of the started game.
 */
@RunWith(RobolectricTestRunner.class)
public class StatusReportsTest {

    @After
    public void tearDown() {
        // launch() closes any earlier game itself, so this matters most after the last test: it
        // releases that activity and its command server on port 8885.
        GameHost.close();
    }

    @Test
    public void redDotShowsWifiLossAndServersDownOnlyWithWifi() throws Exception {
        ActivityController<LearnEnglishLettersActivity> game = GameHost.launch();
        LearnEnglishLettersActivity activity = game.get();
        String wifiLost = activity.getString(R.string.WIFI_LOST);
        String serversDown = activity.getString(R.string.SERVERS_ERROR);
        assertFalse(shows(activity, wifiLost));

        // Wi-Fi info without an SSID leaves the device off the room network. The test relies on
        // the pause and resume cycle to make the activity read the new connection.
        joinWifi(null);
        game.pause().resume();
        GameHost.idle(10);
        assertTrue(shows(activity, wifiLost));
        // Without Wi-Fi a servers-down report is ignored.
        activity.sendEmptyMessage(360);
        GameHost.idle(10);
        assertTrue(shows(activity, wifiLost));

        // SensoryBox is the network prepareDevice joins. Back on it, the same 360 message now
        // shows the servers-down text, and 365 removes it.
        joinWifi("SensoryBox");
        game.pause().resume();
        GameHost.idle(10);
        assertFalse(shows(activity, wifiLost));
        activity.sendEmptyMessage(360);
        GameHost.idle(10);
        assertTrue(shows(activity, serversDown));
        activity.sendEmptyMessage(365);
        GameHost.idle(10);
        assertFalse(shows(activity, serversDown));

        // commit() writes the preference synchronously, so it is in place before the next resume.
        // With error messages off, the Wi-Fi-lost text stays hidden even though Wi-Fi is gone.
        PreferenceManager.getDefaultSharedPreferences(activity).edit().putBoolean("showErrorMessages", false).commit();
        joinWifi(null);
        game.pause().resume();
        GameHost.idle(10);
        assertFalse(shows(activity, wifiLost));
    }

    @Test
    public void fileReportsToastAndFocusHidesBars() throws Exception {
        LearnEnglishLettersActivity activity = GameHost.launch().get();
        // Only the text of the latest toast is compared, so each report is checked right after it
        // is sent.
        activity.getFileReporter().fileError();
        GameHost.idle(10);
        assertEquals(activity.getString(R.string.FILE_IS_NULL), ShadowToast.getTextOfLatestToast());
        activity.getFileReporter().fileNotFound();
        GameHost.idle(10);
        assertEquals(activity.getString(R.string.FILE_NOT_FOUND), ShadowToast.getTextOfLatestToast());

        View decorView = activity.getWindow().getDecorView();
        // Clearing the flags first proves that onWindowFocusChanged(true) sets them rather than
        // finding them already set. Only the two hide bits are masked, so other flags may differ.
        decorView.setSystemUiVisibility(0);
        activity.onWindowFocusChanged(true);
        int hidden = View.SYSTEM_UI_FLAG_HIDE_NAVIGATION | View.SYSTEM_UI_FLAG_FULLSCREEN;
        assertEquals(hidden, decorView.getSystemUiVisibility() & hidden);
    }

    @Test
    public void debugOverlayShowsLatestUpdate() throws Exception {
        // The preference is written before launch() so that it is already present when the
        // activity starts.
        PreferenceManager.getDefaultSharedPreferences(RuntimeEnvironment.getApplication()).edit().putBoolean("debugMode", true).commit();
        LearnEnglishLettersActivity activity = GameHost.launch().get();
        // The overlay keeps only the latest update: after 365, its servers-success text replaces
        // the signal text sent here.
        activity.sendMessage(activity.getString(R.string.WIFI_BUNDLE), "Signal 3/5", 60);
        GameHost.idle(10);
        assertTrue(shows(activity, "Signal 3/5"));
        activity.sendEmptyMessage(365);
        GameHost.idle(10);
        assertTrue(shows(activity, activity.getString(R.string.SERVERS_SUCCESS)));
        assertFalse(shows(activity, "Signal 3/5"));
    }

    /** Connects the device's Wi-Fi to the network named ssid, or to none when ssid is null. */
    private static void joinWifi(String ssid) {
        // Only the connection info is replaced. Wi-Fi stays enabled, and the active network info
        // set by prepareDevice is left as it was.
        WifiManager wifiManager = (WifiManager) RuntimeEnvironment.getApplication().getSystemService(Context.WIFI_SERVICE);
        WifiInfo wifiInfo = ShadowWifiInfo.newInstance();
        if (ssid != null) {
            shadowOf(wifiInfo).setSSID(ssid);
        }
        shadowOf(wifiManager).setConnectionInfo(wifiInfo);
    }

    /** True when a text view on screen shows exactly this text. */
    private static boolean shows(LearnEnglishLettersActivity activity, String text) {
        return CoreServiceWrapperTest.shows(activity.findViewById(android.R.id.content), text);
    }
}
