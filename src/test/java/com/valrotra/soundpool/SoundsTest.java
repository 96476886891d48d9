/*
 * Checks that the letters game loads its sounds through the single SoundPoolManager instance. The
 * loading bar and a 571 reply last until the loading tasks run, and only then do sounds play.
 * Pausing the game drops that manager, so getInstance makes a new one. soundPool() is shared with
 * other tests so they can ask the pool's shadow what was played.
 */
package com.valrotra.soundpool;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.media.SoundPool;
import android.view.View;

import com.valrotra.sensorybox.games.letters.english.GameHost;
import com.valrotra.sensorybox.games.letters.english.LearnEnglishLettersActivity;
import com.valrotra.sensorybox.games.letters.english.R;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowPausedAsyncTask;
import org.robolectric.shadows.ShadowSoundPool;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;

/**
 * Issue 3 job 2: the started game loads its sounds into the one SoundPool.
 */
@RunWith(RobolectricTestRunner.class)
public class SoundsTest {

    private ActivityController<LearnEnglishLettersActivity> game;

    @After
    public void tearDown() {
        // Clears the executor override so that later tests run their async tasks normally.
        ShadowPausedAsyncTask.overrideExecutor(null);
        if (game != null) {
            game.pause().stop().destroy();
        }
    }

    @Test
    public void barShowsWhileSoundsLoadThenCommandsExist() throws Exception {
        List<Runnable> loading = new ArrayList<>();
        // Captures each async task's work instead of running it, so loading stays pending until
        // the test runs the list.
        ShadowPausedAsyncTask.overrideExecutor(loading::add);
        GameHost.prepareDevice();
        game = Robolectric.buildActivity(LearnEnglishLettersActivity.class).setup();
        LearnEnglishLettersActivity activity = game.get();
        View loadingBar = activity.findViewById(R.id.loadingProgressBar);
        String[] startGame = {"", "EnglishLettersAPK", "StartGame"};
        assertEquals(View.VISIBLE, loadingBar.getVisibility());
        assertEquals("571", activity.processRequest(startGame));

        // Running the captured work and idling finishes loading, which hides the bar and lets
        // StartGame answer 200.
        loading.forEach(Runnable::run);
        GameHost.idle(10);
        assertEquals(View.GONE, loadingBar.getVisibility());
        assertEquals("200", activity.processRequest(startGame));

        SoundPoolManager soundPoolManager = SoundPoolManager.getInstance();
        ShadowSoundPool soundPool = shadowOf(soundPool(soundPoolManager));
        soundPoolManager.playSound(R.raw.letter1);
        assertTrue(soundPool.wasResourcePlayed(R.raw.letter1));

        game.pause();
        // After pause, getInstance returns a different manager, and the old one neither plays nor
        // loads (load returns false).
        assertNotSame(soundPoolManager, SoundPoolManager.getInstance());
        soundPool.clearPlayed();
        soundPoolManager.playSound(R.raw.letter1);
        assertFalse(soundPool.wasResourcePlayed(R.raw.letter1));
        assertFalse(soundPoolManager.load(activity, R.raw.letter1));
    }

    /** The manager's SoundPool, to ask its shadow what was played. */
    public static SoundPool soundPool(SoundPoolManager soundPoolManager) throws Exception {
        // Reads the private soundPool field by reflection; renaming it breaks this test and
        // GuessShapeGameMethodsTest.
        Field field = SoundPoolManager.class.getDeclaredField("soundPool");
        field.setAccessible(true);
        return (SoundPool) field.get(soundPoolManager);
    }
}
