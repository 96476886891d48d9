package com.valrotra.sensorybox.concepts.learn;

/**
 * A category: its identifier names its image in the expansion file.
 */
public interface ILearnResourceDisplayCategory {
    String getIdentifier();

    int getTitleResId();
}
