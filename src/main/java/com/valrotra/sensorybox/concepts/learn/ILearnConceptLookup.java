package com.valrotra.sensorybox.concepts.learn;

import java.util.List;

/**
 * Finds the rows and categories of a game by the identifier a command names.
 */
public interface ILearnConceptLookup {
    /** The category named by params.get(0), or the unknown category. */
    ILearnResourceDisplayCategory getCategoryResource(List<String> params);

    /** The row named by params.get(0), or the unknown row. */
    ILearnResourceDisplayItem getItemResource(List<String> params);

    /** The raw ids of all rows that have a sound. */
    List<Integer> getSounds();

    int getSplashScreenDrawableResId();

    /** Links each Letter row to the Use words of its group. */
    void initLetters();

    void release();
}
