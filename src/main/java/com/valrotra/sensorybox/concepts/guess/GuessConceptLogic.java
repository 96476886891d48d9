package com.valrotra.sensorybox.concepts.guess;

import android.app.Activity;
import android.content.Context;
import android.preference.PreferenceManager;
import android.util.Log;
import android.widget.ImageView;

import com.valrotra.layouts.hud.GameHUD;
import com.valrotra.layouts.hud.HUDMode;
import com.valrotra.sensorybox.concepts.R;
import com.valrotra.sensoryboxservers.MediaConstants;
import com.valrotra.sensoryboxservers.ProcessMessageActivity;
import com.valrotra.soundpool.SoundPoolManager;

/**
 * The rules of a guess game: the controller sets the item to guess, the player's choices are
 * judged against it (names compare without ".png"), and hits and misses go to a Counters HUD.
 */
public class GuessConceptLogic {
    private static final String TAG = GuessConceptLogic.class.getName();
    private final Activity activity;
    private final IGuessConceptLookup guessConceptLookup;
    private final Context context;
    private final GameHUD gameHUD;
    protected final ImageView itemDrawableView;
    private SoundPoolManager soundPoolManager;
    private String correctItem = "";

    public GuessConceptLogic(Activity activity, IGuessConceptLookup guessConceptLookup, Context context) {
        this(activity, guessConceptLookup, context, null);
    }

    public GuessConceptLogic(Activity activity, IGuessConceptLookup guessConceptLookup, Context context, GameHUD gameHUD) {
        this.activity = activity;
        this.guessConceptLookup = guessConceptLookup;
        this.context = context;
        this.gameHUD = gameHUD;
        itemDrawableView = activity.findViewById(R.id.itemDrawableView);
    }

    public void setSoundPoolManager(SoundPoolManager soundPoolManager) {
        this.soundPoolManager = soundPoolManager;
    }

    /** Sets the item to guess, shows its image and plays its sound. */
    public String correctItem(String fileName) {
        correctItem = resourceNameLookUp(fileName);
        showItem(correctItem);
        soundPoolManager.playSound(guessConceptLookup.getItemSoundResId(correctItem));
        return ProcessMessageActivity.REQ_SUC;
    }

    /** Shows the image of the named item in itemDrawableView. */
    protected void showItem(String itemName) {
        itemDrawableView.setImageResource(guessConceptLookup.getItemDrawableResId(itemName));
    }

    /** The item to guess wins (win sound, hit); any other name misses (lose sound, miss). */
    public String userSelect(String fileName) {
        if (resourceNameLookUp(fileName).equals(correctItem)) {
            soundPoolManager.playSound(guessConceptLookup.getWinSoundResId());
            if (getHUDMode() == HUDMode.Counters)
                gameHUD.addHit();
        } else {
            userSelectWrongMatch();
        }
        return ProcessMessageActivity.REQ_SUC;
    }

    public String matchItem(String fileName) {
        return userSelect(fileName);
    }

    public String userSelectWrongMatch() {
        soundPoolManager.playSound(guessConceptLookup.getLoseSoundResId());
        if (getHUDMode() == HUDMode.Counters)
            gameHUD.addMiss();
        return ProcessMessageActivity.REQ_SUC;
    }

    public String resetCounters() {
        if (gameHUD != null)
            gameHUD.resetCounters();
        else
            Log.e(TAG, "resetCounters: reset called when no hud");
        return ProcessMessageActivity.REQ_SUC;
    }

    public String startGame() {
        soundPoolManager.playSound(guessConceptLookup.getButtonSoundResId());
        return ProcessMessageActivity.REQ_SUC;
    }

    /** Sets the music volume to the given fraction; a value that does not parse sets the default. */
    public String audioVolume(String data) {
        MediaConstants.setMainStreamVolume(context, data);
        return ProcessMessageActivity.REQ_SUC;
    }

    /** Stops the sounds and releases the sound pool, and saves the HUD's counts. */
    public void release() {
        SoundPoolManager soundPool = SoundPoolManager.getInstance();
        soundPool.stop();
        soundPool.setCancelled(true);
        soundPool.release(activity);
        if (gameHUD != null)
            gameHUD.release(PreferenceManager.getDefaultSharedPreferences(context));
    }

    private HUDMode getHUDMode() {
        return gameHUD == null ? HUDMode.None : gameHUD.getMode();
    }

    private static String resourceNameLookUp(String fileName) {
        return fileName.replace(".png", "");
    }
}
