/*
 * Abstract base activity that each game app extends, implementing processRequest to answer
 * commands. On creation it copies settings from shared preferences into static fields, applies a
 * language read from a file on external storage, and builds a CommonUIHandler. The lights
 * delegate, status messages and the file reporter all go through that handler. onStart creates a
 * CoreServiceWrapper that onStop unbinds, onResume reloads settings and posts Wi-Fi status, and
 * onPause and onResume pause and resume the analytics session when one is set. Web-server messages
 * of the form s, s, methodName, args are dispatched by reflection to public methods that take an
 * ArrayList.
 */
package com.valrotra.sensoryboxservers;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.content.ContextCompat;

import com.amazonaws.mobileconnectors.amazonmobileanalytics.AnalyticsEvent;
import com.amazonaws.mobileconnectors.amazonmobileanalytics.MobileAnalyticsManager;
import com.valrotra.layouts.report.IRedDotStatusActivity;
import com.valrotra.layouts.report.IStatusReportActivity;
import com.valrotra.lights.LightsDelegate;
import com.valrotra.network.InternetConnection;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.ArrayList;

/**
 * This class is responsible for run the message received from the Web Server,
 * every app (Apk) will extends this class, and implementing the processRequest method.
 */
@SuppressWarnings("ResultOfMethodCallIgnored")
public abstract class ProcessMessageActivity extends AppCompatActivity implements IHandleMessage, IRedDotStatusActivity, IStatusReportActivity {

   /* ################ Static members #################### */

    // Debug
    public static boolean debugMode;
    public static boolean tabletBuild;
    /**
     * Per-instance flag written only through setTesting and read only through isTesting; nothing
     * else in this class looks at it.
     */
    private boolean testing;
    /**
     * Boxed Boolean, so it stays null until refreshPreferences first runs; after that it defaults
     * to true when the preference is absent.
     */
    public static Boolean showErrorMessages;
    public static String selectedLanguage;

    // APK names
    public static final String BUBBLE_APK = "BubbleAPK";
    public static final String SENSORYBOX_APK = "SensoryBoxAPK";
    public static final String SOUNDS_AROUND_US_APK = "SoundsAroundUsAPK";
    public static final String MAZE_APK = "MazeAPK";
    public static final String MUSIC_APK = "MusicAPK";
    public static final String TRACK_APK = "TrackObjectAPK";
    public static final String PUZZLE_APK = "PuzzleAPK";
    public static final String HUMAN_APK = "HumanAPK";
    public static final String EDUCATION_APK = "EducationAPK";
    public static final String COLOR_APK = "ColorAPK";
    public static final String ZOO_APK = "ZooAPK";
    public static final String BOBBY_APK = "BobbyAPK";
    public static final String FourSeasons_APK = "FourSeasonsAPK";
    public static final String Emotions_APK = "EmotionsGameAPK";
    public static final String SHAPES_APK = "ShapesAPK";
    public static final String CIRCLE_APK = "CircleAPK";
    public static final String HEBREW_NUMBERS_APK = "HebrewNumbersAPK";
    public static final String ARABIC_NUMBERS_APK = "ArabicNumbersAPK";
    public static final String LITHUANIAN_NUMBERS_APK = "LithuanianNumbersAPK";
    public static final String American_NUMBERS_APK = "AmericanNumbersAPK";
    public static final String ENGLISH_NUMBERS_APK = "EnglishNumbersAPK";
    public static final String ENGLISH_LETTERS_APK = "EnglishLettersAPK";
    public static final String MONSTERS_APK = "MonstersAPK";
    public static final String FRUITS_APK = "FruitsAPK";
    public static final String GUESS_FRUITS_APK = "GuessFruitsAPK";
    public static final String COUNTRIES_APK = "CountriesAPK";
    public static final String AMERICAN_LETTERS_APK = "AmericanLettersAPK";
    public static final String ARABIC_LETTERS_APK = "ArabicLettersAPK";
    public static final String TURKEY_LETTERS_APK = "TurkeyLettersAPK";
    public static final String Hebrew_LETTERS_APK = "HebrewLettersAPK";
    public static final String Lithuanian_LETTERS_APK = "LithuanianLettersAPK";
    public static final String FRENCH_LETTERS_APK = "FrenchLettersAPK";
    public static final String FRENCH_NUMBERS_APK = "FrenchNumbersAPK";

    /**
     * Timeouts are plain ints with no unit attached here; HTTP_VIDEO_RESPONSE_TIMEOUT is larger
     * than HTTP_RESPONSE_TIMEOUT.
     */
    public static final int HTTP_VIDEO_RESPONSE_TIMEOUT = 1400;

    // http response
    public static final int HTTP_RESPONSE_TIMEOUT = 800;
    /**
     * Status codes are held as strings; requestCodeParseInt turns one into an int, e.g. "225"
     * gives 225.
     */
    public static final String REQ_SUC = "200";
    public static final String REQ_WAITING_RESPONSE = "225";

    public static final String REQ_ERR_METHOD_NOT_FOUND = "571";
    public static final String REQ_ERR_CONTROLLER_NOT_FOUND = "572";
    public static final String REQ_ERR_INCORRECT_NUMBER_OF_PARAM = "573";
    public static final String REQ_ERR_LOGIC_FAILED = "574";
    public static final String REQ_ERR_IS_NULL = "575";
    public static final String REQ_ERR_TIMEOUT = "576";
    public static final String REQ_ERR_UNEXPECTED_PARAM = "577";
    public static final String REQ_ERR_LOADING_NOT_READY = "578";
    public static final String REQ_ERR_ACTIVITY_NOT_SET = "579";
    public static final String REQ_ERR_DOWNLOAD_DONGLE_RESOURCES_NOT_COMPLITE = "580";
    public static final String REQ_ERR_UNKNOWN = "500";

    public static final String REQ_ERR_FILE_ERROR = "590";

    /**
     * 5 * 60 * 1000 = 300000, which is five minutes when read as milliseconds; UPDATE_TIMEOUT uses
     * the same value.
     */
    public static final int PREPARE_UPDATE_INTERNAL_TIMEOUT = 5 * 60 * 1000;
    public static final int UPDATE_INTERNAL_TIMEOUT = 7000;
    public static final int UPDATE_TIMEOUT = 5 * 60 * 1000;
    public static final String REQ_SUC_UPDATING = "270";
    public static final String REQ_SUC_NO_UPDATE_AVAILABLE = "271";
    public static final String REQ_SUC_NO_INTERNET = "272";
    public static final String REQ_UPDATE_NOT_STARTED = "273";
    public static final String REQ_UPDATE_IN_PORGRESS = "274";
    public static final String REQ_FINISHED_DOWNLOAD_RESOURCES_SUCC = "275";
    public static final String REQ_FINISHED_DOWNLOAD_RESOURCES_FAIL = "276";
    public static final String REQ_CANCEL_DOWNLOAD_RESOURCES = "277";
    public static final String REQ_UPDATE_NOT_COMPLETED = "278";
    public static final String REQ_NO_SD_CARD = "279";

    public static final String REQ_MAX_SFX_NUMBER_REACHED = "522";

    /**
     * Assigned in onCreate to the concrete subclass's class name, so it is null before onCreate
     * runs.
     */
    public String TAG;
    public static final int STORAGE_REQUEST_CODE = 22;
    /**
     * Guards against issuing a second permission request while one is pending.
     * checkWritingPermission sets it and onRequestPermissionsResult clears it; while it is true,
     * updateLanguageFromFile returns at once.
     */
    private boolean isRequestingPermission = false;

    // mi boxer settings
    public static Boolean newMiBoxerBridge;
    public static String miBoxerEmail;
    public static String miBoxerPasswd;
    public static boolean debugLightsMode;
    /**
     * One delegate per activity; onCreate, onStart and onStop forward to it, and onCreate must run
     * first so commonUIHandler exists when it is passed in.
     */
    protected final LightsDelegate lightsDelegate = new LightsDelegate();


    // network settings
    public static String ssidDefaultSensoryBox;
    public static String passwordDefaultSensoryBox;

    // showing Logo settings
    public static String logo;

    // Logo video
    public static String homeVideo;

    // Time
    public static Boolean timer;


    /**
     * Static and never assigned in this class; every use checks it for null, so analytics is
     * skipped entirely when nothing has set it.
     */
    public static MobileAnalyticsManager sAnalytics;

    public static void setNewMiBoxerBridge(Boolean newMiBoxerBridge) {
        ProcessMessageActivity.newMiBoxerBridge = newMiBoxerBridge;
    }

    public static Boolean getNewMiBoxerBridge() {
        return newMiBoxerBridge;
    }

    public static Boolean getShowErrorMessages() {
        return showErrorMessages;
    }

    public static void setShowErrorMessages(Boolean showErrorMessages) {
        ProcessMessageActivity.showErrorMessages = showErrorMessages;
    }

    public static Boolean getTimer() {
        return timer;
    }

    public static void setTimer(Boolean timer) {
        ProcessMessageActivity.timer = timer;
    }

    public static String getLogo() {
        return logo;
    }

    public static void setLogo(String pLogo) {
        logo = pLogo;
    }

    public static String getHomeVideo() {
        return homeVideo;
    }

    public static void setHomeVideo(String pHomeVideo) {
        homeVideo = pHomeVideo;
    }


    /**
     * Every ProcessMessage activity should override this method and returns its probe message
     *
     * @param cmd the command that our view should process
     * @return response to the sender
     */
    public abstract String processRequest(String cmd[]);

    /**
     * Built in onCreate; sendMessage, sendEmptyMessage, getFileReporter, onPause, onResume and
     * onDestroy all dereference it, so they depend on onCreate having run.
     */
    protected CommonUIHandler commonUIHandler;
    /**
     * Replaced with a new wrapper on every onStart and unbound in onStop, so each start/stop pair
     * works with its own wrapper.
     */
    public CoreServiceWrapper coreServiceWrapper;

    private void loadPreferences(SharedPreferences preferences) {
        refreshPreferences(preferences);
    }

    // this method is responsible for updating the preferences which are used by the Apks such as wifi ssid and pass ...
    private void updatePreferences() {
        // Copies every extra from the launching intent into the default shared preferences.
        // Strings and Booleans are stored under their own keys; any other type is only logged. A
        // String extra named "extra" is also stored as a preference and then used as the splash
        // screen name.
        Bundle extras = getIntent().getExtras();
        if (extras != null) {
            SharedPreferences sp = PreferenceManager.getDefaultSharedPreferences(this.getApplicationContext());
            SharedPreferences.Editor editor = sp.edit();
            for (String key : extras.keySet()) {
                Object object = extras.get(key);
                if (object instanceof String) {
                    editor.putString(key, (String) object);
                } else if (object instanceof Boolean) {
                    editor.putBoolean(key, (Boolean) object);
                } else {
                    Log.e(TAG, "startApk: preference typ not supported: " + key);
                }
                editor.apply();
            }
            setSplashScreen(extras.getString("extra", null));
        }
    }

    /**
     * (Helping method to) Return current instance of FileReporter
     *
     * @return FileReporter reference
     */
    public IFileReporter getFileReporter() {
        // Delegates to the UI handler, so it throws if called before onCreate has built
        // commonUIHandler.
        return commonUIHandler.getFileReporter();
    }

    @Override
    public void sendEmptyMessage(int what) {
        commonUIHandler.sendEmptyMessage(what);
    }

    /**
     *  Make current activity a testing one
     *
     * @param testing set test flag.
     */
    public void setTesting(boolean testing) {
        this.testing = testing;
    }

    /**
     * Return testing flag
     *
     * @return Current testing flag
     */
    public boolean isTesting() {
        return testing;
    }

    @Override
    public void sendMessage(String statusReportBundle, String statusReportMessage, int what) {
        commonUIHandler.sendMessage(statusReportBundle, statusReportMessage, what);
    }

    /**
     * Throws NumberFormatException for a non-numeric code, e.g. a null or empty string.
     */
    public static int requestCodeParseInt(String code) {
        return Integer.parseInt(code);
    }

    /**
     * Starts empty; setSplashScreen ignores null, so a missing "extra" leaves this empty value in
     * place.
     */
    private String splashScreen = "";

    public void setSplashScreen(String splashScreen) {
        // A null argument is ignored rather than stored, so getSplashScreenName never returns
        // null.
        if (splashScreen != null) {
            this.splashScreen = splashScreen;
        }
    }

    public String getSplashScreenName() {
        return this.splashScreen;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Set first so every later log line in this class carries the concrete subclass name.
        TAG = this.getClass().getName();
        super.onCreate(savedInstanceState);

        // The main launcher reads the private "SensoryBoxPreferences" file. Every other activity
        // reads the default preferences, which updatePreferences fills from the launcher's intent
        // extras.
        if (this instanceof IMainLauncher) {
            SharedPreferences sharedPreferences = this.getSharedPreferences(
                    "SensoryBoxPreferences", MODE_PRIVATE);
            loadPreferences(sharedPreferences);
        } else {
            // Extras are copied only on a fresh start; when the activity is recreated from saved
            // state, the stored preferences are left as they are.
            if (savedInstanceState == null) {
                updatePreferences();
            }
            SharedPreferences preferences = PreferenceManager
                    .getDefaultSharedPreferences(getApplicationContext());
            loadPreferences(preferences);
        }
        // Runs after the preferences are loaded, so a supported language from the file overrides
        // the selectedLanguage preference. Any exception from reading or converting the file is
        // printed, and creation continues.
        try
        {
            updateLanguageFromFile();
        }
        catch(Exception ex)
        {
            ex.printStackTrace();
        }
        // The handler must exist before the lights delegate's onCreate, which receives it.
        commonUIHandler = new CommonUIHandler(this);

        // Uses the static bridge flag that loadPreferences just set, so this must come after the
        // preferences are loaded.
        lightsDelegate.setLightsMode(newMiBoxerBridge);
        lightsDelegate.onCreate(getApplicationContext(), commonUIHandler);


    }

    /**
     * Proceeds only when storage permission is granted; otherwise it may trigger a permission
     * request and returns without changing the language. An empty or missing file leaves the
     * current language untouched. An unsupported value is logged and ignored.
     */
    public void updateLanguageFromFile() {
        if (isRequestingPermission) {
            return;
        }

        if (!checkWritingPermission()) {
            return;
        }

        String writingContent = LanguageFileUtils.readFromSDFile();
        if (writingContent != null && !writingContent.equals("")) {
            //Set the language
            String languageToSet = checkIfOldFormat(writingContent).trim();
            if (LocaleUtils.isSupported(languageToSet)) {
                selectedLanguage = languageToSet;
                LocaleUtils.setLocale(this, languageToSet);
            } else {
                Log.e(TAG, "updateLanguageFromFile: Language " + languageToSet + " is not supported");
            }
        }
    }

    protected String getSelectedLanguage() {
        return selectedLanguage;
    }

    /**
     * If the content contains "language:", returns the trimmed text after the first colon. When
     * that value is supported, it also rewrites the file so that it holds just the code. Any other
     * content is returned unchanged.
     */
    public String checkIfOldFormat(String content) {
        if (content.contains("language:")) {
            String language = content.split(":")[1].trim();
            if (LocaleUtils.isSupported(language)) {
                //Convert from old format to new one
                LanguageFileUtils.writeToSDFile(language);
            }
            return language;
        }
        return content;
    }

    public boolean isRequestingPermission() {
        return isRequestingPermission;
    }

    /**
     * Returns true only when write permission is already granted. On Android 6.0 and later it
     * otherwise requests both storage permissions, once per pending request, and returns false. On
     * older versions no request is made, so the result stays false.
     */
    public boolean checkWritingPermission() {
        if (ContextCompat.checkSelfPermission(this,
                Manifest.permission.WRITE_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED) {
            Log.d(TAG, "writeToSDFile: Permission: Manifest.permission.WRITE_EXTERNAL_STORAGE is granted");
            return true;
        } else {
            Log.d(TAG, "writeToSDFile: Permission: Manifest.permission.WRITE_EXTERNAL_STORAGE is NOT granted");
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                if (!isRequestingPermission)
                    requestPermissions(new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE},
                            STORAGE_REQUEST_CODE);
                isRequestingPermission = true;
            }
        }
        return false;
    }


    @Override
    public void onRequestPermissionsResult(int requestCode, String permissions[], int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Cleared for any request code so that a later check can ask again; the language is
        // reloaded only when storage access was granted.
        isRequestingPermission = false;
        if (requestCode == STORAGE_REQUEST_CODE) {
            // If request is cancelled, the result arrays are empty or zero
            if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                updateLanguageFromFile();
            }
        }
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        if (debugMode) Log.d(TAG, "onNewIntent: " + hashCode());
    }


    @Override
    protected void onDestroy() {
        if (debugMode) Log.d(TAG, "onDestroy: " + hashCode());
        Log.d(TAG, "onDestroy()onDestroy()");
        // The language is re-read and the handler released before super.onDestroy. If the activity
        // is not already finishing, finish() is then called.
        updateLanguageFromFile();
        commonUIHandler.release();
        super.onDestroy();
        if (!isFinishing()) {
            Log.d(TAG, "onDestroy: OnFinish");
            finish();
        }
    }

    @Override
    protected void onPause() {
        if (debugMode) Log.d(TAG, "onPause: " + hashCode());
        Log.d(TAG, "onPause()onPause()");
        updateLanguageFromFile();
        commonUIHandler.pause();

        // Analytics events are submitted while the session is paused, before the superclass pause.
        if (sAnalytics != null) {
            sAnalytics.getSessionClient().pauseSession();
            sAnalytics.getEventClient().submitEvents();
        }

        super.onPause();
    }

    @Override
    protected void onResume() {
        // Settings are reloaded on every resume with the same source choice as onCreate, but
        // intent extras are not copied again here.
        if (this instanceof IMainLauncher) {
            SharedPreferences sharedPreferences = this.getSharedPreferences(
                    "SensoryBoxPreferences", MODE_PRIVATE);
            loadPreferences(sharedPreferences);
        } else {
            SharedPreferences preferences = PreferenceManager
                    .getDefaultSharedPreferences(getApplicationContext());
            loadPreferences(preferences);
        }

        Log.d(TAG, "onResume()onResume()");

        // Runs after the preferences are reloaded, so a language set in the file wins over the
        // stored selectedLanguage again.
        updateLanguageFromFile();
        

        if (debugMode) Log.d(TAG, "onResume: " + hashCode());
        // The handler is re-initialised on each resume with the current debugMode, before any
        // Wi-Fi status message is posted through it.
        commonUIHandler.init(debugMode);
        InternetConnection internetConnection = new InternetConnection(ssidDefaultSensoryBox, passwordDefaultSensoryBox, getApplicationContext());
        // The connection check uses the SSID and password just loaded from preferences. The result
        // picks which message code the handler receives: 70 when connected, 65 with the Wi-Fi
        // error bundle when not.
        if (internetConnection.isWifiConnected()) {
            // network info event
            sendEmptyMessage(70);
        } else {
            // no wifi event
            sendMessage(getString(R.string.WIFI_ERROR_BUNDLE), getString(R.string.WIFI_LOST), 65);
        }

        if (sAnalytics != null) {
            sAnalytics.getSessionClient().resumeSession();

            // Records one StartApk event per resume, tagged with this app's package name.
            AnalyticsEvent event = sAnalytics.getEventClient().createEvent("StartApk")
                    .withAttribute("Apk Name", this.getPackageName());
            sAnalytics.getEventClient().recordEvent(event);
        }


        super.onResume();
    }

    @Override
    public void onWindowFocusChanged(boolean hasFocus) {
        // Bars are hidden again on every focus change, whether focus is gained or lost.
        commonUIHandler.hideBars(this);
    }

    /**
     * Messages status report with amazon analytics
     *
     * @param message - the massage to report
     * @param number  - the message event number
     */
    public void awsStatusReport(String message, int number) {


        // The bundle attribute is always the Wi-Fi error bundle string whatever the message is;
        // the number is sent as its decimal string, e.g. 65 becomes "65".
        if (sAnalytics != null) {
            AnalyticsEvent event = sAnalytics.getEventClient().createEvent("Message Received")
                    .withAttribute("Status Report Bundle", getString(R.string.WIFI_ERROR_BUNDLE))
                    .withAttribute("Status Report Message", message)
                    .withAttribute("Status Report Code", String.valueOf(number));
            sAnalytics.getEventClient().recordEvent(event);
        }
    }


    @Override
    protected void onStart() {
        if (debugMode) Log.d(TAG, "onStart: " + hashCode());
        lightsDelegate.onStart(commonUIHandler, this);
        // A new wrapper is created on each start; onStop calls doUnbindService on it, so onStop
        // relies on onStart having run first.
        coreServiceWrapper = new CoreServiceWrapper(commonUIHandler, this);
        super.onStart();
    }



    @Override
    protected void onStop() {
        if (debugMode) Log.d(TAG, "onStop: " + hashCode());
        lightsDelegate.onStop(this);
        coreServiceWrapper.doUnbindService(this);
        super.onStop();
    }

    // lights handle

    public String delegateLightsRequest(String[] cmd) {
        return lightsDelegate.delegateLightsRequest(cmd);
    }

    public void delegateResetLightsRequest(String fileName) {
        // Passes the application context together with the Wi-Fi password and SSID loaded from
        // preferences, in that argument order.
        lightsDelegate.delegateResetLightsRequest(fileName, getApplicationContext(), passwordDefaultSensoryBox, ssidDefaultSensoryBox);
    }

    /**
     * Static, so the values are shared by every instance in the process; the last activity to load
     * preferences sets them for all. The timer field is read from the key "time", and each setting
     * falls back to the default shown when its key is absent.
     */
    public static void refreshPreferences(SharedPreferences sharedPreferences) {
        debugMode = sharedPreferences.getBoolean("debugMode", false);
        newMiBoxerBridge = sharedPreferences.getBoolean("newMiBoxerBridge", false);
        miBoxerEmail = sharedPreferences.getString("miBoxerEmail", "");
        miBoxerPasswd = sharedPreferences.getString("miBoxerPasswd", "");
        showErrorMessages = sharedPreferences.getBoolean("showErrorMessages", true);
        debugLightsMode = sharedPreferences.getBoolean("debugLightsMode", false);
        tabletBuild = sharedPreferences.getBoolean("tabletBuild", false);
        selectedLanguage = sharedPreferences.getString("selectedLanguage", "en");
        ssidDefaultSensoryBox = sharedPreferences.getString("ssidDefaultSensoryBox", "SensoryBox");
        passwordDefaultSensoryBox = sharedPreferences.getString("passwordDefaultSensoryBox", "YOUR_WIFI_PASSWORD");
        logo = sharedPreferences.getString("logo", "sensorybox");
        timer = sharedPreferences.getBoolean("time", true);
        homeVideo = sharedPreferences.getString("homeVideo", "home_video_1");

    }

    //Handling messages from Web Server
    public void processWSMessage(String[] msgParts) {
        // This branch expects at least three parts: "s", "s", then a method name. Other first or
        // second parts do nothing.
        switch (msgParts[0]) {
            case "s":
                switch (msgParts[1]) {
                    case "s":
                        ArrayList<String> args = new ArrayList<>();
                        // Only the parts after the method name become arguments. For example,
                        // ["s","s","play","a","b"] passes ["a","b"]; with exactly three parts the
                        // list is empty.
                        for (int i = 0; i < msgParts.length; i++) {
                            if (i > 2) {
                                args.add(msgParts[i]);
                            }
                        }
                        try {
                            // getMethod finds only public methods, including inherited ones, whose
                            // single parameter is declared as ArrayList. Lookup and call failures
                            // are logged, not rethrown, and the name is logged as well.
                            Method m = getClass().getMethod(msgParts[2], ArrayList.class);
                            m.invoke(this, args);
                        } catch (NoSuchMethodException e) {
                            Log.d(TAG, "wrong method name: " + msgParts[2], e);
                        } catch (InvocationTargetException e) {
                            Log.d(TAG, "wrong params: " + msgParts[2], e);
                        } catch (IllegalAccessException e) {
                            Log.d(TAG, "do not have access for: " + msgParts[2], e);
                        }
                        break;
                }
                break;

        }
    }

    /**
     * These overrides add no behaviour; each returns the superclass result unchanged.
     */
    @Override
    public <T extends View> T findViewById(int id) {
        return super.findViewById(id);
    }

    @Override
    public LayoutInflater getLayoutInflater()
    { return super.getLayoutInflater();}

    @Override
    public Context getApplicationContext() {
        return super.getApplicationContext();
    }


    /**
     * Public flag that this class never reads or writes after initialisation.
     */
    public boolean hasNoReportLayout = false;

    /**
     * Returns the activity itself, unlike getApplicationContext, which returns the
     * application-wide context.
     */
    public Context getActivityContext()
    {
        return this;
    }
}
