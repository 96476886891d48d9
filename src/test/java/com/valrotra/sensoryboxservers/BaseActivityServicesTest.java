/*
 * Exercises the services the letters game takes from ProcessMessageActivity. These are the command
 * server's reply codes (including failing and slow commands added at run time), launch extras
 * copied into preferences and settings, the locale read from the language file at start and
 * resume, the storage permission request, and the AudioVolume command. Some tests launch through
 * GameHost and others build the activity from an intent, so tearDown closes both.
 */
package com.valrotra.sensoryboxservers;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.media.AudioManager;
import android.os.Looper;
import android.preference.PreferenceManager;

import com.valrotra.sensorybox.concepts.learn.LearnConceptController;
import com.valrotra.sensorybox.games.letters.english.GameHost;
import com.valrotra.sensorybox.games.letters.english.LearnEnglishLettersActivity;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowLog;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.Locale;
import java.util.concurrent.atomic.AtomicReference;

/**
 * Issue 3 jobs 1, 3, 4 and 6: the base activity's services in the started game.
 */
@RunWith(RobolectricTestRunner.class)
public class BaseActivityServicesTest {

    /**
     * Set only by tests that build the activity themselves; tearDown destroys it so its lifecycle
     * ends before the next test.
     */
    private ActivityController<LearnEnglishLettersActivity> game;

    @After
    public void tearDown() {
        GameHost.close();
        if (game != null) {
            game.pause().stop().destroy();
        }
    }

    @Test
    public void commandServerAnswersEveryRequestWithItsCode() throws Exception {
        LearnEnglishLettersActivity activity = GameHost.launch().get();
        assertEquals("200", GameHost.request("/EnglishLettersAPK/StartGame"));
        assertEquals("572", GameHost.request("/OtherAPK/StartGame"));
        // A known game prefix with an unregistered method name gets 571, while SelectedItem
        // followed by a/b gets 573.
        assertEquals("571", GameHost.request("/EnglishLettersAPK/Jump"));
        assertEquals("573", GameHost.request("/EnglishLettersAPK/SelectedItem/a/b"));

        // learnConceptController is private, so reflection reaches it to register extra commands;
        // renaming the field breaks this test.
        Field field = LearnEnglishLettersActivity.class.getDeclaredField("learnConceptController");
        field.setAccessible(true);
        LearnConceptController controller = (LearnConceptController) field.get(activity);
        final AtomicReference<Looper> ranOn = new AtomicReference<>();
        controller.addToSensoryBoxMethods("Fail", new SensoryBoxMethodSafeRunnable() {
            @Override
            protected String run(ArrayList<String> params) {
                // Records the current looper before throwing, so the test can check that commands
                // run on the main looper.
                ranOn.set(Looper.myLooper());
                throw new IllegalStateException("fails");
            }
        });
        controller.addToSensoryBoxMethods("Slow", new SensoryBoxMethodSafeRunnable() {
            @Override
            protected String run(ArrayList<String> params) throws Exception {
                // Sleeps 400 beyond HTTP_RESPONSE_TIMEOUT so this 200 comes too late; the request
                // must then answer 576, while the throwing command above answers 574.
                Thread.sleep(ProcessMessageActivity.HTTP_RESPONSE_TIMEOUT + 400);
                return "200";
            }
        });
        assertEquals("574", GameHost.request("/EnglishLettersAPK/Fail"));
        assertSame(Looper.getMainLooper(), ranOn.get());
        assertEquals("576", GameHost.request("/EnglishLettersAPK/Slow"));
    }

    @Test
    public void launchExtrasBecomePreferencesAndSettings() throws Exception {
        GameHost.prepareDevice();
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), LearnEnglishLettersActivity.class)
                .putExtra("logo", "bubbles").putExtra("time", false).putExtra("level", 3).putExtra("extra", "splash_2");
        game = Robolectric.buildActivity(LearnEnglishLettersActivity.class, intent).setup();
        SharedPreferences preferences = PreferenceManager.getDefaultSharedPreferences(game.get());
        assertEquals("bubbles", preferences.getString("logo", null));
        assertFalse(preferences.getBoolean("time", true));
        // logo and time are copied into the default preferences but level is not, and extra
        // becomes the splash screen name rather than a preference.
        assertFalse(preferences.contains("level"));
        assertEquals("bubbles", ProcessMessageActivity.getLogo());
        assertFalse(ProcessMessageActivity.getTimer());
        assertEquals("splash_2", game.get().getSplashScreenName());
    }

    @Test
    public void languageFileSetsTheLocaleAtStartAndResume() throws Exception {
        // The file holds "language: fr", yet after start the test expects readFromSDFile to give
        // just fr and the locale to be French.
        LanguageFileUtils.writeToSDFile("language: fr");
        LearnEnglishLettersActivity activity = GameHost.launch().get();
        assertEquals(Locale.FRENCH, locale(activity));
        assertEquals("fr", LanguageFileUtils.readFromSDFile());

        LanguageFileUtils.writeToSDFile("en_GB");
        // onResume reads the file again, so en_GB written after start sets Locale.UK and
        // selectedLanguage at the next resume.
        activity.onResume();
        assertEquals(Locale.UK, locale(activity));
        assertEquals("en_GB", ProcessMessageActivity.selectedLanguage);

        LanguageFileUtils.writeToSDFile("xx");
        // An unsupported code such as xx keeps the previous locale (UK), leaves the file as
        // written, and logs "xx is not supported" under the activity's TAG.
        activity.onResume();
        assertEquals(Locale.UK, locale(activity));
        assertEquals("xx", LanguageFileUtils.readFromSDFile());
        assertTrue(ShadowLog.getLogsForTag(activity.TAG).stream().anyMatch(log -> log.msg.contains("xx is not supported")));
    }

    @Test
    public void withoutStoragePermissionTheGameAsksAndKeepsRunning() throws Exception {
        GameHost.prepareDevice();
        // Denying write storage before setup makes the activity ask for it with
        // STORAGE_REQUEST_CODE.
        shadowOf(RuntimeEnvironment.getApplication()).denyPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        LanguageFileUtils.writeToSDFile("fr");
        game = Robolectric.buildActivity(LearnEnglishLettersActivity.class).setup();
        LearnEnglishLettersActivity activity = game.get();
        ShadowActivity.PermissionsRequest request = shadowOf(activity).getLastRequestedPermission();
        assertEquals(ProcessMessageActivity.STORAGE_REQUEST_CODE, request.requestCode);
        assertEquals(Manifest.permission.WRITE_EXTERNAL_STORAGE, request.requestedPermissions[0]);
        game.pause();
        // Pausing while the request is pending must not finish the activity.
        assertFalse(activity.isFinishing());

        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        // Once the permission is granted and the result delivered, the language file written
        // earlier is applied, giving Locale.FRENCH.
        activity.onRequestPermissionsResult(request.requestCode, request.requestedPermissions,
                new int[]{PackageManager.PERMISSION_GRANTED, PackageManager.PERMISSION_GRANTED});
        assertEquals(Locale.FRENCH, locale(activity));
    }

    @Test
    public void audioVolumeSetsTheMusicStream() throws Exception {
        GameHost.launch();
        AudioManager audioManager = (AudioManager) RuntimeEnvironment.getApplication().getSystemService(Context.AUDIO_SERVICE);
        int max = audioManager.getStreamMaxVolume(AudioManager.STREAM_MUSIC);
        assertEquals("200", GameHost.request("/EnglishLettersAPK/AudioVolume/0.4"));
        // The command value is a fraction of the music stream's maximum, rounded; with a maximum
        // of 15, 0.4 gives round(6.0) = 6.
        assertEquals(Math.round(0.4f * max), audioManager.getStreamVolume(AudioManager.STREAM_MUSIC));
        // A value that is not a number still answers 200, and the test then expects the fixed
        // fraction 0.5515591 of the maximum.
        assertEquals("200", GameHost.request("/EnglishLettersAPK/AudioVolume/loud"));
        assertEquals(Math.round(0.5515591f * max), audioManager.getStreamVolume(AudioManager.STREAM_MUSIC));
    }

    /**
     * First locale of the context's current configuration, which the language file changes.
     */
    private static Locale locale(Context context) {
        return context.getResources().getConfiguration().getLocales().get(0);
    }
}
