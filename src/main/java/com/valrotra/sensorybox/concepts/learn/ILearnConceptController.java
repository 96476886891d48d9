package com.valrotra.sensorybox.concepts.learn;

import android.app.Activity;

import com.valrotra.expansion.Expansion;

/**
 * What an activity needs from its learn-concept controller.
 */
public interface ILearnConceptController {
    void setExpansionFile(Expansion expansionFile);

    String runMethod(String[] splittedCommand);

    void release(Activity callingActivity);
}
