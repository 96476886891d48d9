package com.valrotra.sensorybox.concepts.learn;

/**
 * The kind of a display item.
 */
public enum LearnResourceType {
    Letter,
    Letter_Sound,
    Word
}
