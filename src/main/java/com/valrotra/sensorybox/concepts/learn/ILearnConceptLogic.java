package com.valrotra.sensorybox.concepts.learn;

/**
 * The commands of a learn-concept game; each returns the reply's status code.
 */
public interface ILearnConceptLogic {
    String StartGame();

    String SelectedCategory(ILearnResourceDisplayCategory category);

    String SelectedItem(ILearnResourceDisplayItem item);

    String Clear();

    String audioVolume(String volume);

    String changeLanguage(String language);

    String ShowHomeCategory(String show);
}
