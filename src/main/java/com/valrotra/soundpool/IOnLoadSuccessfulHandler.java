package com.valrotra.soundpool;

import java.util.List;

/**
 * Gives the raw sound ids to load and is invoked once they are loaded.
 */
public interface IOnLoadSuccessfulHandler {
    List<Integer> getSounds();

    void invoke();
}
