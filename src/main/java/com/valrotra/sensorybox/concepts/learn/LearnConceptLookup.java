/*
 * Indexes a game's item and category enums by identifier, so that a command whose first parameter
 * is an identifier resolves to a display item or category, with the unknown ones as fallback. The
 * constructor fills both maps and an ordered item list. getSounds and initLetters walk that list,
 * and initLetters links each letter to its words.
 */
package com.valrotra.sensorybox.concepts.learn;

import android.content.res.Resources;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Lookup over a game's item and category enums, keyed by identifier.
 */
public class LearnConceptLookup implements ILearnConceptLookup {
    private final Map<String, ILearnResourceDisplayItem> items = new HashMap<>();
    private final Map<String, ILearnResourceDisplayCategory> categories = new HashMap<>();
    /**
     * Keeps enum order and duplicates, which the identifier map does not.
     */
    private final List<ILearnResourceDisplayItem> itemList = new ArrayList<>();
    private final ILearnResourceDisplayItem unknownItem;
    private final ILearnResourceDisplayCategory unknownCategory;
    private final int splashScreenDrawableResId;
    private Resources resources;

    public LearnConceptLookup(ILearnResourceDisplayItemEnum[] itemEnums, ILearnResourceDisplayItemEnum unknownItemEnum,
                              IResourceDisplayCategoryEnum[] categoryEnums, IResourceDisplayCategoryEnum unknownCategoryEnum,
                              Resources resources, int splashScreenDrawableResId) {
        for (ILearnResourceDisplayItemEnum itemEnum : itemEnums) {
            ILearnResourceDisplayItem item = itemEnum.getLearnResourceDisplayItem();
            itemList.add(item);
            // With a duplicate identifier, the later item replaces the earlier one in the map, but
            // both stay in itemList.
            items.put(item.getIdentifier(), item);
        }
        for (IResourceDisplayCategoryEnum categoryEnum : categoryEnums) {
            ILearnResourceDisplayCategory category = categoryEnum.getLearnResourceDisplayCategory();
            categories.put(category.getIdentifier(), category);
        }
        this.unknownItem = unknownItemEnum.getLearnResourceDisplayItem();
        this.unknownCategory = unknownCategoryEnum.getLearnResourceDisplayCategory();
        this.resources = resources;
        this.splashScreenDrawableResId = splashScreenDrawableResId;
    }

    @Override
    public ILearnResourceDisplayCategory getCategoryResource(List<String> params) {
        // An empty params list throws here. An unmatched or null first parameter falls back to
        // unknownCategory.
        ILearnResourceDisplayCategory category = categories.get(params.get(0));
        return category != null ? category : unknownCategory;
    }

    @Override
    public ILearnResourceDisplayItem getItemResource(List<String> params) {
        ILearnResourceDisplayItem item = items.get(params.get(0));
        return item != null ? item : unknownItem;
    }

    @Override
    public List<Integer> getSounds() {
        List<Integer> sounds = new ArrayList<>();
        for (ILearnResourceDisplayItem item : itemList) {
            // -1 marks an item with no sound. Repeated ids are kept, so two items sharing one raw
            // id add it twice.
            if (item.getRawResId() != -1)
                sounds.add(item.getRawResId());
        }
        return sounds;
    }

    @Override
    public int getSplashScreenDrawableResId() {
        return splashScreenDrawableResId;
    }

    @Override
    public void initLetters() {
        for (ILearnResourceDisplayItem letter : itemList) {
            if (letter.getType() != LearnResourceType.Letter)
                continue;
            // Clearing first makes a repeated call rebuild the list instead of appending
            // duplicates.
            letter.getWords().clear();
            for (ILearnResourceDisplayItem word : itemList) {
                // A word joins a letter only when its group equals the letter's identifier and it
                // is marked Use. For example, letter "A" collects the Use words grouped "A" and
                // skips the Optional and Drop ones.
                if (word.getType() == LearnResourceType.Word && word.getUse() == WordUse.Use
                        && letter.getIdentifier().equals(word.getGroup()))
                    letter.getWords().add(word);
            }
        }
    }

    @Override
    public void release() {
        resources = null;
    }
}
