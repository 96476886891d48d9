package com.valrotra.sensorybox.concepts.learn;

/**
 * Told of a language change requested by the room controller.
 */
public interface IOnLanguageChanged {
    void onLanguageChanged(String newLocaleLanguage);
}
