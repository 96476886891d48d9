/*
 * Wires one activity to a GuessConceptLogic instance and exposes that logic as named text
 * commands, including choice-related ones (NumberOfSelectedItem, Items). Each constructor builds
 * the logic with either an Expansion or a GameHUD, adds a version label over the activity's
 * content and starts an InitSoundsAsyncTask that holds this object as its load handler. invoke()
 * hands the SoundPoolManager singleton to the logic and then fills methodsMap, where each name
 * maps to a runnable that validates parameters and returns the logic's status string. release()
 * cancels the task, releases the logic, then releases the base class.
 */
package com.valrotra.sensorybox.concepts.guess_game_with_choices;

import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.valrotra.expansion.Expansion;
import com.valrotra.layouts.hud.GameHUD;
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
import java.util.HashMap;
import java.util.List;

public class GuessConceptController extends SensoryBoxMethods implements IOnLoadSuccessfulHandler {

    /**
     * Receives every command. It is built with an Expansion or a GameHUD depending on the
     * constructor.
     */
    private final GuessConceptLogic guessConceptLogic;
    private final InitSoundsAsyncTask initSoundsAsyncTask;
    private final IGuessConceptLookup guessConceptLookup;
    /**
     * Unlike the other fields, this one is not final.
     */
    private String TAG = GuessConceptController.class.getName();
    /**
     * Optional and null until the setter runs. ChangeLanguage checks for null on each call.
     */
    private IOnGuessLanguageChanged iOnGuessLanguageChanged;
    /**
     * Created in the constructor and hidden by StartGame.
     */
    TextView versionNumber;
    public GuessConceptController(final ProcessMessageActivity activity, final IGuessConceptLookup conceptLookup, Expansion expansion) {
        this.guessConceptLookup = conceptLookup;
        // The Expansion is passed straight through to the logic.
        guessConceptLogic = new GuessConceptLogic(activity,conceptLookup,activity.getActivityContext(), expansion);

        try {
            versionNumber = new TextView(activity);
            // Added on top of the existing content at full width and height, so the BOTTOM gravity
            // places the text at the lower-left corner.
            activity.addContentView(versionNumber, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT));
            // Only versionName is read from this lookup of the app's own package.
            PackageInfo pInfo = activity.getPackageManager().getPackageInfo(activity.getPackageName(), PackageManager.GET_ACTIVITIES);
            versionNumber.setText(pInfo.versionName);
            versionNumber.setGravity(Gravity.BOTTOM);
            // The arguments are left, top, right and bottom, so this gives 10 px of inset from the
            // left and bottom edges.
            versionNumber.setPadding(10,0,0,10);
        } catch (PackageManager.NameNotFoundException e) {
            // The label is already attached at this point, so a failed lookup leaves it showing no
            // text.
            e.printStackTrace();
        }

        // The activity is held only through a WeakReference. The progress bar id is passed along
        // with it.
        initSoundsAsyncTask = new InitSoundsAsyncTask(this, new WeakReference<>(activity), R.id.loadingProgressBar);
        initSoundsAsyncTask.execute();
    }

    public GuessConceptController(final ProcessMessageActivity activity, final IGuessConceptLookup conceptLookup, GameHUD hud) {
        this.guessConceptLookup = conceptLookup;
        // This matches the Expansion constructor except that the GameHUD goes to the logic
        // instead.
        guessConceptLogic = new GuessConceptLogic(activity,conceptLookup,activity.getActivityContext(),hud);

        try {
            versionNumber = new TextView(activity);
            activity.addContentView(versionNumber, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT));
            PackageInfo pInfo = activity.getPackageManager().getPackageInfo(activity.getPackageName(), PackageManager.GET_ACTIVITIES);
            versionNumber.setText(pInfo.versionName);
            versionNumber.setGravity(Gravity.BOTTOM);
            versionNumber.setPadding(10,0,0,10);
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }

        initSoundsAsyncTask = new InitSoundsAsyncTask(this, new WeakReference<>(activity), R.id.loadingProgressBar);
        initSoundsAsyncTask.execute();
    }


    @Override
    public List<Integer> getSounds() {
        return guessConceptLookup.getSounds();
    }

    @Override
    public void invoke() {
        // The manager is set before any command is registered.
        guessConceptLogic.setSoundPoolManager(SoundPoolManager.getInstance());
        // Each call builds a fresh map, replacing any commands from an earlier invoke().
        methodsMap = new HashMap<>();
        methodsMap.put("CorrectItem", new SensoryBoxMethodSafeRunnable() {

            @Override
            protected String run(ArrayList<String> params) throws Exception {
                // Only the first parameter is read, with no count check. Extra entries are
                // ignored, and an empty list throws from get(0).
                return guessConceptLogic.correctItem(params.get(0));
            }
        });
        methodsMap.put("UserSelect", new SensoryBoxMethodSafeRunnable() {

            @Override
            protected String run(ArrayList<String> params) throws Exception {
                // For example, ["2"] reaches the logic, while [] or ["2","5"] returns the count
                // error without calling it.
                if (params.size() != 1)
                    return ProcessMessageActivity.REQ_ERR_INCORRECT_NUMBER_OF_PARAM;
                return guessConceptLogic.userSelect(params.get(0));
            }
        });
        methodsMap.put("ResetCounters", new SensoryBoxMethodSafeRunnable() {

            @Override
            protected String run(ArrayList<String> params) throws Exception {
                // Any parameters are ignored.
                return guessConceptLogic.resetCounters();
            }
        });

        methodsMap.put("StartGame", new SensoryBoxMethodSafeRunnable() {
            @Override
            protected String run(ArrayList<String> params) throws Exception {
                // hide version.
                versionNumber.setVisibility(View.GONE);
                // GONE removes the label from layout before the game starts.
                return guessConceptLogic.startGame();
            }
        });

        methodsMap.put("AudioVolume", new SensoryBoxMethodSafeRunnable() {
            @Override
            protected String run(ArrayList<String> params) throws Exception {
                // The log runs before the count check, so rejected calls are logged too.
                Log.d(TAG, "run() called with: params = [" + params + "]");
                if(params.size() !=1)
                    return ProcessMessageActivity.REQ_ERR_INCORRECT_NUMBER_OF_PARAM;

                return guessConceptLogic.audioVolume(params.get(0));
            }
        });

        methodsMap.put("ChangeLanguage", new SensoryBoxMethodSafeRunnable() {
            @Override
            protected String run(ArrayList<String> params) throws Exception {
                Log.d(TAG, "run() called with: params = [" + params + "]");
                if(params.size() !=1)
                    return ProcessMessageActivity.REQ_ERR_INCORRECT_NUMBER_OF_PARAM;
                // The field is read at run time, so a listener set after invoke() still receives
                // the value. Without a listener the command still returns REQ_SUC.
                if(iOnGuessLanguageChanged != null )
                    iOnGuessLanguageChanged.onGuessLanguageChanged(params.get(0));
                return ProcessMessageActivity.REQ_SUC;
            }
        });
        methodsMap.put("NumberOfSelectedItem", new SensoryBoxMethodSafeRunnable() {

            @Override
            protected String run(ArrayList<String> params) throws Exception {
                if (params.size() != 1)
                    return ProcessMessageActivity.REQ_ERR_INCORRECT_NUMBER_OF_PARAM;
                // The single parameter is passed to the logic as a string, so any number parsing
                // happens there.
                return guessConceptLogic.NumberOfSelectedItem(params.get(0));
            }
        });
        methodsMap.put("Items", new SensoryBoxMethodSafeRunnable() {

            @Override
            protected String run(ArrayList<String> params) throws Exception {
                if (params.size() != 1)
                    return ProcessMessageActivity.REQ_ERR_INCORRECT_NUMBER_OF_PARAM;
                // As with NumberOfSelectedItem, exactly one string parameter is forwarded
                // unchanged.
                return guessConceptLogic.Items(params.get(0));
            }
        });

    }

    @Override
    public void release() {
        // cancel(true) may interrupt a running task. The task is stopped before the logic is
        // released, and the base class is released last.
        initSoundsAsyncTask.cancel(true);
        guessConceptLogic.release();
        super.release();
    }


    /**
     * Passing null turns the ChangeLanguage notification back off.
     */
    public void setiOnGuessLanguageChanged(IOnGuessLanguageChanged iOnGuessLanguageChanged) {
        this.iOnGuessLanguageChanged = iOnGuessLanguageChanged;
    }
}
