package com.valrotra.sensorybox.concepts.numbers;

import java.util.List;

/**
 * What a number-shape game hands to its controller: the sounds to load, the background, and for
 * each number (without ".png") its sound and its shapes image.
 */
public interface IGuessNumberShapeConceptLookup {
    /** Raw ids of every sound the game plays; they are loaded before the commands exist. */
    List<Integer> getSounds();

    /** Drawable id of the background shown when the game is created. */
    int getBackground1ResId();

    int getWinSoundResId();

    int getLoseSoundResId();

    int getButtonSoundResId();

    /** Raw id of the sound that says the number. */
    int getNumberSoundResId(String number);

    /** Drawable id of the image showing the number as a group of shapes. */
    int getNumberShapesDrawableResId(String number);

    /** Frees what the lookup holds; called when the controller is released. */
    void release();
}
