/*
 * Language codes, written as the constant names, each paired with an English display name; several
 * codes share one name, such as en, en_GB and en_US.
 */
package com.valrotra.arabic_unity;

public enum Languages {

    ar("Arabic"),
    en_GB("English"),
    en_US("English"),
    en("English"),
    lt("Lithuanian"),
    he("Hebrew"),
    iw("Hebrew"),
    fr("French"),
    tr("Turkey");

    private final String languageName;

    Languages(String languageName) {
        this.languageName = languageName;
    }

    public String getLanguageName() {
        return languageName;
    }

    public String getTwoLetterStringLanguage() {
        return this.name();
    }
}
