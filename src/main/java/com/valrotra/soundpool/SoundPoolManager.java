package com.valrotra.soundpool;

import android.app.Activity;
import android.content.Context;
import android.media.AudioAttributes;
import android.media.SoundPool;
import android.util.Log;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * The one SoundPool of the app. It is created by the first getInstance() and freed by
 * release(activity); the next getInstance() creates a new one.
 */
public class SoundPoolManager {
    private static final String TAG = "SoundPoolManager";
    private static final int MAX_STREAMS = 4;
    private static SoundPoolManager instance;

    private final SoundPool soundPool;
    /**
     * Raw resource id to SoundPool sound id.
     */
    private final HashMap<Integer, Integer> soundIds = new HashMap<>();
    private final List<Integer> streamIds = new ArrayList<>();
    private boolean cancelled;

    private SoundPoolManager() {
        soundPool = new SoundPool.Builder()
                .setMaxStreams(MAX_STREAMS)
                .setAudioAttributes(new AudioAttributes.Builder()
                        .setUsage(AudioAttributes.USAGE_GAME)
                        .setContentType(AudioAttributes.CONTENT_TYPE_SONIFICATION)
                        .build())
                .build();
    }

    public static synchronized SoundPoolManager getInstance() {
        if (instance == null) {
            instance = new SoundPoolManager();
        }
        return instance;
    }

    /**
     * Loads a raw sound, without waiting for SoundPool to finish decoding it.
     *
     * @return false, loading nothing, once loading is cancelled or the pool released
     */
    synchronized boolean load(Context context, int rawResId) {
        if (cancelled) {
            return false;
        }
        soundIds.put(rawResId, soundPool.load(context, rawResId, 1));
        return true;
    }

    /**
     * Plays a loaded raw sound; a sound that is not loaded is logged and skipped.
     */
    public synchronized void playSound(int rawResId) {
        Integer soundId = soundIds.get(rawResId);
        if (soundId == null) {
            Log.w(TAG, "playSound: sound not loaded: " + rawResId);
            return;
        }
        streamIds.add(soundPool.play(soundId, 1f, 1f, 1, 0, 1f));
    }

    /**
     * Stops every sound that is playing.
     */
    public synchronized void stop() {
        for (int streamId : streamIds) {
            soundPool.stop(streamId);
        }
        streamIds.clear();
    }

    public synchronized void setCancelled(boolean cancelled) {
        this.cancelled = cancelled;
    }

    /**
     * Stops loading and frees the pool.
     */
    public void release(Activity activity) {
        synchronized (SoundPoolManager.class) {
            if (instance == this) {
                instance = null;
            }
        }
        synchronized (this) {
            cancelled = true;
            soundPool.release();
            soundIds.clear();
            streamIds.clear();
        }
    }
}
