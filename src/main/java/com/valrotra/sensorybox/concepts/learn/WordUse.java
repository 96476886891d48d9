package com.valrotra.sensorybox.concepts.learn;

/**
 * Whether a word is played after its letter: only Use words are.
 */
public enum WordUse {
    Use,
    Optional,
    Drop
}
