/*
 * Carries out each learn-concept command on the views handed to its constructor: the splash image
 * covers the game until StartGame, a category sets the category image and title, and an item sets
 * image, text, animation and sound. Images come from the item itself or else from the expansion
 * file by identifier, and are null with no expansion set. A main-thread Handler holds at most one
 * pending random word, which each selection, Clear and release cancel first. The expansion and UI
 * handler can be set after construction; until then no expansion images show and no sound plays.
 */
package com.valrotra.sensorybox.concepts.learn;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;
import android.widget.TextView;

import com.valrotra.expansion.Expansion;
import com.valrotra.sensoryboxservers.LocaleUtils;
import com.valrotra.sensoryboxservers.MediaConstants;
import com.valrotra.sensoryboxservers.ProcessMessageActivity;

import java.util.List;
import java.util.Random;

/**
 * Shows items and categories on the game's views and plays their sounds.
 */
public class LearnConceptLogic implements ILearnConceptLogic {
    /** Pause between a letter and the random word that follows it. */
    public static final long RANDOM_WORD_DELAY_MS = 2000;

    private final ImageView splashScreen;
    private final ImageView itemImageView;
    private final ImageView categoryImageView;
    /**
     * May be null; every use of it below is checked first.
     */
    private final ImageView mainImageView;
    private final TextView categoryTextView;
    private final TextView itemTextView;
    private final Context context;
    /**
     * Tied to the main looper, so the delayed word runs on the UI thread where the views may be
     * changed.
     */
    private final Handler handler = new Handler(Looper.getMainLooper());
    private final Random random = new Random();
    private Expansion expansion;
    /**
     * Null until set and after release; then showItem plays no sound.
     */
    private LearnConceptUIHandler learnConceptUIHandler;
    private IOnLanguageChanged iOnLanguageChanged;

    public LearnConceptLogic(ImageView splashScreen, ImageView itemImageView, ImageView categoryImageView,
                             ImageView mainImageView, TextView categoryTextView, TextView itemTextView,
                             int splashScreenDrawableResId, Context context) {
        this.splashScreen = splashScreen;
        this.itemImageView = itemImageView;
        this.categoryImageView = categoryImageView;
        this.mainImageView = mainImageView;
        this.categoryTextView = categoryTextView;
        this.itemTextView = itemTextView;
        this.context = context;
        // The splash shows from construction until StartGame hides it.
        splashScreen.setImageResource(splashScreenDrawableResId);
        splashScreen.setVisibility(View.VISIBLE);
    }

    public void setExpansionFile(Expansion expansion) {
        this.expansion = expansion;
    }

    public void setLearnConceptUIHandler(LearnConceptUIHandler learnConceptUIHandler) {
        this.learnConceptUIHandler = learnConceptUIHandler;
    }

    public void setiOnLanguageChanged(IOnLanguageChanged iOnLanguageChanged) {
        this.iOnLanguageChanged = iOnLanguageChanged;
    }

    @Override
    public String StartGame() {
        splashScreen.setVisibility(View.GONE);
        return ProcessMessageActivity.REQ_SUC;
    }

    @Override
    public String SelectedCategory(ILearnResourceDisplayCategory category) {
        categoryTextView.setText(category.getTitleResId());
        // Null when no expansion is set or it lacks the image, which clears the category image.
        categoryImageView.setImageDrawable(getExpansionDrawable(category.getIdentifier()));
        return ProcessMessageActivity.REQ_SUC;
    }

    /**
     * Shows and plays the item. A Letter row whose random word is on is followed, after
     * RANDOM_WORD_DELAY_MS, by a random Use word of its group. The random-word switch holds for
     * this selection only.
     */
    @Override
    public String SelectedItem(ILearnResourceDisplayItem item) {
        // Read before the reset below: a false set just before this call skips the random word
        // once, and the next selection of the row plays it again.
        boolean playRandomWord = item.isPlayRandomWord();
        item.setPlayRandomWord(true);
        // Cancels a word still pending from an earlier letter, so it cannot replace the new item 2
        // s later.
        handler.removeCallbacksAndMessages(null);
        showItem(item);
        List<ILearnResourceDisplayItem> words = item.getWords();
        if (playRandomWord && item.getType() == LearnResourceType.Letter && !words.isEmpty()) {
            // Example: with 3 words nextInt(3) gives 0, 1 or 2 with equal chance.
            final ILearnResourceDisplayItem word = words.get(random.nextInt(words.size()));
            handler.postDelayed(new Runnable() {
                @Override
                public void run() {
                    // Calls showItem, not SelectedItem, so a word never leads on to another word
                    // and its own switch stays untouched.
                    showItem(word);
                }
            }, RANDOM_WORD_DELAY_MS);
        }
        return ProcessMessageActivity.REQ_SUC;
    }

    @Override
    public String Clear() {
        // Stops a pending random word, which would otherwise appear on the cleared screen.
        handler.removeCallbacksAndMessages(null);
        // Stops a running animation so the emptied view is not left mid-transform.
        itemImageView.clearAnimation();
        itemImageView.setImageDrawable(null);
        if (mainImageView != null) {
            mainImageView.clearAnimation();
            mainImageView.setImageDrawable(null);
        }
        itemTextView.setText("");
        categoryImageView.setImageDrawable(null);
        categoryTextView.setText("");
        return ProcessMessageActivity.REQ_SUC;
    }

    /** Sets the music volume as GuessShapeGameMethods does; a bad value sets the default. */
    @Override
    public String audioVolume(String data) {
        MediaConstants.setMainStreamVolume(context, data);
        return ProcessMessageActivity.REQ_SUC;
    }

    /** A supported language is handed to the listener and becomes the app's locale. */
    @Override
    public String changeLanguage(String language) {
        // An unsupported language changes neither listener nor locale, and still replies success.
        if (LocaleUtils.isSupported(language)) {
            // The listener is told before the locale changes.
            if (iOnLanguageChanged != null)
                iOnLanguageChanged.onLanguageChanged(language);
            LocaleUtils.setLocale(context, language);
        }
        return ProcessMessageActivity.REQ_SUC;
    }

    @Override
    public String ShowHomeCategory(String show) {
        // parseBoolean is true only for "true" in any letter case; null, "1" or "yes" hide the
        // category.
        int visibility = Boolean.parseBoolean(show) ? View.VISIBLE : View.GONE;
        categoryImageView.setVisibility(visibility);
        categoryTextView.setVisibility(visibility);
        return ProcessMessageActivity.REQ_SUC;
    }

    public void release() {
        handler.removeCallbacksAndMessages(null);
        // With these dropped, a late call shows no expansion images, plays no sound and tells no
        // listener.
        expansion = null;
        learnConceptUIHandler = null;
        iOnLanguageChanged = null;
    }

    private void showItem(ILearnResourceDisplayItem item) {
        // The item's own image wins and the expansion image is the fallback; null clears the view.
        Drawable drawable = item.getDrawable() != null ? item.getDrawable() : getExpansionDrawable(item.getIdentifier());
        itemImageView.setImageDrawable(drawable);
        // A drawable without a constant state is set on both views as the same object.
        if (mainImageView != null) // a drawable of its own, so that its bounds are this view's
            mainImageView.setImageDrawable(drawable != null && drawable.getConstantState() != null
                    ? drawable.getConstantState().newDrawable() : drawable);

        // Text id wins over title id, and with both -1 the text is empty; for example a row with
        // text -1 and a title shows its title.
        int textResId = item.getTextResId() != -1 ? item.getTextResId() : item.getTitleResId();
        itemTextView.setText(textResId != -1 ? context.getString(textResId) : "");
        // The one-argument setTextSize takes sp: 96 for Default, 48 for Small.
        itemTextView.setTextSize(item.getFontSize().getTextSize());

        if (item.getAnimResId() != -1) {
            // Each view loads its own Animation, so the two run independently.
            itemImageView.startAnimation(AnimationUtils.loadAnimation(context, item.getAnimResId()));
            if (mainImageView != null)
                mainImageView.startAnimation(AnimationUtils.loadAnimation(context, item.getAnimResId()));
        }

        // The sound starts only after image, text and animation are set.
        if (learnConceptUIHandler != null)
            learnConceptUIHandler.playSound(item.getRawResId());
    }

    private Drawable getExpansionDrawable(String identifier) {
        // Null with no expansion set; Expansion.getDrawable also gives null for a missing file or
        // image.
        return expansion != null ? expansion.getDrawable(identifier) : null;
    }
}
