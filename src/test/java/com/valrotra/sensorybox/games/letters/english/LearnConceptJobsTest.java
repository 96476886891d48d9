/*
 * Sends learn-concept commands through GameHost.request() to the command server of a freshly
 * launched game, and checks the resulting text views, image views, animations and played sounds.
 * setUp launches the game and takes the shadow of the SoundPoolManager's pool, so the tests can
 * ask which resources were played. tearDown closes the game so the next launch starts a new
 * server. Some selections schedule a random use-word after LearnConceptLogic.RANDOM_WORD_DELAY_MS.
 * waitForRandomWord moves the main looper past that delay, so a test can see whether the word
 * replaced the item.
 */
package com.valrotra.sensorybox.games.letters.english;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.graphics.Rect;
import android.media.AudioManager;
import android.os.Looper;
import android.util.TypedValue;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.valrotra.sensorybox.concepts.learn.FontSizesEnum;
import com.valrotra.sensorybox.concepts.learn.ILearnResourceDisplayItem;
import com.valrotra.sensorybox.concepts.learn.LearnConceptLogic;
import com.valrotra.sensorybox.concepts.learn.LearnResourceType;
import com.valrotra.sensorybox.concepts.learn.WordUse;
import com.valrotra.sensoryboxservers.LanguageFileUtils;
import com.valrotra.soundpool.SoundPoolManager;
import com.valrotra.soundpool.SoundsTest;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowSoundPool;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

/**
 * The learn-concept commands (issue 5), sent to the started game's command server.
 */
@RunWith(RobolectricTestRunner.class)
public class LearnConceptJobsTest {
    private LearnEnglishLettersActivity activity;
    private ShadowSoundPool soundPool;

    @Before
    public void setUp() throws Exception {
        activity = GameHost.launch().get();
        // Taken after launch() has waited for the sounds to load, from the pool the game plays
        // through.
        soundPool = shadowOf(SoundsTest.soundPool(SoundPoolManager.getInstance()));
    }

    @After
    public void tearDown() {
        GameHost.close();
    }

    private String send(String command) {
        // The path takes the form /EnglishLettersAPK/<Method>/<params>. The reply is just the
        // status code, or a text such as "refused" when the server does not answer.
        return GameHost.request("/EnglishLettersAPK/" + command);
    }

    private TextView text(int id) {
        return activity.findViewById(id);
    }

    private ImageView image(int id) {
        return activity.findViewById(id);
    }

    private void waitForRandomWord() {
        // idleFor advances the looper clock without waiting in real time. The extra 100 ms makes
        // sure a task posted exactly at the delay has run.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(LearnConceptLogic.RANDOM_WORD_DELAY_MS + 100));
    }

    /** Shown on the item views, at its font size, animated, its sound played. */
    private void assertShown(int textResId, int rawResId, FontSizesEnum fontSize) {
        // -1 marks an item without text, whose text view must be empty.
        assertEquals(textResId == -1 ? "" : activity.getString(textResId), text(R.id.itemTextView).getText().toString());
        // The enum holds sizes in sp. applyDimension converts them to pixels with the display
        // metrics, the unit getTextSize returns.
        assertEquals(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, fontSize.getTextSize(),
                activity.getResources().getDisplayMetrics()), text(R.id.itemTextView).getTextSize(), 0.01f);
        assertNotNull(image(R.id.itemDrawableView).getDrawable());
        ImageView fitScreen = image(R.id.itemDrawableViewFitScreen);
        // The fit-screen view must hold its own drawable, not the same instance, and that
        // drawable's bounds must cover the view exactly.
        assertNotSame(image(R.id.itemDrawableView).getDrawable(), fitScreen.getDrawable());
        assertTrue(fitScreen.getWidth() > 0);
        assertEquals(new Rect(0, 0, fitScreen.getWidth(), fitScreen.getHeight()), fitScreen.getDrawable().getBounds());
        assertFalse(shadowOf(image(R.id.itemDrawableView)).getAnimations().isEmpty());
        // Clearing lets a later assertShown prove that the next item started a new animation.
        shadowOf(image(R.id.itemDrawableView)).clearAnimations();
        assertTrue(soundPool.wasResourcePlayed(rawResId));
    }

    private String shownText() {
        return text(R.id.itemTextView).getText().toString();
    }

    @Test
    public void startGame_hidesSplashAndVersion() {
        ArrayList<View> labels = new ArrayList<>();
        // The version label is found by its text. Exactly one view may carry VERSION_NAME, so
        // labels.get(0) is that label.
        activity.getWindow().getDecorView().findViewsWithText(labels, BuildConfig.VERSION_NAME, View.FIND_VIEWS_WITH_TEXT);
        assertEquals(1, labels.size());
        assertEquals(View.VISIBLE, activity.findViewById(R.id.splashScreen).getVisibility());
        assertEquals("200", send("StartGame"));
        assertEquals(View.GONE, activity.findViewById(R.id.splashScreen).getVisibility());
        assertEquals(View.GONE, labels.get(0).getVisibility());
    }

    @Test
    public void selectedCategory_showsTitleAndImage_unknownNameShowsUnknown() {
        assertEquals("200", send("SelectedCategory/LetterWord"));
        assertEquals(activity.getString(R.string.learn_category_letter_word), text(R.id.categoryTextView).getText().toString());
        assertNotNull(image(R.id.categoryDrawableView).getDrawable());
        // An unknown category still answers 200 and shows the unknown title.
        assertEquals("200", send("SelectedCategory/NoSuchCategory"));
        assertEquals(activity.getString(R.string.learn_category_unknown), text(R.id.categoryTextView).getText().toString());
    }

    @Test
    public void selectedItem_showsLetterThenRandomUseWordOfItsGroup_unknownPlaysNothing() {
        assertEquals("200", send("SelectedItem/Letter1"));
        assertShown(R.string.letter1, R.raw.letter1, FontSizesEnum.Default);
        waitForRandomWord();
        // The random word must be one of the Use words in Letter1's group. The loop collects their
        // texts and picks the one shown, and the assert message lists the candidates when none
        // matches.
        List<String> useWords = new ArrayList<>();
        ILearnResourceDisplayItem shown = null;
        for (EnglishLetterWordEnum row : EnglishLetterWordEnum.values()) {
            ILearnResourceDisplayItem item = row.getLearnResourceDisplayItem();
            if (item.getType() == LearnResourceType.Word && "Letter1".equals(item.getGroup()) && item.getUse() == WordUse.Use) {
                useWords.add(activity.getString(item.getTextResId()));
                if (activity.getString(item.getTextResId()).equals(shownText()))
                    shown = item;
            }
        }
        assertTrue(shownText() + " not in " + useWords, shown != null);
        assertShown(shown.getTextResId(), shown.getRawResId(), FontSizesEnum.Default);

        assertEquals("200", send("SelectedItem/Letter1_Sound"));
        // A sound item shows no text and uses the small font size.
        assertShown(-1, R.raw.letter1_sound, FontSizesEnum.Small);

        // With the played list cleared, the loop below proves that the unknown item played no
        // sound.
        soundPool.clearPlayed();
        assertEquals("200", send("SelectedItem/NoSuchItem"));
        assertEquals(activity.getString(R.string.unknown), shownText());
        assertNull(image(R.id.itemDrawableView).getDrawable());
        for (EnglishLetterWordEnum row : EnglishLetterWordEnum.values()) {
            assertFalse(soundPool.wasResourcePlayed(row.getLearnResourceDisplayItem().getRawResId()));
        }
    }

    @Test
    public void eachLetterGathersOnlyWordsStartingWithIt_andEachWordHasItsOwnIdentifier() {
        // Each word under a letter must have a title that, in upper case, begins with that
        // letter's text.
        for (EnglishLetterWordEnum row : EnglishLetterWordEnum.values()) {
            ILearnResourceDisplayItem letter = row.getLearnResourceDisplayItem();
            if (letter.getType() != LearnResourceType.Letter)
                continue;
            for (ILearnResourceDisplayItem word : letter.getWords()) {
                String title = activity.getString(word.getTitleResId());
                assertTrue(title + " under " + letter.getIdentifier(),
                        title.toUpperCase().startsWith(activity.getString(letter.getTextResId())));
            }
        }
        // bull and ox are selected by their own identifiers, and each shows its own text and
        // sound.
        assertEquals("200", send("SelectedItem/bull"));
        assertShown(R.string.bull, R.raw.bull, FontSizesEnum.Default);
        assertEquals("200", send("SelectedItem/ox"));
        assertShown(R.string.ox, R.raw.ox, FontSizesEnum.Default);
    }

    @Test
    public void playLetterAndPlayWord_playNoRandomWord_laterSelectionStillDoes() {
        assertEquals("200", send("PlayLetter/Letter2"));
        assertShown(R.string.letter2, R.raw.letter2, FontSizesEnum.Default);
        // PlayLetter schedules no random word, so the letter is still shown after the delay.
        // PlayWord with "any" as its first parameter behaves the same way.
        waitForRandomWord();
        assertEquals(activity.getString(R.string.letter2), shownText());

        assertEquals("200", send("PlayWord/any/Letter3"));
        assertShown(R.string.letter3, R.raw.letter3, FontSizesEnum.Default);
        waitForRandomWord();
        assertEquals(activity.getString(R.string.letter3), shownText());

        // A later SelectedItem still schedules its word, which replaces the letter text.
        assertEquals("200", send("SelectedItem/Letter2"));
        waitForRandomWord();
        assertFalse(activity.getString(R.string.letter2).equals(shownText()));
    }

    @Test
    public void selectedNumber_showsItem() {
        assertEquals("200", send("SelectedNumber/apple"));
        assertShown(R.string.apple, R.raw.apple, FontSizesEnum.Default);
    }

    @Test
    public void clear_emptiesViewsAndDropsPendingWord() {
        send("SelectedCategory/LetterWord");
        send("SelectedItem/Letter4");
        // Clear also drops the word scheduled by the SelectedItem above, so nothing appears after
        // the delay.
        assertEquals("200", send("Clear"));
        waitForRandomWord();
        assertEquals("", shownText());
        assertEquals("", text(R.id.categoryTextView).getText().toString());
        assertNull(image(R.id.itemDrawableView).getDrawable());
        assertNull(image(R.id.itemDrawableViewFitScreen).getDrawable());
        assertNull(image(R.id.categoryDrawableView).getDrawable());
    }

    @Test
    public void audioVolume_setsMusicVolume() {
        AudioManager audioManager = (AudioManager) activity.getSystemService(Context.AUDIO_SERVICE);
        int max = audioManager.getStreamMaxVolume(AudioManager.STREAM_MUSIC);
        assertEquals("200", send("AudioVolume/0.2"));
        // The expected volume is 0.2 of the stream maximum, rounded. For example, a maximum of 15
        // gives 3.
        assertEquals(Math.round(0.2f * max), audioManager.getStreamVolume(AudioManager.STREAM_MUSIC));
    }

    @Test
    public void changeLanguage_supportedOneIsSavedAndApplied() {
        assertEquals("200", send("ChangeLanguage/fr"));
        // A supported code is saved to the SD card file and applied to the resources' locale. The
        // unsupported xx still answers 200 but leaves the file at fr.
        assertEquals("fr", LanguageFileUtils.readFromSDFile());
        assertEquals("fr", activity.getResources().getConfiguration().getLocales().get(0).getLanguage());
        assertEquals("200", send("ChangeLanguage/xx"));
        assertEquals("fr", LanguageFileUtils.readFromSDFile());
    }

    @Test
    public void showHomeCategory_hidesAndShowsCategoryViews() {
        assertEquals("200", send("ShowHomeCategory/false"));
        assertEquals(View.GONE, activity.findViewById(R.id.categoryTextView).getVisibility());
        assertEquals(View.GONE, activity.findViewById(R.id.categoryDrawableView).getVisibility());
        assertEquals("200", send("ShowHomeCategory/true"));
        assertEquals(View.VISIBLE, activity.findViewById(R.id.categoryTextView).getVisibility());
        assertEquals(View.VISIBLE, activity.findViewById(R.id.categoryDrawableView).getVisibility());
    }

    @Test
    public void wrongParameterCount_answers573() {
        // Each command has one parameter too few or too many for its method.
        for (String command : new String[]{"SelectedCategory", "SelectedItem/a/b", "PlayLetter", "PlayWord/a",
                "SelectedNumber", "AudioVolume", "ChangeLanguage/en/fr", "ShowHomeCategory"}) {
            // The command is the assert message, so a failure names the command that answered
            // otherwise.
            assertEquals(command, "573", send(command));
        }
    }
}
