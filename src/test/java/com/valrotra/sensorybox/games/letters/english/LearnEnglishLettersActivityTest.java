/*
 * Launches the letters game through GameHost and checks what it shows and how it answers. It
 * expects the English splash image with its version text, a hidden loading bar, and reply codes
 * for its own path and for another game's path. A second test runs under a French locale and
 * expects the French splash drawable.
 */
package com.valrotra.sensorybox.games.letters.english;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.robolectric.Shadows.shadowOf;

import android.view.View;
import android.widget.ImageView;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
public class LearnEnglishLettersActivityTest {

    @After
    public void tearDown() {
        GameHost.close();
    }

    @Test
    public void startsWithSplashVersionAndLoadingBarThenAnswersCommands() throws Exception {
        LearnEnglishLettersActivity activity = GameHost.launch().get();
        View content = activity.findViewById(android.R.id.content);
        // The expected string names the splash view with its drawable, then the version TextView
        // with its text, so changing either one breaks this test.
        assertEquals("splashScreen [splash_screen_en] | TextView \"1.7.2-Moon\"", GameHost.describeScreen(content));
        assertNotEquals(View.VISIBLE, activity.findViewById(R.id.loadingProgressBar).getVisibility());
        // Only a path whose first segment is EnglishLettersAPK gets 200; the same command under
        // OtherAPK gets 572.
        assertEquals("572", GameHost.request("/OtherAPK/StartGame"));
        assertEquals("200", GameHost.request("/EnglishLettersAPK/StartGame"));
    }

    @Test
    @Config(qualifiers = "fr")
    public void showsTheSplashOfTheDeviceLanguage() throws Exception {
        ImageView splash = GameHost.launch().get().findViewById(R.id.splashScreen);
        assertEquals(R.drawable.splash_screen_fr, shadowOf(splash.getDrawable()).getCreatedFromResId());
    }
}
