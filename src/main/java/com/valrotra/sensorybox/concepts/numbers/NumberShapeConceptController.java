/*
 * Wires a number-shape guessing game to a text command interface. The constructor builds
 * GuessNumberShapesGroupingLogic from the activity and lookup, overlays a version label, starts
 * InitSoundsAsyncTask with this object as its load handler and draws the first background. invoke
 * hands the SoundPoolManager singleton to the logic and registers commands that choose a number,
 * set the correct item, judge a user's pick, reset counters, start the game, set volume and change
 * language. A pick is checked against the logic's correct item, which plays a win or lose path
 * and, when a GameHUD in Counters mode exists, records a hit or miss.
 */
package com.valrotra.sensorybox.concepts.numbers;

import android.app.Activity;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.valrotra.layouts.hud.GameHUD;
import com.valrotra.layouts.hud.HUDMode;
import com.valrotra.sensorybox.concepts.R;
import com.valrotra.sensoryboxservers.IOnGuessLanguageChanged;
import com.valrotra.sensoryboxservers.ProcessMessageActivity;
import com.valrotra.sensoryboxservers.SensoryBoxMethodSafeRunnable;
import com.valrotra.sensoryboxservers.SensoryBoxMethods;
import com.valrotra.soundpool.IOnLoadSuccessfulHandler;
import com.valrotra.soundpool.InitSoundsAsyncTask;
import com.valrotra.soundpool.SoundPoolManager;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;

public class NumberShapeConceptController implements IOnLoadSuccessfulHandler {
    private final static String TAG = NumberShapeConceptController.class.getName();
    private final SensoryBoxMethods sensoryBoxMethods;
    private final InitSoundsAsyncTask initSoundsAsyncTask;
    /**
     * Built in the constructor before the lookup field is assigned, so it takes the lookup
     * directly from the constructor argument.
     */
    private GuessNumberShapesGroupingLogic guessNumberShapesGroupingLogic;
    private IGuessNumberShapeConceptLookup guessNumberShapeConceptLookup;
    TextView versionNumber;
    /**
     * Starts as null; every use goes through a null check or getHUDMode.
     */
    private GameHUD gameHUD;
    /**
     * Optional listener for ChangeLanguage; while it is unset the command still reports success.
     */
    private IOnGuessLanguageChanged iOnGuessLanguageChanged;

    public NumberShapeConceptController(ProcessMessageActivity activity, SensoryBoxMethods sensoryBoxMethods,
                                        IGuessNumberShapeConceptLookup guessNumberShapeConceptLookup) {
        guessNumberShapesGroupingLogic = new GuessNumberShapesGroupingLogic(activity,guessNumberShapeConceptLookup);

        // The label is added before the package lookup, so it stays in the layout without text if
        // the lookup fails; StartGame hides it.
        versionNumber = new TextView(activity);
        activity.addContentView(versionNumber,new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT,LinearLayout.LayoutParams.MATCH_PARENT));
        PackageInfo packageInfo = null;
        try {
            packageInfo = activity.getPackageManager().getPackageInfo(activity.getPackageName(), PackageManager.GET_ACTIVITIES);
            versionNumber.setText (packageInfo .versionName);
            versionNumber.setGravity(Gravity.BOTTOM);
            versionNumber.setPadding(10,0,0,10);

        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }

        this.guessNumberShapeConceptLookup = guessNumberShapeConceptLookup;
        this.sensoryBoxMethods = sensoryBoxMethods;
        // The activity is held weakly by the task; the progress bar is passed by view id.
        initSoundsAsyncTask = new InitSoundsAsyncTask(this, new WeakReference<Activity>(activity), R.id.loadingProgressBar);
        initSoundsAsyncTask.execute();
        // The first background is drawn right after sound loading is started, so the screen has a
        // background before invoke registers any commands.
        guessNumberShapesGroupingLogic.initBackground1();
        gameHUD = null;
    }


    /**
     * Gives the logic the sound pool before the map check, so sounds are wired even when command
     * registration is skipped.
     */
    @Override
    public void invoke() {
        SoundPoolManager soundPoolManager = SoundPoolManager.getInstance();
        this.guessNumberShapesGroupingLogic.setSoundPoolManager(soundPoolManager);

        if (sensoryBoxMethods.isMethodsMapNull()) {
            Log.e(TAG, "onCreate: sensoryBoxMethods.isMethodsMapNul");
            return;
        }
        sensoryBoxMethods.addMethod("SelectedNumber", new SensoryBoxMethodSafeRunnable() {


            @Override
            protected String run(ArrayList<String> params) throws Exception {
                if (params.size() == 1) {
                    Log.d(TAG, "run() called with: params = [" + params + "]");
                    return guessNumberShapesGroupingLogic.selectedNumber(params.get(0));
                }
                return ProcessMessageActivity.REQ_ERR_INCORRECT_NUMBER_OF_PARAM;
            }
        });
        sensoryBoxMethods.addMethod("CorrectItem", new SensoryBoxMethodSafeRunnable() {


            @Override
            protected String run(ArrayList<String> params) throws Exception {
                if (params.size() == 1) {
                    Log.d(TAG, "run() called with: params = [" + params + "]");
                    return guessNumberShapesGroupingLogic.correctItem(params.get(0));
                }
                return ProcessMessageActivity.REQ_ERR_INCORRECT_NUMBER_OF_PARAM;
            }
        });
        sensoryBoxMethods.addMethod("UserSelect", new SensoryBoxMethodSafeRunnable() {


            @Override
            protected String run(ArrayList<String> params) throws Exception {
                if (params.size() == 1) {
                    Log.d(TAG, "run() called with: params = [" + params + "]");

                    // Win or lose is decided by comparing the single parameter with the logic's
                    // correct item; the HUD counters change only in Counters mode.
                    if(guessNumberShapesGroupingLogic.isCorrectItem(params.get(0)))
                    {
                        guessNumberShapesGroupingLogic.onWinCorrectItem();
                        if (getHUDMode() == HUDMode.Counters && gameHUD!=null)
                            gameHUD.addHit();
                    }
                    else
                    {
                        guessNumberShapesGroupingLogic.playLoseSound();
                        if (getHUDMode() == HUDMode.Counters && gameHUD!=null)
                            gameHUD.addMiss();

                    }


                    // Reports success for both a right and a wrong pick; the outcome shows only
                    // through sound and counters.
                    return ProcessMessageActivity.REQ_SUC;
                }
                return ProcessMessageActivity.REQ_ERR_INCORRECT_NUMBER_OF_PARAM;
            }
        });

        // Requires exactly one parameter but never reads its value; resetCounters logs an error
        // when no HUD exists.
        sensoryBoxMethods.addMethod("ResetCounters", new SensoryBoxMethodSafeRunnable() {


            @Override
            protected String run(ArrayList<String> params) throws Exception {
                if (params.size() == 1) {
                    Log.d(TAG, "run() called with: params = [" + params + "]");
                    resetCounters();
                    return ProcessMessageActivity.REQ_SUC;
                }
                return ProcessMessageActivity.REQ_ERR_INCORRECT_NUMBER_OF_PARAM;
            }
        });

        sensoryBoxMethods.addMethod("StartGame", new SensoryBoxMethodSafeRunnable() {


            @Override
            protected String run(ArrayList<String> params) throws Exception {
                // Unlike Clear-style commands, StartGame here needs exactly one parameter, which
                // it ignores.
                if (params.size() == 1) {
                    Log.d(TAG, "run() called with: params = [" + params + "]");
                    guessNumberShapesGroupingLogic.onLoadGame();
                    versionNumber.setVisibility(View.GONE);
                    return ProcessMessageActivity.REQ_SUC;
                }
                return ProcessMessageActivity.REQ_ERR_INCORRECT_NUMBER_OF_PARAM;
            }
        });
        sensoryBoxMethods.addMethod("AudioVolume", new SensoryBoxMethodSafeRunnable() {


            @Override
            protected String run(ArrayList<String> params) throws Exception {
                Log.d(TAG, "run() called with: params = [" + params + "]");

                if(params.size()!=1)
                {return ProcessMessageActivity.REQ_ERR_INCORRECT_NUMBER_OF_PARAM;}
                else
                {
                    return  guessNumberShapesGroupingLogic.audioVolume(params.get(0));
                }
            }
        });

        sensoryBoxMethods.addMethod("ChangeLanguage", new SensoryBoxMethodSafeRunnable() {


            @Override
            protected String run(ArrayList<String> params) throws Exception {
                Log.d(TAG, "run() called with: params = [" + params + "]");

                if(params.size()!=1)
                {return ProcessMessageActivity.REQ_ERR_INCORRECT_NUMBER_OF_PARAM;}
                else
                {
                    // The language string goes to the listener unchanged; with no listener the
                    // command does nothing but still returns REQ_SUC.
                    if(iOnGuessLanguageChanged !=null) {
                        iOnGuessLanguageChanged.onGuessLanguageChanged(params.get(0));
                    }
                    return ProcessMessageActivity.REQ_SUC;
                }
            }
        });
    }

    @Override
    public List<Integer> getSounds() {
        return guessNumberShapeConceptLookup.getSounds();
    }

    /**
     * Returns the not-ready error only when a null method map was passed to the constructor.
     */
    public String runMethod(String[] splittedCommand) {
        if (sensoryBoxMethods != null)
            return sensoryBoxMethods.runMethod(splittedCommand);
        return ProcessMessageActivity.REQ_ERR_LOADING_NOT_READY;
    }

    /**
     * Stops the loading task, interrupting it if it is running, then releases the logic and the
     * lookup.
     */
    public void release() {
        initSoundsAsyncTask.cancel(true);
        guessNumberShapesGroupingLogic.release();
        guessNumberShapeConceptLookup.release();
    }



    /**
     * Maps a missing HUD to HUDMode.None, so callers comparing with Counters skip counter updates
     * without checking for null themselves.
     */
    private HUDMode getHUDMode() {
        if (gameHUD == null)
            return HUDMode.None;
        return gameHUD.getMode();
    }




    private void resetCounters() {
        if (gameHUD != null)
            gameHUD.resetCounters();
        else
            Log.e(TAG, "resetCounters: reset called when no hud");
    }

    public void setiOnGuessLanguageChanged(IOnGuessLanguageChanged iOnGuessLanguageChanged) {
        this.iOnGuessLanguageChanged = iOnGuessLanguageChanged;
    }
}
