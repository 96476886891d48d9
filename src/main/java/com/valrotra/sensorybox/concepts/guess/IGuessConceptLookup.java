package com.valrotra.sensorybox.concepts.guess;

import java.util.List;

/**
 * What a guess game hands to its controller: the sounds to load and, for each item name (without
 * ".png"), its sound and image.
 */
public interface IGuessConceptLookup {
    /** Raw ids of every sound the game plays; they are loaded before the commands exist. */
    List<Integer> getSounds();

    int getWinSoundResId();

    int getLoseSoundResId();

    int getButtonSoundResId();

    /** Raw id of the sound of the named item. */
    int getItemSoundResId(String itemName);

    /** Drawable id of the image of the named item. */
    int getItemDrawableResId(String itemName);
}
