package com.valrotra.sensorybox.concepts.learn;

import com.valrotra.soundpool.SoundPoolManager;

/**
 * Plays the game's sounds through the app's sound pool.
 */
public class LearnConceptUIHandler {
    private final SoundPoolManager soundPoolManager;

    public LearnConceptUIHandler(SoundPoolManager soundPoolManager) {
        this.soundPoolManager = soundPoolManager;
    }

    /** Plays a loaded raw sound; -1 (no sound) plays nothing. */
    public void playSound(int rawResId) {
        if (rawResId != -1 && soundPoolManager != null)
            soundPoolManager.playSound(rawResId);
    }
}
