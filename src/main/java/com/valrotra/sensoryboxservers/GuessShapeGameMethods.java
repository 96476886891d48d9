/*
 * Base controller for a guessing game. Subclasses supply the ui_* hooks, and this class turns
 * named requests into game actions. The constructor starts loading sounds asynchronously against
 * the activity's progress bar and overlays a version label. invoke fetches the shared
 * SoundPoolManager and registers handlers for CorrectItem, UserSelect, ResetCounters, StartGame,
 * AudioVolume and ChangeLanguage. correctItem stores the expected answer in _previousCorrectItem,
 * and userSelect or userSelectBubble scores the player's pick against it, calling UI hooks,
 * playing sounds and updating HUD counters. Any handler that plays a sound needs invoke to have
 * run first, because soundPoolManager is assigned there.
 */
package com.valrotra.sensoryboxservers;

import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.preference.PreferenceManager;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AlphaAnimation;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.valrotra.layouts.hud.HUDMode;
import com.valrotra.soundpool.IOnLoadSuccessfulHandler;
import com.valrotra.soundpool.InitSoundsAsyncTask;
import com.valrotra.soundpool.SoundPoolManager;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

//  This class contains all controller logic for 1 game.
public abstract class GuessShapeGameMethods extends SensoryBoxMethods implements IOnLoadSuccessfulHandler {

    private static final String TAG = GuessShapeGameMethods.class.getCanonicalName();
    /**
     * Fade-out runs for 6 s with no offset; the fade-in below runs for 2 s after a 2 ms offset.
     */
    protected final AlphaAnimation fadeOutAlphaAnimation;
    protected final AlphaAnimation fadeInAlphaAnimation;
    protected final ProcessMessageActivity processMessageActivity;
    private final int loseSoundResId;
    private final int winSoundResId;
    /**
     * Starts true and is cleared by the first correctItem call.
     */
    protected boolean correctItemNotSent = true;
    /**
     * Holds the expected answer with ".png" stripped. It is empty until a CorrectItem request
     * arrives and is reset to empty by every invoke.
     */
    protected String _previousCorrectItem = "";
    /**
     * Not assigned in this class, so it must be filled before playCharacterWinSound runs. It maps
     * a stripped resource name to its candidate win sound ids.
     */
    protected HashMap<String, ArrayList<Integer>> resourceNamesWinSoundsIds;
    TextView versionNumber;
    private List<Integer> sounds;
    private final int btnSoundResID;
    protected SoundPoolManager soundPoolManager;
    private final InitSoundsAsyncTask initSoundsAsyncTask;
    private IOnGuessLanguageChanged iOnGuessLanguageChanged;


    public GuessShapeGameMethods(ProcessMessageActivity processMessageActivity, int btnSoundResID, int loseSoundResId, int winSoundResId, int mapsResID, List<Integer> sounds) {
        super();
        this.processMessageActivity = processMessageActivity;
        this.btnSoundResID = btnSoundResID;
        this.loseSoundResId = loseSoundResId;
        this.winSoundResId = winSoundResId;
        this.sounds = sounds;
        fadeOutAlphaAnimation = new AlphaAnimation(1.0f, 0.0f);
        fadeOutAlphaAnimation.setDuration(6000);
        fadeOutAlphaAnimation.setStartOffset(0);

        fadeInAlphaAnimation = new AlphaAnimation(0.0f, 1.0f);
        fadeInAlphaAnimation.setDuration(2000);
        fadeInAlphaAnimation.setStartOffset(2);

        // Sound loading starts as soon as the controller is built, with this object as the load
        // handler. The activity is held only through a WeakReference, so the task does not keep it
        // reachable.
        initSoundsAsyncTask = new InitSoundsAsyncTask(this, new WeakReference<ProcessMessageActivity>(processMessageActivity), R.id.loadingProgressBar);
        initSoundsAsyncTask.execute();
        try {
            // The version label fills the parent, sits at the bottom and shows the package
            // versionName. If the package lookup fails, the trace is printed and the label is left
            // without text.
            versionNumber = new TextView(processMessageActivity);
            processMessageActivity.addContentView(versionNumber, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
            PackageInfo packageInfo = processMessageActivity.getPackageManager().getPackageInfo(processMessageActivity.getPackageName(), PackageManager.GET_ACTIVITIES);
            versionNumber.setText(packageInfo.versionName);
            versionNumber.setGravity(Gravity.BOTTOM);
            versionNumber.setPadding(10, 0, 0, 10);
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
    }

    protected void initMaps(int mapsResID) {
    }

    /**
     * Every ".png" occurrence is removed: "cat.png" becomes "cat" and "a.png.png" becomes "a".
     * Names without ".png" pass through unchanged.
     */
    protected String resourceNameLookUp(String fileName) {
        return fileName.replace(".png", "");
    }

    protected abstract void ui_previewItem();

    protected abstract void ui_prepareNextItemAnimations();

    protected abstract void ui_onWinCorrectItem();

    protected abstract void ui_onLoadGame();

    protected abstract void ui_onWinCorrectItem(String currentBubble);

    @Override
    public void invoke() {

        _previousCorrectItem = "";

        // Sound-playing methods such as userSelect and startGame depend on this assignment.
        soundPoolManager = SoundPoolManager.getInstance();

        // Each invoke builds a new map, replacing any handlers registered earlier.
        methodsMap = new HashMap<>();

        methodsMap.put("CorrectItem", new SensoryBoxMethodSafeRunnable() {
            @Override
            protected String run(ArrayList<String> params) throws Exception {
                correctItem(params.get(0));
                return ProcessMessageActivity.REQ_SUC;
            }
        });
        methodsMap.put("UserSelect", new SensoryBoxMethodSafeRunnable() {
            @Override
            protected String run(ArrayList<String> params) throws Exception {
                // UserSelect and AudioVolume require exactly one parameter and otherwise return
                // the parameter-count error without acting.
                if (params.size() != 1)
                    return ProcessMessageActivity.REQ_ERR_INCORRECT_NUMBER_OF_PARAM;
                userSelect(params.get(0));
                return ProcessMessageActivity.REQ_SUC;
            }
        });
        methodsMap.put("ResetCounters", new SensoryBoxMethodSafeRunnable() {
            @Override
            protected String run(ArrayList<String> params) throws Exception {
                resetCounters();
                return ProcessMessageActivity.REQ_SUC;
            }
        });
        methodsMap.put("StartGame", new SensoryBoxMethodSafeRunnable() {
            @Override
            protected String run(ArrayList<String> params) throws Exception {
                startGame();
                return ProcessMessageActivity.REQ_SUC;
            }
        });
        methodsMap.put("AudioVolume", new SensoryBoxMethodSafeRunnable() {
            @Override
            protected String run(ArrayList<String> params) throws Exception {
                if (params.size() != 1)
                    return ProcessMessageActivity.REQ_ERR_INCORRECT_NUMBER_OF_PARAM;

                audioVolume(params.get(0));
                return ProcessMessageActivity.REQ_SUC;
            }
        });

        methodsMap.put("ChangeLanguage", new SensoryBoxMethodSafeRunnable() {
            @Override
            protected String run(ArrayList<String> params) throws Exception {
                Log.d(TAG, "run() called with: params = [" + params + "]");
                if (params.size() != 1) return ProcessMessageActivity.REQ_ERR_INCORRECT_NUMBER_OF_PARAM;

                // The new language is forwarded only when a listener was set through
                // setiOnGuessLanguageChanged. Without a listener the request still reports
                // success.
                if (iOnGuessLanguageChanged != null) iOnGuessLanguageChanged.onGuessLanguageChanged(params.get(0));

                return ProcessMessageActivity.REQ_SUC;
            }
        });
    }

    @Override
    public List<Integer> getSounds() {
        return sounds;
    }

    @Override
    public void release() {
        // Teardown order: stop the loading task, mark the shared pool cancelled before releasing
        // it, hand the HUD the default shared preferences, cancel both fades, then run the base
        // release.
        initSoundsAsyncTask.cancel(true);
        SoundPoolManager soundPoolManager = SoundPoolManager.getInstance();
        if (soundPoolManager != null) {
            if (ProcessMessageActivity.debugMode) Log.d(TAG, "release: soundPoolManager cancelling loading");
            soundPoolManager.setCancelled(true);
            soundPoolManager.release(processMessageActivity);
        }
        if (gameHUD != null) gameHUD.release(PreferenceManager.getDefaultSharedPreferences(processMessageActivity));
        fadeInAlphaAnimation.cancel();
        fadeOutAlphaAnimation.cancel();
        super.release();
    }

    protected void userSelect(String filename) {
        // A pick is a hit when its stripped name equals the stored answer. With "cat" stored,
        // "cat.png" calls the win hook and adds a hit. "-10" only previews the item and leaves the
        // counters untouched. Anything else plays the lose sound and counts a miss.
        if (resourceNameLookUp(filename).equals(_previousCorrectItem)) {
            ui_onWinCorrectItem();
            if (getHUDMode() == HUDMode.Counters && gameHUD != null)
                gameHUD.addHit();
        } else {
            if (resourceNameLookUp(filename).equals("-10")) { // "-10" requests a preview of the item
                ui_previewItem();
            } else {
                soundPoolManager.playSound(loseSoundResId);
                if (getHUDMode() == HUDMode.Counters && gameHUD != null)
                    gameHUD.addMiss();
            }
        }
    }

    protected void userSelectBubble(String filename) {
        // "-1" marks a wrong bubble. Any other name counts as a hit and is passed to
        // ui_onWinCorrectItem as received, without stripping.
        if (resourceNameLookUp(filename).equals("-1")) {
            soundPoolManager.playSound(loseSoundResId);
            if (getHUDMode() == HUDMode.Counters && gameHUD != null)
                gameHUD.addMiss();
        } else {
            ui_prepareNextItemAnimations();
            ui_onWinCorrectItem(filename);

            if (getHUDMode() == HUDMode.Counters && gameHUD != null)
                gameHUD.addHit();
        }
    }

    private HUDMode getHUDMode() {
        // With no HUD the mode is None, so the counter updates in the select methods are skipped.
        return gameHUD == null ? HUDMode.None : gameHUD.getMode();
    }

    protected void correctItem(String filename) {
        if (correctItemNotSent) {
            correctItemNotSent = false;
        }

        // Stores the stripped expected answer, then lets the subclass stage the next item's
        // animations.
        _previousCorrectItem = resourceNameLookUp(filename);
        ui_prepareNextItemAnimations();
    }

    protected void playCharacterWinSound() {

        // When the current answer has no win sounds, the method returns without playing anything
        // and logs only in debug mode.
        if (!resourceNamesWinSoundsIds.containsKey(_previousCorrectItem)) {
            if (ProcessMessageActivity.debugMode)
                Log.e(processMessageActivity.TAG, "No win sound found for resource: " + _previousCorrectItem);

            return;
        }
        soundPoolManager.stop();
        ArrayList<Integer> sounds = resourceNamesWinSoundsIds.get(_previousCorrectItem);
        // Math.random()*10 truncates to 0–9 before the modulo, so only the first ten sounds can be
        // chosen. With three sounds and a random value of 0.75, this gives 7 % 3 = 1.
        int spSoundId = sounds.get((int) (Math.random() * 10) % sounds.size());

        soundPoolManager.playSound(spSoundId);
    }

    protected void playWinSound() {
        soundPoolManager.playSound(winSoundResId);
    }

    private void resetCounters() {
        if (gameHUD != null)
            gameHUD.resetCounters();
        else
            Log.e(TAG, "resetCounters: reset called when no hud");
    }

    private void startGame() {
        // Plays the button sound, loads the game UI through the subclass, then removes the version
        // label from the layout.
        soundPoolManager.playSound(btnSoundResID);
        ui_onLoadGame();
        versionNumber.setVisibility(View.GONE);
    }

    private void audioVolume(String data) {
        // The raw string parameter is passed through, and MediaConstants interprets it as the
        // volume.
        MediaConstants.setMainStreamVolume(processMessageActivity.getActivityContext(), data);
    }


    public void setiOnGuessLanguageChanged(IOnGuessLanguageChanged iOnGuessLanguageChanged) {
        this.iOnGuessLanguageChanged = iOnGuessLanguageChanged;
    }
}
