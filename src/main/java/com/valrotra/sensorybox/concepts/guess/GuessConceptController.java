/*
 * Wires one activity to a GuessConceptLogic instance and exposes that logic as named text
 * commands. Each constructor builds the logic, adds a version label over the activity's content
 * and starts an InitSoundsAsyncTask that holds this object as its load handler. invoke() hands the
 * SoundPoolManager singleton to the logic and then fills methodsMap, where each command name maps
 * to a runnable that checks its parameter list and returns the logic's status string. release()
 * cancels the task, then releases the logic and the base class, in that order.
 */
package com.valrotra.sensorybox.concepts.guess;

import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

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
     * Receives every command. It is built once per constructor, with the HUD variant passing the
     * GameHUD through.
     */
    private final GuessConceptLogic guessConceptLogic;
    private final InitSoundsAsyncTask initSoundsAsyncTask;
    private final IGuessConceptLookup guessConceptLookup;
    private final String TAG = GuessConceptController.class.getName();
    /**
     * Optional and null until the setter runs. ChangeLanguage checks for null on each call.
     */
    private IOnGuessLanguageChanged iOnGuessLanguageChanged;
    /**
     * Created in the constructor and hidden by StartGame. It is package-private, not final.
     */
    TextView versionNumber;
    public GuessConceptController(final ProcessMessageActivity activity, final IGuessConceptLookup conceptLookup) {
        this.guessConceptLookup = conceptLookup;
        guessConceptLogic = new GuessConceptLogic(activity,conceptLookup,activity.getActivityContext());

        try {
            versionNumber = new TextView(activity);
            // Added on top of the existing content at full width and height, so the BOTTOM gravity
            // below places the text at the screen's lower-left corner.
            activity.addContentView(versionNumber, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT));
            // Only versionName is read from this lookup of the app's own package.
            PackageInfo pInfo = activity.getPackageManager().getPackageInfo(activity.getPackageName(), PackageManager.GET_ACTIVITIES);
            versionNumber.setText(pInfo.versionName);
            versionNumber.setGravity(Gravity.BOTTOM);
            // The arguments are left, top, right and bottom, so this gives 10 px of inset from the
            // left and bottom edges.
            versionNumber.setPadding(10,0,0,10);
        } catch (PackageManager.NameNotFoundException e) {
            // The label is already attached at this point, so a failed lookup leaves it on screen
            // with no text.
            e.printStackTrace();
        }

        // The activity is held only through a WeakReference. The progress bar id is passed along
        // with it.
        initSoundsAsyncTask = new InitSoundsAsyncTask(this, new WeakReference<>(activity), R.id.loadingProgressBar);
        initSoundsAsyncTask.execute();
    }

    public GuessConceptController(final ProcessMessageActivity activity, final IGuessConceptLookup conceptLookup, final GameHUD hud) {
        this.guessConceptLookup = conceptLookup;
        guessConceptLogic = new GuessConceptLogic(activity,conceptLookup,activity.getActivityContext(),hud);

        try {
            // Unlike the other constructor, this one uses getActivityContext() both for the view
            // and for the package lookup.
            versionNumber = new TextView(activity.getActivityContext());
            activity.addContentView(versionNumber, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT));
            PackageInfo pInfo = activity.getActivityContext().getPackageManager().getPackageInfo(activity.getActivityContext().getPackageName(), PackageManager.GET_ACTIVITIES);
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
        // The manager is set before any command is registered, so later commands run with the
        // manager already in place.
        guessConceptLogic.setSoundPoolManager(SoundPoolManager.getInstance());
        // Each call builds a fresh map, replacing any commands registered by an earlier invoke().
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
                // For example, ["3"] reaches the logic, while [] or ["3","4"] returns the count
                // error without calling it.
                if (params.size() != 1)
                    return ProcessMessageActivity.REQ_ERR_INCORRECT_NUMBER_OF_PARAM;
                return guessConceptLogic.userSelect(params.get(0));
            }
        });

        methodsMap.put("MatchItem", new SensoryBoxMethodSafeRunnable() {

            @Override
            protected String run(ArrayList<String> params) throws Exception {
                if(params.size() != 1)
                    return ProcessMessageActivity.REQ_ERR_INCORRECT_NUMBER_OF_PARAM;
                return guessConceptLogic.matchItem(params.get(0));
            }
        });

        methodsMap.put("WrongMatch", new SensoryBoxMethodSafeRunnable() {

            @Override
            protected String run(ArrayList<String> params) throws Exception {
                if(params.size() != 1)
                    return ProcessMessageActivity.REQ_ERR_INCORRECT_NUMBER_OF_PARAM;
                // Exactly one parameter is required, but none is forwarded to the logic.
                return guessConceptLogic.userSelectWrongMatch();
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
    }

    @Override
    public void release() {
        // cancel(true) may interrupt the task if it is running. The task is stopped before the
        // logic is released, and the base class is released last.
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
