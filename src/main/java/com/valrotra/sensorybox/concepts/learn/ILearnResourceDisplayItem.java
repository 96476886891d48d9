package com.valrotra.sensorybox.concepts.learn;

import android.graphics.drawable.Drawable;

import java.util.List;

/**
 * One row of display data: what is shown and played when it is selected. Resource ids are -1
 * where the row has none.
 */
public interface ILearnResourceDisplayItem {
    /** The item's own image, or null to take "<identifier>.png" from the expansion file. */
    Drawable getDrawable();

    LearnResourceType getType();

    String getIdentifier();

    int getAnimResId();

    int getRawResId();

    int getTextResId();

    int getTitleResId();

    FontSizesEnum getFontSize();

    ILearnResourceDisplayCategory getCategory();

    /** The identifier of the Letter row this row belongs to. */
    String getGroup();

    WordUse getUse();

    boolean isPlayRandomWord();

    void setPlayRandomWord(boolean playRandomWord);

    /** The words played after this letter (set by the lookup's initLetters). */
    List<ILearnResourceDisplayItem> getWords();
}
