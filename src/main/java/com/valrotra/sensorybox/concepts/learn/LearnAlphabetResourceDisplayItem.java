/*
 * Holds one row's fixed display data plus two pieces of state that change after construction: the
 * words list, which callers fill through getWords, and the playRandomWord switch, which
 * LearnConceptLogic.SelectedItem reads and then sets back to true.
 */
package com.valrotra.sensorybox.concepts.learn;

import android.graphics.drawable.Drawable;

import java.util.ArrayList;
import java.util.List;

/**
 * A letter, letter sound or word of an alphabet game.
 */
public class LearnAlphabetResourceDisplayItem implements ILearnResourceDisplayItem {
    private final Drawable drawable;
    private final LearnResourceType type;
    private final String identifier;
    /**
     * LearnConceptLogic tests the anim, text and title ids against -1 before use; the raw id goes
     * to playSound as it is.
     */
    private final int animResId;
    private final int rawResId;
    private final int textResId;
    private final int titleResId;
    /**
     * Must not be null: showItem reads its text size without a check.
     */
    private final FontSizesEnum fontSize;
    private final ILearnResourceDisplayCategory category;
    private final String group;
    private final WordUse use;
    /**
     * Starts empty and is handed out itself rather than a copy, so callers add words straight into
     * it; a letter whose list stays empty gets no random word.
     */
    private final List<ILearnResourceDisplayItem> words = new ArrayList<>();
    /**
     * True by default; setting it false skips the random word for the next selection only, because
     * SelectedItem sets it back to true.
     */
    private boolean playRandomWord = true;

    public LearnAlphabetResourceDisplayItem(Drawable drawable, LearnResourceType type, String identifier,
                                            int animResId, int rawResId, int textResId, int titleResId,
                                            FontSizesEnum fontSize, ILearnResourceDisplayCategory category,
                                            String group, WordUse use) {
        this.drawable = drawable;
        this.type = type;
        this.identifier = identifier;
        this.animResId = animResId;
        this.rawResId = rawResId;
        this.textResId = textResId;
        this.titleResId = titleResId;
        this.fontSize = fontSize;
        this.category = category;
        this.group = group;
        this.use = use;
    }

    @Override
    public Drawable getDrawable() {
        return drawable;
    }

    @Override
    public LearnResourceType getType() {
        return type;
    }

    @Override
    public String getIdentifier() {
        return identifier;
    }

    @Override
    public int getAnimResId() {
        return animResId;
    }

    @Override
    public int getRawResId() {
        return rawResId;
    }

    @Override
    public int getTextResId() {
        return textResId;
    }

    @Override
    public int getTitleResId() {
        return titleResId;
    }

    @Override
    public FontSizesEnum getFontSize() {
        return fontSize;
    }

    @Override
    public ILearnResourceDisplayCategory getCategory() {
        return category;
    }

    @Override
    public String getGroup() {
        return group;
    }

    @Override
    public WordUse getUse() {
        return use;
    }

    @Override
    public boolean isPlayRandomWord() {
        return playRandomWord;
    }

    @Override
    public void setPlayRandomWord(boolean playRandomWord) {
        this.playRandomWord = playRandomWord;
    }

    @Override
    public List<ILearnResourceDisplayItem> getWords() {
        return words;
    }
}
