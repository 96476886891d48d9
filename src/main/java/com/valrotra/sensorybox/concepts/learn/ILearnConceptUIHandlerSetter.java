package com.valrotra.sensorybox.concepts.learn;

/**
 * Receives the UI handler made once the sounds are loaded.
 */
public interface ILearnConceptUIHandlerSetter {
    void setLearnConceptUIHandler(LearnConceptUIHandler learnConceptUIHandler);
}
