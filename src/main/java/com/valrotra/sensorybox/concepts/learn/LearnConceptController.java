/*
 * Connects a learn-concept screen to a text command interface. The constructor finds the
 * activity's views, overlays a label showing the app version, builds a LearnConceptLogic around
 * those views and starts InitSoundsAsyncTask with this object as its IOnLoadSuccessfulHandler.
 * invoke then gives the logic a LearnConceptUIHandler built on the SoundPoolManager singleton and
 * registers named commands in the shared SensoryBoxMethods map. Each command checks its parameter
 * count, resolves resources through ILearnConceptLookup where it needs them, and returns the
 * String result of a LearnConceptLogic call. runMethod sends an incoming split command through
 * that map, and release shuts down the sound task, sound pool, logic and lookup.
 */
package com.valrotra.sensorybox.concepts.learn;

import android.app.Activity;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.valrotra.expansion.Expansion;
import com.valrotra.sensoryboxservers.ProcessMessageActivity;
import com.valrotra.sensoryboxservers.R;
import com.valrotra.sensoryboxservers.SensoryBoxMethodSafeRunnable;
import com.valrotra.sensoryboxservers.SensoryBoxMethods;
import com.valrotra.soundpool.IOnLoadSuccessfulHandler;
import com.valrotra.soundpool.InitSoundsAsyncTask;
import com.valrotra.soundpool.SoundPoolManager;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;

public class LearnConceptController implements IOnLoadSuccessfulHandler, ILearnConceptController {
    private static final String TAG = "LearnConceptController";
    private final SensoryBoxMethods sensoryBoxMethods;
    private final InitSoundsAsyncTask initSoundsAsyncTask;
    private final ILearnConceptLookup learnConceptLookup;
    private final LearnConceptLogic learnConceptLogic;
    /**
     * Created in the constructor and hidden by the StartGame command; package-private, so other
     * classes in this package can reach it.
     */
    TextView versionNumber;
    /**
     * Optional listener; if it is set before invoke runs, it receives the same
     * LearnConceptUIHandler instance that the logic gets.
     */
    private ILearnConceptUIHandlerSetter learnConceptUIHandlerSetter;

    public LearnConceptController(ProcessMessageActivity activity, SensoryBoxMethods sensoryBoxMethods,
                                  ILearnConceptLookup learnConceptLookup, IOnLanguageChanged iOnLanguageChanged ) {
        this.sensoryBoxMethods = sensoryBoxMethods;
        this.learnConceptLookup = learnConceptLookup;
        final ImageView splashScreen = activity.findViewById(R.id.splashScreen);
        final ImageView itemImageView = activity.findViewById(R.id.itemDrawableView);
        final ImageView categoryImageView = activity.findViewById(R.id.categoryDrawableView);
        final TextView categoryTextView = activity.findViewById(R.id.categoryTextView);
        final TextView itemTextView = activity.findViewById(R.id.itemTextView);
        // The label is added to the layout before the package lookup, so on NameNotFoundException
        // it stays on screen with no text, and StartGame can still hide it.
        try{
            versionNumber = new TextView(activity);
            // MATCH_PARENT in both directions with BOTTOM gravity places the text in the
            // bottom-left corner, 10 px in from the left edge and 10 px up from the bottom.
            activity.addContentView(versionNumber,new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT));
            PackageInfo packageInfo = activity.getPackageManager().getPackageInfo(activity.getPackageName(), PackageManager.GET_ACTIVITIES);
            versionNumber.setText(packageInfo .versionName);
            versionNumber.setGravity(Gravity.BOTTOM);
            versionNumber.setPadding(10,0,0,10);

        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }

        // Stays null if the layout id is absent at runtime: reading a missing R.id field throws
        // NoSuchFieldError, which is logged and ignored, and LearnConceptLogic then receives null
        // for this view.
        ImageView mainImageView = null;
        try {
            mainImageView = activity.findViewById(R.id.itemDrawableViewFitScreen);
        }
        catch (NoSuchFieldError e) {
            Log.d(TAG, "main screen not found");
        }

        // The splash drawable comes from the lookup, so each concept supplies its own splash
        // image.
        learnConceptLogic = new LearnConceptLogic(splashScreen, itemImageView,
                categoryImageView, mainImageView, categoryTextView, itemTextView,
                learnConceptLookup.getSplashScreenDrawableResId(), activity.getActivityContext());
        // The listener is forwarded only when one was supplied; otherwise LearnConceptLogic keeps
        // its own value.
        if(iOnLanguageChanged!=null)
        {
            learnConceptLogic.setiOnLanguageChanged(iOnLanguageChanged);
        }

        // The activity is held through a WeakReference, and the loading progress bar is identified
        // by its view id for the task to use.
        initSoundsAsyncTask = new InitSoundsAsyncTask(this, new WeakReference<Activity>(activity), R.id.loadingProgressBar);
        initSoundsAsyncTask.execute();
    }



    @Override
    public void setExpansionFile(Expansion expansionFile) {
        this.learnConceptLogic.setExpansionFile(expansionFile);
    }


    /**
     * Builds a new UI handler on each call, so calling invoke twice replaces the handler held by
     * the logic and by the setter.
     */
    @Override
    public void invoke() {
        SoundPoolManager soundPoolManager = SoundPoolManager.getInstance();
        LearnConceptUIHandler learnConceptUIHandler = new LearnConceptUIHandler(soundPoolManager);
        this.learnConceptLogic.setLearnConceptUIHandler(learnConceptUIHandler);
        if (learnConceptUIHandlerSetter !=null)
        {
            learnConceptUIHandlerSetter.setLearnConceptUIHandler(learnConceptUIHandler);
        }
        // The UI handler is wired before this check, so even when the method map is null the logic
        // has its handler; only command registration is skipped.
        if (sensoryBoxMethods.isMethodsMapNull()) {
            Log.e(TAG, "onCreate: sensoryBoxMethods.isMethodsMapNul");
            return;
        }
        sensoryBoxMethods.addMethod("SelectedCategory", new SensoryBoxMethodSafeRunnable() {


            @Override
            protected String run(ArrayList<String> params) throws Exception {
                // The whole one-element list goes to the lookup, which resolves the category from
                // it.
                if (params.size()==1)
                {
                    Log.d(TAG, "run() called with: params = [" + params + "]");
                    ILearnResourceDisplayCategory category =learnConceptLookup.getCategoryResource(params);
                    return learnConceptLogic.SelectedCategory(category);
                }
                return ProcessMessageActivity.REQ_ERR_INCORRECT_NUMBER_OF_PARAM;
            }
        });
        sensoryBoxMethods.addMethod("PlayWord", new SensoryBoxMethodSafeRunnable() {


            @Override
            protected String run(ArrayList<String> params) throws Exception {
                // PlayWord needs exactly two parameters but reads only the second: for ["a","b"]
                // the lookup receives the list ["b"], and the first value is never read here.
                if (params.size()==2)
                {
                    Log.d(TAG, "Play Word: run() called with: params = [" + params + "]");
                    ArrayList<String> wordParams = new ArrayList<>(1);
                    wordParams.add(params.get(1));
                    ILearnResourceDisplayItem item =learnConceptLookup.getItemResource(wordParams);
                    // Switching random-word playback off makes PlayWord and PlayLetter play the
                    // given item; SelectedItem and SelectedNumber leave the flag as the lookup
                    // returned it.
                    item.setPlayRandomWord(false);
                   return learnConceptLogic.SelectedItem(item);
                }
                return ProcessMessageActivity.REQ_ERR_INCORRECT_NUMBER_OF_PARAM;
            }
        });
        sensoryBoxMethods.addMethod("PlayLetter", new SensoryBoxMethodSafeRunnable() {


            @Override
            protected String run(ArrayList<String> params) throws Exception {
                // Same as PlayWord, except the single parameter list goes straight to the lookup
                // without copying.
                if (params.size()==1)
                {
                    Log.d(TAG, "Play Letter: run() called with: params = [" + params + "]");
                    ILearnResourceDisplayItem item =learnConceptLookup.getItemResource(params);
                    item.setPlayRandomWord(false);
                   return learnConceptLogic.SelectedItem(item);
                }
                return ProcessMessageActivity.REQ_ERR_INCORRECT_NUMBER_OF_PARAM;
            }
        });
        sensoryBoxMethods.addMethod("SelectedItem", new SensoryBoxMethodSafeRunnable() {


            @Override
            protected String run(ArrayList<String> params) throws Exception {
                if (params.size()==1)
                {
                    Log.d(TAG, "run() called with: params = [" + params + "]");
                    ILearnResourceDisplayItem item =learnConceptLookup.getItemResource(params);
                    return  learnConceptLogic.SelectedItem(item);
                }
                return ProcessMessageActivity.REQ_ERR_INCORRECT_NUMBER_OF_PARAM;
            }
        });
        sensoryBoxMethods.addMethod("SelectedNumber", new SensoryBoxMethodSafeRunnable() {


            @Override
            protected String run(ArrayList<String> params) throws Exception {
                if (params.size()==1)
                {
                    Log.d(TAG, "run() called with: params = [" + params + "]");
                    ILearnResourceDisplayItem item =learnConceptLookup.getItemResource(params);
                    return learnConceptLogic.SelectedItem(item);
                }
                return ProcessMessageActivity.REQ_ERR_INCORRECT_NUMBER_OF_PARAM;
            }
        });
        // Clear and StartGame accept any number of parameters, including none.
        sensoryBoxMethods.addMethod("Clear", new SensoryBoxMethodSafeRunnable() {


            @Override
            protected String run(ArrayList<String> params) throws Exception {

                    Log.d(TAG, "run() called with: params = [" + params + "]");
                    return  learnConceptLogic.Clear();

            }
        });

        sensoryBoxMethods.addMethod("StartGame", new SensoryBoxMethodSafeRunnable() {


            @Override
            protected String run(ArrayList<String> params) throws Exception {

                    Log.d(TAG, "run() called with: params = [" + params + "]");
                    // Hides the version label once a game starts.
                    versionNumber.setVisibility(View.GONE);
                    return  learnConceptLogic.StartGame();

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
                        // The volume goes over as the raw string, so parsing and range checks
                        // happen in LearnConceptLogic.
                        return  learnConceptLogic.audioVolume(params.get(0));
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
                    return  learnConceptLogic.changeLanguage(params.get(0));
                }
            }
        });
        sensoryBoxMethods.addMethod("ShowHomeCategory", new SensoryBoxMethodSafeRunnable() {


            @Override
            protected String run(ArrayList<String> params) throws Exception {
                Log.d(TAG, "run() called with: params = [" + params + "]");
                if(params.size()!=1)
                {return ProcessMessageActivity.REQ_ERR_INCORRECT_NUMBER_OF_PARAM;}
                else
                {
                    return  learnConceptLogic.ShowHomeCategory(params.get(0));
                }
            }
        });
    }

    @Override
    public List<Integer> getSounds() {
        return learnConceptLookup.getSounds();
    }

    /**
     * sensoryBoxMethods is final and set only in the constructor, so it is null here only if the
     * caller passed null; in that case the not-ready error is returned.
     */
    @Override
    public String runMethod(String[] splittedCommand) {
        if (sensoryBoxMethods !=null)
            return sensoryBoxMethods.runMethod(splittedCommand);
        return ProcessMessageActivity.REQ_ERR_LOADING_NOT_READY;
    }



    /**
     * Cancels the sound-loading task first, interrupting it if it is running, then tears down the
     * sound pool, the logic and the lookup.
     */
    @Override
    public void release(Activity callingActivity){
        initSoundsAsyncTask.cancel(true);
        SoundPoolManager soundPoolManager = SoundPoolManager.getInstance();
        if (soundPoolManager!=null)
        {
            if (ProcessMessageActivity.debugMode)
                Log.d(TAG, "release: soundPoolManager cancelling loading");
            // The pool is flagged as cancelled before it is released with the calling activity.
            soundPoolManager.setCancelled(true);
            soundPoolManager.release(callingActivity);
        }
        if (learnConceptLogic !=null)
        {
            learnConceptLogic.release();
        }
        if (learnConceptLookup !=null)
        {
            learnConceptLookup.release();
        }

    }

    /**
     * Lets other code register extra commands in the same map that invoke fills.
     */
    public void addToSensoryBoxMethods(String commandName, SensoryBoxMethodSafeRunnable method) {
        this.sensoryBoxMethods.addMethod(commandName, method);
    }

    public ILearnConceptLogic getLearnConceptLogic() {
        return  learnConceptLogic;
    }
    /**
     * Call this before invoke; a setter assigned afterwards does not receive the handler already
     * created.
     */
    public void setLearnConceptUIHandlerSetter(ILearnConceptUIHandlerSetter learnConceptUIHandlerSetter) {
        this.learnConceptUIHandlerSetter = learnConceptUIHandlerSetter;
    }
}
