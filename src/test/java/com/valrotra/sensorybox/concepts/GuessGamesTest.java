/*
 * Drives two guess-concept controllers and the number-shape controller with the same string-array
 * commands that the command server hands them, on top of a game started by GameHost.launch(). A
 * shared Lookup writes each sound or image the game logic asks for into the log, and the
 * overridden HUD calls write there too. One string comparison therefore checks the whole sequence
 * the logic took. awaitCommands clears the log once the controller is ready, so entries from
 * loading and from the probe command stay out of the expected strings.
 */
package com.valrotra.sensorybox.concepts;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.graphics.drawable.Drawable;
import android.media.AudioManager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.valrotra.expansion.Expansion;
import com.valrotra.layouts.hud.GameHUD;
import com.valrotra.layouts.hud.HUDMode;
import com.valrotra.sensorybox.concepts.guess.GuessConceptController;
import com.valrotra.sensorybox.concepts.guess_game_with_choices.IGuessConceptLookup;
import com.valrotra.sensorybox.concepts.numbers.IGuessNumberShapeConceptLookup;
import com.valrotra.sensorybox.concepts.numbers.NumberShapeConceptController;
import com.valrotra.sensorybox.games.letters.english.GameHost;
import com.valrotra.sensorybox.games.letters.english.LearnEnglishLettersActivity;
import com.valrotra.sensoryboxservers.SensoryBoxMethods;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.Arrays;
import java.util.List;
import java.util.function.Function;

/** The guess games and the number-shape game through their commands, on the started game. */
@RunWith(RobolectricTestRunner.class)
public class GuessGamesTest {
    /**
     * Shared by the inner Lookup and the HUD overrides. JUnit 4 creates a new test instance for
     * each test, so the log starts empty every time.
     */
    private final StringBuilder log = new StringBuilder();

    /** A game's lookup; it logs what the logic asks for. */
    private class Lookup implements IGuessConceptLookup, IGuessNumberShapeConceptLookup {
        /**
         * Each id names an existing resource, so the controller's sound pool and image views can
         * load it. Which id is returned matters only to the shown-image checks.
         */
        public List<Integer> getSounds() { return Arrays.asList(R.raw.smile, R.raw.tear, R.raw.box, R.raw.cat, R.raw.letter3); }
        public int getWinSoundResId() { log.append("win "); return R.raw.smile; }
        public int getLoseSoundResId() { log.append("lose "); return R.raw.tear; }
        public int getButtonSoundResId() { log.append("button "); return R.raw.box; }
        public int getItemSoundResId(String name) { log.append("sound:").append(name).append(' '); return R.raw.cat; }
        /**
         * Every item image maps to splash_screen_en. A shown image equal to it therefore came from
         * this lookup and not from the expansion file.
         */
        public int getItemDrawableResId(String name) { log.append("image:").append(name).append(' '); return R.drawable.splash_screen_en; }
        public int getBackground1ResId() { return R.drawable.splash_screen_he; }
        public int getNumberSoundResId(String number) { log.append("number:").append(number).append(' '); return R.raw.letter3; }
        public int getNumberShapesDrawableResId(String number) { log.append("shapes:").append(number).append(' '); return R.drawable.splash_screen_ar; }
        public void release() { log.append("released "); }
    }

    @After
    public void tearDown() {
        GameHost.close();
    }

    /** Idles until the controller's sounds are loaded and its commands registered. */
    private void awaitCommands(Function<String[], String> controller) {
        long deadline = System.currentTimeMillis() + 20_000;
        // ResetCounters with a parameter is the probe. The 20-second deadline stops a controller
        // that never gets ready from hanging the test; after it, the test goes on and its own
        // asserts report the failure.
        while (controller.apply(new String[]{"", "GuessAPK", "ResetCounters", "0"}).equals("571") && System.currentTimeMillis() < deadline)
            GameHost.idle(5);
        // Drops whatever the probe logged, such as the HUD's "reset" entry in guessGame.
        log.setLength(0);
    }

    private static String run(Function<String[], String> controller, String... methodAndParams) {
        // For example, run(c, "UserSelect", "fox") passes ["", "GuessAPK", "UserSelect", "fox"].
        String[] parts = new String[methodAndParams.length + 2];
        parts[0] = "";
        parts[1] = "GuessAPK";
        System.arraycopy(methodAndParams, 0, parts, 2, methodAndParams.length);
        return controller.apply(parts);
    }

    private static int shownResId(Drawable drawable) {
        // A missing drawable gives 0, so an assertEquals against a resource id fails when the view
        // is empty.
        return drawable == null ? 0 : shadowOf(drawable).getCreatedFromResId();
    }

    private static int shownItem(Activity activity) {
        return shownResId(((ImageView) activity.findViewById(R.id.itemDrawableView)).getDrawable());
    }

    @Test
    public void guessGame() throws Exception {
        LearnEnglishLettersActivity activity = GameHost.launch().get();
        // The counter methods only log, so the expected string records each hit, miss and reset.
        GameHUD hud = new GameHUD(activity, HUDMode.Counters) {
            @Override public void addHit() { log.append("hit "); }
            @Override public void addMiss() { log.append("miss "); }
            @Override public void resetCounters() { log.append("reset "); }
        };
        GuessConceptController controller = new GuessConceptController(activity, new Lookup(), hud);
        // Logs "language:fr" with no trailing space, which is why that entry ends the expected
        // log.
        controller.setiOnGuessLanguageChanged(language -> log.append("language:").append(language));
        awaitCommands(controller::runMethod);

        assertEquals("200", run(controller::runMethod, "CorrectItem", "cat.png"));
        assertEquals(R.drawable.splash_screen_en, shownItem(activity));
        for (String[] command : new String[][]{{"UserSelect", "fox"}, {"UserSelect", "cat"}, {"MatchItem", "cat.png"},
                {"MatchItem", "fox"}, {"WrongMatch", "x"}, {"ResetCounters"}, {"StartGame"}, {"AudioVolume", "1"}, {"ChangeLanguage", "fr"}})
            assertEquals("200", run(controller::runMethod, command));
        // Traced: CorrectItem cat.png asks for cat's image and sound, with the extension dropped.
        // UserSelect fox then cat gives "lose miss" then "win hit". MatchItem cat.png and fox give
        // "win hit" and "lose miss". WrongMatch gives "lose miss", ResetCounters gives "reset" and
        // StartGame gives "button". AudioVolume logs nothing.
        assertEquals("image:cat sound:cat lose miss win hit win hit lose miss lose miss reset button language:fr", log.toString());
        AudioManager audio = (AudioManager) activity.getSystemService(Context.AUDIO_SERVICE);
        // AudioVolume 1 is taken as full scale, so the music stream ends at its maximum.
        assertEquals(audio.getStreamMaxVolume(AudioManager.STREAM_MUSIC), audio.getStreamVolume(AudioManager.STREAM_MUSIC));
        // UserSelect without its parameter answers 573 instead of 200.
        assertEquals("573", run(controller::runMethod, "UserSelect"));
    }

    @Test
    public void guessGameWithChoices() throws Exception {
        LearnEnglishLettersActivity activity = GameHost.launch().get();
        // The expansion is prepared before the controller is built, so the controller can look
        // items up in it.
        Expansion expansion = new Expansion(activity);
        expansion.prepareExpansions();
        com.valrotra.sensorybox.concepts.guess_game_with_choices.GuessConceptController controller =
                new com.valrotra.sensorybox.concepts.guess_game_with_choices.GuessConceptController(activity, new Lookup(), expansion);
        awaitCommands(controller::runMethod);

        assertEquals("200", run(controller::runMethod, "Items", "fox,dog,cat"));
        // dog is not in the expansion file: its image comes from the lookup
        assertEquals("200", run(controller::runMethod, "CorrectItem", "dog.png"));
        assertEquals(R.drawable.splash_screen_en, shownItem(activity));
        assertEquals("200", run(controller::runMethod, "NumberOfSelectedItem", "2"));
        assertEquals("200", run(controller::runMethod, "NumberOfSelectedItem", "3"));
        // With three items, selections 1 to 3 are accepted. 4 and 0 answer 577 and log nothing.
        assertEquals("577", run(controller::runMethod, "NumberOfSelectedItem", "4"));
        assertEquals("577", run(controller::runMethod, "NumberOfSelectedItem", "0"));
        assertEquals("200", run(controller::runMethod, "CorrectItem", "fox"));
        // fox is found in the expansion file, so its image is not the lookup's splash_screen_en,
        // and no "image:fox" entry is logged.
        assertNotEquals(R.drawable.splash_screen_en, shownItem(activity));
        assertEquals("200", run(controller::runMethod, "NumberOfSelectedItem", "1"));
        assertEquals("200", run(controller::runMethod, "StartGame"));
        // Traced: dog's image and sound come from the lookup. Selection 2 is dog, the correct
        // item, so "win". Selection 3 is cat, so "lose". CorrectItem fox logs only "sound:fox".
        // Selection 1 is fox, so "win". StartGame logs "button".
        assertEquals("image:dog sound:dog win lose sound:fox win button ", log.toString());
    }

    @Test
    public void numberShapeGame() throws Exception {
        LearnEnglishLettersActivity activity = GameHost.launch().get();
        ViewGroup content = activity.findViewById(android.R.id.content);
        NumberShapeConceptController controller = new NumberShapeConceptController(activity, new SensoryBoxMethods(), new Lookup());
        // Building the controller already sets the lookup's background on the content view's first
        // child, before its commands are ready.
        assertEquals(R.drawable.splash_screen_he, shownResId(content.getChildAt(0).getBackground()));
        awaitCommands(controller::runMethod);

        // SelectedNumber asks for the shapes first and then the number sound, and shows the shapes
        // drawable.
        assertEquals("200", run(controller::runMethod, "SelectedNumber", "3"));
        assertEquals(R.drawable.splash_screen_ar, shownItem(activity));
        for (String[] command : new String[][]{{"CorrectItem", "3.png"}, {"UserSelect", "3"}, {"UserSelect", "2"}, {"StartGame", "0"}})
            assertEquals("200", run(controller::runMethod, command));
        // For this controller, ResetCounters and StartGame without a parameter answer 573, while
        // StartGame 0 above was accepted.
        assertEquals("573", run(controller::runMethod, "ResetCounters"));
        assertEquals("573", run(controller::runMethod, "StartGame"));
        assertEquals(View.GONE, content.getChildAt(content.getChildCount() - 1).getVisibility());
        // release() is passed on to the lookup, which ends the log with "released".
        controller.release();
        assertEquals("shapes:3 number:3 win lose button released ", log.toString());
    }
}
