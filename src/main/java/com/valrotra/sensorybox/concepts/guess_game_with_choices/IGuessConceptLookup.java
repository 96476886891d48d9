package com.valrotra.sensorybox.concepts.guess_game_with_choices;

/**
 * What a guess game with choices hands to its controller: the same as a guess game's lookup.
 */
public interface IGuessConceptLookup extends com.valrotra.sensorybox.concepts.guess.IGuessConceptLookup {
}
