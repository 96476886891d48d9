/*
 * Checks the link between the game and the core service it binds. It covers the on-screen status
 * that follows the connect and disconnect callbacks, the player reports the service receives, and
 * service requests that call public game methods by name. It also covers the analytics session and
 * its events. shows() searches the view tree for visible text, and EchoGame adds a method that a
 * request can name.
 */
package com.valrotra.sensoryboxservers;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.ServiceConnection;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.amazonaws.mobileconnectors.amazonmobileanalytics.AnalyticsEvent;
import com.amazonaws.mobileconnectors.amazonmobileanalytics.EventClient;
import com.amazonaws.mobileconnectors.amazonmobileanalytics.MobileAnalyticsManager;
import com.valrotra.players.youtube.youtube_with_exoplayer.YouTubeURLState;
import com.valrotra.sensorybox.core.CoreServiceStandIn;
import com.valrotra.sensorybox.games.letters.english.GameHost;
import com.valrotra.sensorybox.games.letters.english.LearnEnglishLettersActivity;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLog;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class CoreServiceWrapperTest {

    /** The game with a public method the core app can call. */
    public static class EchoGame extends LearnEnglishLettersActivity {
        /**
         * Collects the arguments of every Echo call in order.
         */
        final List<String> echoed = new ArrayList<>();

        /**
         * Named exactly as the request's method segment; the request s/s/Echo/a/b calls it with
         * [a, b].
         */
        public void Echo(ArrayList<String> args) {
            echoed.addAll(args);
        }
    }

    @After
    public void tearDown() {
        // sAnalytics is static, so it is reset here to keep one test's manager out of the next
        // test.
        ProcessMessageActivity.sAnalytics = null;
        GameHost.close();
    }

    /** True when a shown TextView under view has this text. */
    public static boolean shows(View view, String text) {
        if (view instanceof TextView) {
            // isShown is true only when the view and all its ancestors are visible and it hangs
            // under a window, so text inside a hidden parent does not count.
            return view.isShown() && text.contentEquals(((TextView) view).getText());
        }
        // Recurses depth first into each child; a view that is neither a TextView nor a ViewGroup
        // ends the loop at once and gives false.
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            if (shows(((ViewGroup) view).getChildAt(i), text)) {
                return true;
            }
        }
        return false;
    }

    @Test
    public void serversStatusFollowsTheCoreServiceConnection() throws Exception {
        LearnEnglishLettersActivity game = GameHost.launch().get();
        View content = game.findViewById(android.R.id.content);
        String down = game.getString(R.string.CORE_SERVICE_DOWN);
        assertFalse(shows(content, down));
        List<ServiceConnection> connections = shadowOf(RuntimeEnvironment.getApplication()).getBoundServiceConnections();
        // Calls onServiceDisconnected on every bound connection, as if the core service dropped;
        // after idling, the CORE_SERVICE_DOWN text must show.
        for (ServiceConnection connection : connections) {
            connection.onServiceDisconnected(CoreServiceWrapper.CORE_SERVICE);
        }
        GameHost.idle(20);
        assertTrue(shows(content, down));
        for (ServiceConnection connection : connections) {
            // Reconnecting with a newly registered service binder hides the status again.
            connection.onServiceConnected(CoreServiceWrapper.CORE_SERVICE, CoreServiceStandIn.register());
        }
        GameHost.idle(20);
        assertFalse(shows(content, down));

        GameHost.close();
        // With the service declared unbindable, a fresh launch must show the down status from the
        // start, with no callback involved.
        shadowOf(RuntimeEnvironment.getApplication()).declareComponentUnbindable(CoreServiceWrapper.CORE_SERVICE);
        game = GameHost.launch().get();
        assertTrue(shows(game.findViewById(android.R.id.content), down));
    }

    @Test
    public void playerReportsReachTheCoreService() throws Exception {
        LearnEnglishLettersActivity game = GameHost.launch().get();
        game.getFileReporter().sendYouTubeURLStatus(YouTubeURLState.Failed, "https://v.example/a");
        game.getFileReporter().sendDurationUpdate("https://v.example/a", 215000);
        GameHost.idle(20);
        // Both reports reach the service as a numeric prefix, a colon, the value and the URL.
        assertTrue(CoreServiceStandIn.current().getReceived().containsAll(Arrays.asList(
                "11:Failed/https://v.example/a", "10:215000/https://v.example/a")));
    }

    @Test
    public void coreServiceRequestsCallTheGamesMethods() throws Exception {
        GameHost.prepareDevice();
        ActivityController<EchoGame> controller = Robolectric.buildActivity(EchoGame.class).setup();
        try {
            GameHost.idle(20);
            CoreServiceStandIn.current().sendRequest("s/s/Echo/a/b");
            // An unknown method name only logs "wrong method name: Nope", and Echo's list stays
            // [a, b].
            CoreServiceStandIn.current().sendRequest("s/s/Nope/c");
            GameHost.idle(20);
            assertEquals(Arrays.asList("a", "b"), controller.get().echoed);
            assertTrue(ShadowLog.getLogs().stream().anyMatch(log -> log.msg.equals("wrong method name: Nope")));
        } finally {
            controller.pause().stop().destroy();
        }
    }

    @Test
    public void analyticsRecordsTheSessionAndStatusReports() throws Exception {
        MobileAnalyticsManager analytics = new MobileAnalyticsManager();
        ProcessMessageActivity.sAnalytics = analytics;
        LearnEnglishLettersActivity game = GameHost.launch().get();
        assertTrue(analytics.getSessionClient().isActive());
        game.awsStatusReport("Wi-Fi connection lost", 65);
        // After closing, the session is inactive, nothing is left among the recorded events, and
        // both events are among the submitted ones.
        GameHost.close();

        EventClient events = analytics.getEventClient();
        assertFalse(analytics.getSessionClient().isActive());
        assertTrue(events.getRecordedEvents().isEmpty());
        // Submitted events keep their order: index 0 is the start event and index 1 is the status
        // report.
        AnalyticsEvent start = events.getSubmittedEvents().get(0);
        AnalyticsEvent report = events.getSubmittedEvents().get(1);
        assertEquals("StartApk", start.getEventType());
        assertEquals(game.getPackageName(), start.getAttributes().get("Apk Name"));
        assertEquals("Message Received", report.getEventType());
        // The attribute order comes from the event's insertion-ordered map; for this message and
        // code 65 the test expects the bundle "Wi-Fi error".
        assertEquals("{Status Report Bundle=Wi-Fi error, Status Report Message=Wi-Fi connection lost, Status Report Code=65}",
                report.getAttributes().toString());
    }
}
