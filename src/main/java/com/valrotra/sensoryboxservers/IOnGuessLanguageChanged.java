/*
 * Declares one callback that takes a language string.
 */
package com.valrotra.sensoryboxservers;

public interface IOnGuessLanguageChanged {
    void onGuessLanguageChanged(String language);
}
