/*
 * Defines the letters games' categories, each constant acting as its own display category, so
 * category lookups hold the constants themselves. Unknown serves as the fallback when passed as
 * the unknown category.
 */
package com.valrotra.sensorybox.concepts.learn;

import com.valrotra.sensorybox.concepts.R;

/**
 * The categories of the letters games; each constant is its own display category.
 */
public enum LetterCategoryEnum implements IResourceDisplayCategoryEnum, ILearnResourceDisplayCategory {
    LetterWord("LetterWord", R.string.learn_category_letter_word),
    Unknown("Unknown", R.string.learn_category_unknown);

    private final String identifier;
    private final int titleResId;

    LetterCategoryEnum(String identifier, int titleResId) {
        this.identifier = identifier;
        this.titleResId = titleResId;
    }

    @Override
    public ILearnResourceDisplayCategory getLearnResourceDisplayCategory() {
        // Returning this means no separate category object is built.
        return this;
    }

    @Override
    public String getIdentifier() {
        return identifier;
    }

    @Override
    public int getTitleResId() {
        return titleResId;
    }
}
