/*
 * Runs a letter-learning game activity and answers the requests that name this game. onCreate
 * picks a splash drawable from the device locale. initGame then builds a lookup over English
 * letter words and letter categories, initializes its letters, wraps it in a controller, and
 * attaches prepared expansion files. processRequest hands matching requests to that controller
 * once it exists. onPause releases the controller and ends the task, except while a permission
 * request is on screen.
 */
package com.valrotra.sensorybox.games.letters.english;

import android.content.Context;
import android.os.Build;
import android.os.Bundle;

import com.valrotra.expansion.Expansion;
import com.valrotra.expansion.IActivityMethodsForExpansionFiles;
import com.valrotra.sensorybox.concepts.learn.ILearnConceptLookup;
import com.valrotra.sensorybox.concepts.learn.IOnLanguageChanged;
import com.valrotra.sensorybox.concepts.learn.LearnConceptController;
import com.valrotra.sensorybox.concepts.learn.LearnConceptLookup;
import com.valrotra.sensorybox.concepts.learn.LetterCategoryEnum;
import com.valrotra.sensoryboxservers.LanguageFileUtils;
import com.valrotra.sensoryboxservers.LocaleUtils;
import com.valrotra.sensoryboxservers.ProcessMessageActivity;
import com.valrotra.sensoryboxservers.SensoryBoxMethods;

import java.util.Locale;

/**
 * http://localhost:8885/EnglishLettersAPK/...
 */

public class LearnEnglishLettersActivity extends ProcessMessageActivity implements IOnLanguageChanged, IActivityMethodsForExpansionFiles {


    /**
     * Assigned only in initGame. While it is null, processRequest answers not-ready instead of
     * dispatching.
     */
    private LearnConceptController learnConceptController;


    @Override
    public Context getContext() {
        return this;
    }

    @Override
    public int getVersionCode() {
        return BuildConfig.VERSION_CODE;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Locale.toString gives forms such as "en_US" or "iw_IL", so the prefix checks in
        // getSplashScreen match on the language code.
        String deviceLanguage = Locale.getDefault().toString();

        setContentView(R.layout.activity_learn_english_letters);


        int curSplashScreen = getSplashScreen(deviceLanguage);

        initGame(curSplashScreen);
    }

    @Override
    protected void onPause() {
        super.onPause();

        // keep running while a permission request is shown
        if (!isRequestingPermission()) {
            // The controller is released on every pause that is not a permission prompt. On API 21
            // and later the task is also finished and removed from recents; on older releases the
            // activity is only released.
            release();

            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP)
                finishAndRemoveTask();
        }
    }


    @Override
    public String processRequest(String[] urlParams) {
        // The request path arrives pre-split, so "/EnglishLettersAPK/StartGame" comes in as ["",
        // "EnglishLettersAPK", "StartGame"] and index 1 holds the game name.
        String APKName = urlParams[1];

        // A request for any other game is answered with controller-not-found and never reaches the
        // controller.
        if (!ENGLISH_LETTERS_APK.equals(APKName))
            return REQ_ERR_CONTROLLER_NOT_FOUND;

        if (learnConceptController != null)
            return learnConceptController.runMethod(urlParams);

        return REQ_ERR_LOADING_NOT_READY;
    }


    @Override
    public void onLanguageChanged(String newLocaleLanguage) {
        // Unsupported language codes are dropped silently; only supported ones are written to the
        // language file.
        if (LocaleUtils.isSupported(newLocaleLanguage))
            LanguageFileUtils.writeToSDFile(newLocaleLanguage);
    }

    private void initGame(int curSplashScreen) {

        ILearnConceptLookup iLearnConceptLookup =
                new LearnConceptLookup(
                        EnglishLetterWordEnum.values(),
                        EnglishLetterWordEnum.unknown,
                        LetterCategoryEnum.values(),
                        LetterCategoryEnum.Unknown,
                        getResources(),
                        curSplashScreen
                );

        SensoryBoxMethods sensoryBoxMethods = new SensoryBoxMethods();


        // Letters are initialized before the lookup is handed to the controller, so the controller
        // receives an already-populated lookup.
        iLearnConceptLookup.initLetters();

        learnConceptController = new LearnConceptController(this, sensoryBoxMethods, iLearnConceptLookup, this);


        // Expansion files are prepared first and then attached, so the controller receives them
        // after preparation.
        Expansion expansion = new Expansion(this);
        expansion.prepareExpansions();
        learnConceptController.setExpansionFile(expansion);
    }


    private void release() {
        if (learnConceptController != null)
            learnConceptController.release(this);
    }


    private int getSplashScreen(String deviceLanguage) {

        // English is the fallback. For example, "de_DE" matches no branch and keeps
        // splash_screen_en; "tr_TR" also maps to the English screen. Both "he" and "iw" select the
        // Hebrew screen.
        int rsid = R.drawable.splash_screen_en;

        if (deviceLanguage.startsWith("en") || deviceLanguage.startsWith("tr")) {
            rsid = R.drawable.splash_screen_en;
        } else if (deviceLanguage.startsWith("ar")) {
            rsid = R.drawable.splash_screen_ar;
        } else if (deviceLanguage.startsWith("lt")) {
            rsid = R.drawable.splash_screen_lt;
        } else if (deviceLanguage.startsWith("fr")) {
            rsid = R.drawable.splash_screen_fr;
        } else if (deviceLanguage.startsWith("he") || deviceLanguage.startsWith("iw")) {
            rsid = R.drawable.splash_screen_he;
        }

        return rsid;
    }

}
