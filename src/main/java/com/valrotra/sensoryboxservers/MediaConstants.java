package com.valrotra.sensoryboxservers;

import android.content.Context;
import android.media.AudioManager;
import android.os.Environment;
import android.util.Log;

/**
 * Storage and audio settings shared by the games.
 */
public class MediaConstants {
    /**
     * The external storage (SD card) folder, ending in "/".
     */
    public static final String SD_CARD_CHECK = Environment.getExternalStorageDirectory().getAbsolutePath() + "/";

    /**
     * Sets the music stream to the given fraction of its maximum volume.
     *
     * @param flags AudioManager flags, e.g. AudioManager.FLAG_PLAY_SOUND
     */
    public static void setMainStreamVolume(Context context, float fraction, int flags) {
        AudioManager audioManager = (AudioManager) context.getSystemService(Context.AUDIO_SERVICE);
        int maxVolume = audioManager.getStreamMaxVolume(AudioManager.STREAM_MUSIC);
        audioManager.setStreamVolume(AudioManager.STREAM_MUSIC, Math.round(fraction * maxVolume), flags);
    }

    /**
     * Sets the music stream to the fraction the command gives: a value that does not parse sets
     * the default volume.
     */
    public static void setMainStreamVolume(Context context, String fraction) {
        float newVolume = 0.5515591f;
        try {
            newVolume = Float.parseFloat(fraction);
        } catch (NumberFormatException e) {
            e.printStackTrace();
            Log.e("SensoryBoxMethods", "Setting to default volume after wrong argument: " + fraction);
        }
        setMainStreamVolume(context, newVolume, AudioManager.FLAG_REMOVE_SOUND_AND_VIBRATE);
    }
}
