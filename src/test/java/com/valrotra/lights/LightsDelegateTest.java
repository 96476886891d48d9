/*
 * Checks that a game acting as the room's launcher passes its light commands to the core service
 * over a bound connection, and how it reacts when it leaves the room network or loses that
 * connection. GameHost.prepareDevice() binds the core service's component to a CoreServiceStandIn,
 * which records the requests it receives. The test reads that list to see what was forwarded. The
 * activity is built directly, not with GameHost.launch(), so that the LauncherGame subclass is
 * used, and it is destroyed in the finally block.
 */
package com.valrotra.lights;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Context;
import android.content.ServiceConnection;
import android.net.wifi.WifiInfo;
import android.net.wifi.WifiManager;
import android.view.View;

import com.valrotra.sensorybox.core.CoreServiceStandIn;
import com.valrotra.sensorybox.games.letters.english.GameHost;
import com.valrotra.sensorybox.games.letters.english.LearnEnglishLettersActivity;
import com.valrotra.sensoryboxservers.CoreServiceWrapper;
import com.valrotra.sensoryboxservers.CoreServiceWrapperTest;
import com.valrotra.sensoryboxservers.IMainLauncher;
import com.valrotra.sensoryboxservers.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowWifiInfo;

import java.util.Arrays;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class LightsDelegateTest {

    /** The game as the room's launcher, which reports lights faults. */
    public static class LauncherGame extends LearnEnglishLettersActivity implements IMainLauncher {
    }

    @Test
    public void lightsRequestsGoToTheCoreServiceWhileConnected() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        GameHost.prepareDevice();
        // Written before the activity is built, so the preference is already set when the game
        // starts.
        app.getSharedPreferences("SensoryBoxPreferences", Context.MODE_PRIVATE).edit().putBoolean("newMiBoxerBridge", true).commit();
        ActivityController<LauncherGame> controller = Robolectric.buildActivity(LauncherGame.class).setup();
        try {
            LauncherGame game = controller.get();
            View content = game.findViewById(android.R.id.content);
            GameHost.idle(20);
            assertEquals("200", game.delegateLightsRequest(new String[]{"", "Lights", "Red"}));
            game.delegateResetLightsRequest("party.json");
            WifiInfo elsewhere = ShadowWifiInfo.newInstance();
            shadowOf(elsewhere).setSSID("Lobby");
            shadowOf((WifiManager) app.getSystemService(Context.WIFI_SERVICE)).setConnectionInfo(elsewhere);
            game.delegateResetLightsRequest("calm.json");
            GameHost.idle(20);
            List<String> received = CoreServiceStandIn.current().getReceived();
            assertTrue(received.containsAll(Arrays.asList("20:/Lights/Red:1", "21:party.json:1")));
            assertFalse(received.contains("21:calm.json:1"));
            assertTrue(CoreServiceWrapperTest.shows(content, game.getString(R.string.LIGHTS_NO_ROOM_WIFI)));

            // The lights binding is picked by its class name, which starts with LightsDelegate's
            // name, so its nested classes also match. get() fails the test if there is no such
            // binding.
            ServiceConnection lights = shadowOf(app).getBoundServiceConnections().stream()
                    .filter(c -> c.getClass().getName().startsWith(LightsDelegate.class.getName())).findFirst().get();
            lights.onServiceDisconnected(CoreServiceWrapper.CORE_SERVICE);
            GameHost.idle(20);
            assertEquals("578", game.delegateLightsRequest(new String[]{"", "Lights", "Blue"}));
            assertTrue(CoreServiceWrapperTest.shows(content, game.getString(R.string.LIGHTS_DOWN)));
            lights.onServiceConnected(CoreServiceWrapper.CORE_SERVICE, CoreServiceStandIn.register());
            GameHost.idle(20);
            assertFalse(CoreServiceWrapperTest.shows(content, game.getString(R.string.LIGHTS_DOWN)));
            assertEquals("200", game.delegateLightsRequest(new String[]{"", "Lights", "Blue"}));
        } finally {
            controller.pause().stop().destroy();
        }
    }
}
