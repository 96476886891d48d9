/*
 * Drives the shape-game commands of GuessShapeGameMethods against the launched game's activity.
 * ShapeGame overrides each UI step and wraps the HUD counters so that every step appends a word to
 * steps. run() builds the request array the way a split path would be laid out. The test then
 * checks reply codes, the sounds played, the order of steps, the volume and the language listener.
 */
package com.valrotra.sensoryboxservers;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.media.AudioManager;
import android.view.View;

import com.valrotra.layouts.hud.GameHUD;
import com.valrotra.layouts.hud.HUDMode;
import com.valrotra.sensorybox.games.letters.english.GameHost;
import com.valrotra.soundpool.SoundPoolManager;
import com.valrotra.soundpool.SoundsTest;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowSoundPool;

import java.util.Arrays;

/**
 * Issue 3 job 7: the commands of GuessShapeGameMethods for a shape game on the started game's
 * activity.
 */
@RunWith(RobolectricTestRunner.class)
public class GuessShapeGameMethodsTest {

    /** A shape game as a game would write one; steps records its UI steps and HUD counts. */
    private static class ShapeGame extends GuessShapeGameMethods {
        final StringBuilder steps = new StringBuilder();

        ShapeGame(ProcessMessageActivity activity) {
            // The three raw sounds, 0 and the sound list are passed on as given; the test shows
            // UserSelect moon.png playing cat and StartGame playing ball.
            super(activity, R.raw.ball, R.raw.cat, R.raw.cake, 0, Arrays.asList(R.raw.ball, R.raw.cat, R.raw.cake));
            // Assigning gameHUD replaces the HUD already there with one that still calls super
            // before recording hit, miss or reset.
            gameHUD = new GameHUD(activity, HUDMode.Counters) {
                @Override
                public void addHit() {
                    super.addHit();
                    steps.append("hit ");
                }

                @Override
                public void addMiss() {
                    super.addMiss();
                    steps.append("miss ");
                }

                @Override
                public void resetCounters() {
                    super.resetCounters();
                    steps.append("reset ");
                }
            };
        }

        @Override
        protected void ui_previewItem() {
            steps.append("preview ");
        }

        @Override
        protected void ui_prepareNextItemAnimations() {
            steps.append("next ");
        }

        @Override
        protected void ui_onWinCorrectItem() {
            steps.append("win ");
        }

        @Override
        protected void ui_onLoadGame() {
            steps.append("load ");
        }

        @Override
        protected void ui_onWinCorrectItem(String currentBubble) {
        }

        String run(String method, String... params) {
            // parts[0] stays null, in the place where a split path has the empty text before its
            // leading slash; parts[1] is the game prefix, parts[2] the method, and params follow
            // from index 3.
            String[] parts = new String[params.length + 3];
            parts[1] = "ShapesAPK";
            parts[2] = method;
            System.arraycopy(params, 0, parts, 3, params.length);
            return runMethod(parts);
        }
    }

    @After
    public void tearDown() {
        GameHost.close();
    }

    @Test
    public void commandsPlayCountAndReport() throws Exception {
        ProcessMessageActivity activity = GameHost.launch().get();
        ShapeGame game = new ShapeGame(activity);
        View loadingBar = activity.findViewById(R.id.loadingProgressBar);
        // StartGame answers 571 while sounds load (see SoundsTest), so the test idles until the
        // loading bar is no longer VISIBLE.
        while (loadingBar.getVisibility() == View.VISIBLE) {
            GameHost.idle(5);
        }
        ShadowSoundPool soundPool = shadowOf(SoundsTest.soundPool(SoundPoolManager.getInstance()));

        // CorrectItem without a file name answers 574, and UserSelect without one answers 573.
        assertEquals("574", game.run("CorrectItem"));
        assertEquals("200", game.run("CorrectItem", "star.png"));
        assertEquals("200", game.run("UserSelect", "star"));
        // -10 answers 200 but plays no cat sound, unlike moon.png next.
        assertEquals("200", game.run("UserSelect", "-10"));
        assertFalse(soundPool.wasResourcePlayed(R.raw.cat));
        assertEquals("200", game.run("UserSelect", "moon.png"));
        assertTrue(soundPool.wasResourcePlayed(R.raw.cat));
        assertEquals("573", game.run("UserSelect"));
        assertEquals("200", game.run("ResetCounters"));
        assertEquals("200", game.run("StartGame"));
        assertTrue(soundPool.wasResourcePlayed(R.raw.ball));
        // The whole string fixes the order of UI steps and HUD counts across all the commands
        // above, so reordering calls in GuessShapeGameMethods changes it.
        assertEquals("next win hit preview miss reset load ", game.steps.toString());
        assertEquals(View.GONE, game.versionNumber.getVisibility());

        AudioManager audioManager = (AudioManager) activity.getSystemService(Context.AUDIO_SERVICE);
        assertEquals("200", game.run("AudioVolume", "0.2"));
        assertEquals(Math.round(0.2f * audioManager.getStreamMaxVolume(AudioManager.STREAM_MUSIC)),
                audioManager.getStreamVolume(AudioManager.STREAM_MUSIC));
        StringBuilder language = new StringBuilder();
        game.setiOnGuessLanguageChanged(language::append);
        assertEquals("200", game.run("ChangeLanguage", "fr"));
        assertEquals("fr", language.toString());
        game.release();
    }
}
