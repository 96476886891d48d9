/*
 * Turns server, Wi-Fi, lights and file status reports into on-screen feedback, and sends media
 * status messages on to a service. Callers wrap a report in a one-entry Bundle through sendMessage
 * or sendBundle, which queue it on this main-looper Handler only while error messages are enabled.
 * handleMessage then routes each status code to a MessageReporter. The full reporter drives a
 * red-dot indicator, a debug panel and toasts; the headless one, chosen when the activity has no
 * report layout, only tracks flags and shows toasts. init must run before reports arrive so the
 * layouts exist, and pause suppresses server-down reports until the next init.
 */
package com.valrotra.sensoryboxservers;

import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.util.Log;

import com.valrotra.layouts.report.DebugReportLayout;
import com.valrotra.layouts.report.RedDotStatusLayout;
import com.valrotra.layouts.report.StatusReportBundle;
import com.valrotra.layouts.report.ToastLayout;
import com.valrotra.network.InternetConnection;
import com.valrotra.players.youtube.youtube_with_exoplayer.YouTubeURLState;

import java.io.File;
import java.io.IOException;
import java.lang.ref.WeakReference;

/**
 * Handles non-playback status reports and errors.
 */
class StatusHandler extends Handler implements IFileReporter {

    private static final String TAG = "StatusHandler";
    /**
     * Localized texts read once in the constructor. The file texts become the value of a
     * single-entry bundle keyed by fileErrorBundle, while lightsBundle is only compared against in
     * sendMessage's logging.
     */
    private final String fileNotFound;
    private final String sdCardNotFound;
    private final String fileIsNull;
    private final String lightsBundle;
    private final String fileErrorBundle;
    private final MessageReporter messageReporter;
    /**
     * Set by pause() and cleared by init(); while it is true, server-down (360) reports are
     * dropped in handleMessage.
     */
    private boolean gracePause;
    /**
     * Seeded from InternetConnection at construction, then kept in step by Wi-Fi error (65) and
     * Wi-Fi success (70) reports; server-down is shown only while it is true.
     */
    private boolean wifiConnected;
    /**
     * Weak so that queued messages do not keep the activity alive; every entry point reads it and
     * returns early when it is null.
     */
    private final WeakReference<ProcessMessageActivity> processMessageActivityWeakReference;

    /**
     * Keeps three failure flags and shows the red dot when any counted flag is set and error
     * messages are enabled; each flag is cleared only by its matching success report.
     */
    private static class MessageReporter {
        /**
         * Static, so the one lock is shared by every MessageReporter instance, while the flags it
         * guards belong to each instance.
         */
        private static final Object statusLock = new Object();
        private volatile boolean serverDown;
        private volatile boolean wifiDown;
        private volatile boolean lightsDown;
        /**
         * True when the activity is not an IMainLauncher; lights failures are then still recorded
         * but never affect the red dot or its text.
         */
        private boolean ignoreLights;
        private RedDotStatusLayout redDotStatusLayout;
        private DebugReportLayout debugReportLayout;

        /**
         * The layouts are created only on the first call, so repeated init calls reuse them, while
         * ignoreLights is recomputed from the current activity each time.
         */
        void setStatusLayouts(ProcessMessageActivity processMessageActivity) {
            ignoreLights = !(processMessageActivity instanceof IMainLauncher);
            if(redDotStatusLayout==null) {
                redDotStatusLayout = new RedDotStatusLayout(processMessageActivity);
            }
            if(debugReportLayout==null) {
                debugReportLayout = new DebugReportLayout(processMessageActivity);
            }
        }

        /**
         * Example: with ignoreLights true, lightsDown true and the other flags false, show is
         * false and the dot is hidden; even with show true, the dot stays hidden when error
         * messages are disabled.
         */
        private void updateRedDot() {
            final boolean show;
            if (ignoreLights) {
                synchronized (statusLock) {
                    show = serverDown || wifiDown;
                }
            } else {
                synchronized (statusLock) {
                    show = serverDown || wifiDown || lightsDown;
                }
            }
            if (ProcessMessageActivity.debugMode&&ProcessMessageActivity.debugLightsMode) {
                Log.d(TAG, "updateRedDot: ignoreLights: "+ignoreLights+",show: "+show);
            }
            if (show&&ProcessMessageActivity.getShowErrorMessages()) {
                redDotStatusLayout.show();
            }
            else {
                redDotStatusLayout.hide();
            }
        }

        void onServerDown(Message msg, ProcessMessageActivity processMessageActivity) {
            // The same resolved server-error text goes to both the debug panel and the red dot
            // label.
            debugReportLayout.setMessage(processMessageActivity, StatusReportBundle.resolveMessage(processMessageActivity.getString(R.string.SERVERS_ERROR), msg, processMessageActivity.getApplicationContext()));
            redDotStatusLayout.setMessageText(StatusReportBundle.resolveMessage(processMessageActivity.getString(R.string.SERVERS_ERROR), msg, processMessageActivity.getApplicationContext()));
            synchronized (statusLock) {
                serverDown = true;
            }
            // The flag is set before recomputing, so updateRedDot sees the new state.
            updateRedDot();
        }

        void onServerUp(Message msg, ProcessMessageActivity processMessageActivity) {
            debugReportLayout.setMessage(processMessageActivity, StatusReportBundle.resolveMessage(processMessageActivity.getString(R.string.SERVERS_SUCCESS), msg, processMessageActivity.getApplicationContext()));
            synchronized (statusLock) {
                serverDown = false;
            }
            updateRedDot();
        }

        void onFileError(Message msg, ProcessMessageActivity processMessageActivity) {
            ToastLayout.showMessage(processMessageActivity, StatusReportBundle.resolveMessage(processMessageActivity.getString(R.string.FILE_ERROR_BUNDLE), msg, processMessageActivity.getApplicationContext()));
        }

        void onWifiError(Message msg, ProcessMessageActivity processMessageActivity) {
            synchronized (statusLock) {
                wifiDown = true;
            }
            // The dot is recomputed first, and the Wi-Fi text then replaces any earlier label,
            // such as a server error.
            updateRedDot();
            final String message = StatusReportBundle.resolveMessage(processMessageActivity.getString(R.string.WIFI_ERROR_BUNDLE), msg, processMessageActivity.getApplicationContext());
            redDotStatusLayout.setMessageText(message);
        }

        void onWifiWarning(Message msg, ProcessMessageActivity processMessageActivity) {
            ToastLayout.showMessage(processMessageActivity, StatusReportBundle.resolveMessage(processMessageActivity.getString(R.string.WIFI_WARN_BUNDLE), msg, processMessageActivity.getApplicationContext()));
        }

        void onWifiUpdate(Message msg, ProcessMessageActivity processMessageActivity) {
            debugReportLayout.setMessage(processMessageActivity, StatusReportBundle.resolveMessage(processMessageActivity.getString(R.string.WIFI_BUNDLE), msg, processMessageActivity.getApplicationContext()));
        }

        void onWifiSuccess() {
            synchronized (statusLock) {
                wifiDown = false;
            }
            updateRedDot();
        }

        void onLightsError(Message msg, ProcessMessageActivity processMessageActivity) {
            synchronized (statusLock) {
                // Recorded even when lights are ignored, so the flag stays accurate if a later
                // init sets ignoreLights false.
                lightsDown = true;
            }
            if(!ignoreLights) {
                updateRedDot();
                redDotStatusLayout.setMessageText(StatusReportBundle.resolveMessage(processMessageActivity.getString(R.string.LIGHTS_ERROR_BUNDLE), msg, processMessageActivity.getApplicationContext()));
            }
        }

        void onLightsUpdate(Message msg, ProcessMessageActivity processMessageActivity) {
            if(!ignoreLights) {
                debugReportLayout.setMessage(processMessageActivity, StatusReportBundle.resolveMessage(processMessageActivity.getString(R.string.LIGHTS_BUNDLE), msg, processMessageActivity.getApplicationContext()));
            }
        }

        void onLightsSuccess() {
            synchronized (statusLock) {
                lightsDown = false;
            }
            // Recomputed whether or not lights are ignored; with lights ignored, the result
            // depends only on the server and Wi-Fi flags.
            updateRedDot();
        }

        public void release() {
            if(redDotStatusLayout != null) {
                redDotStatusLayout.release();
            }
        }

        /**
         * Shows or hides the debug panel; it needs setStatusLayouts first, because
         * debugReportLayout is created there.
         */
        void setDebug(boolean debug, ProcessMessageActivity processMessageActivity) {
            if(debug) {
                debugReportLayout.showDebugStatus(processMessageActivity);
            }
            else {
                debugReportLayout.hideDebugStatus(processMessageActivity);
            }
        }
    }

    /**
     * Keeps its own lock, flags and ignoreLights, separate from the parent's fields, and creates
     * no layouts. Its updateRedDot only computes and logs, while file errors and Wi-Fi warnings
     * still appear as toasts.
     */
    private static class HeadlessMessageReporter extends MessageReporter {
        private static final Object statusLock = new Object();
        private volatile boolean serverDown;
        private volatile boolean wifiDown;
        private volatile boolean lightsDown;
        private boolean ignoreLights;

        @Override
        void setStatusLayouts(ProcessMessageActivity processMessageActivity) {
            ignoreLights = !(processMessageActivity instanceof IMainLauncher);
        }

        private void updateRedDot() {
            final boolean show;
            if (ignoreLights) {
                synchronized (statusLock) {
                    show = serverDown || wifiDown;
                }
            } else {
                synchronized (statusLock) {
                    show = serverDown || wifiDown || lightsDown;
                }
            }
            if (ProcessMessageActivity.debugMode&&ProcessMessageActivity.debugLightsMode) {
                Log.d(TAG, "updateRedDot: ignoreLights: "+ignoreLights+",show: "+show);
            }
        }

        @Override
        void onServerDown(Message msg, ProcessMessageActivity processMessageActivity) {
            synchronized (statusLock) {
                serverDown = true;
            }
            updateRedDot();
        }

        @Override
        void onServerUp(Message msg, ProcessMessageActivity processMessageActivity) {
            synchronized (statusLock) {
                serverDown = false;
            }
            updateRedDot();
        }

        @Override
        void onFileError(Message msg, ProcessMessageActivity processMessageActivity) {
            ToastLayout.showMessage(processMessageActivity, StatusReportBundle.resolveMessage(processMessageActivity.getString(R.string.FILE_ERROR_BUNDLE), msg, processMessageActivity.getApplicationContext()));
        }

        @Override
        void onWifiError(Message msg, ProcessMessageActivity processMessageActivity) {
            synchronized (statusLock) {
                wifiDown = true;
            }
            updateRedDot();
            StatusReportBundle.resolveMessage(processMessageActivity.getString(R.string.WIFI_ERROR_BUNDLE), msg, processMessageActivity.getApplicationContext());
        }

        @Override
        void onWifiWarning(Message msg, ProcessMessageActivity processMessageActivity) {
            ToastLayout.showMessage(processMessageActivity, StatusReportBundle.resolveMessage(processMessageActivity.getString(R.string.WIFI_WARN_BUNDLE), msg, processMessageActivity.getApplicationContext()));
        }

        @Override
        void onWifiUpdate(Message msg, ProcessMessageActivity processMessageActivity) {
            // noop
        }

        @Override
        void onWifiSuccess() {
            synchronized (statusLock) {
                wifiDown = false;
            }
            updateRedDot();
        }

        @Override
        void onLightsError(Message msg, ProcessMessageActivity processMessageActivity) {
            synchronized (statusLock) {
                lightsDown = true;
            }
            if(!ignoreLights) {
                updateRedDot();
            }
        }

        @Override
        void onLightsUpdate(Message msg, ProcessMessageActivity processMessageActivity) {
            // noop
        }

        @Override
        void onLightsSuccess() {
            synchronized (statusLock) {
                lightsDown = false;
            }
            updateRedDot();
        }

        @Override
        public void release() {
        }

        @Override
        void setDebug(boolean debug, ProcessMessageActivity processMessageActivity) {
            // noop
        }
    }

    StatusHandler(ProcessMessageActivity processMessageActivity) {
        // Bound to the main looper, so handleMessage and every layout call run on the UI thread
        // whatever thread sent the report.
        super(Looper.getMainLooper());
        processMessageActivityWeakReference = new WeakReference<>(processMessageActivity);
        // The reporter kind is fixed here for the handler's lifetime; a later change to
        // hasNoReportLayout has no effect.
        if(processMessageActivity.hasNoReportLayout) {
            messageReporter = new HeadlessMessageReporter();
        }
        else {
            messageReporter = new MessageReporter();
        }
        lightsBundle = processMessageActivity.getString(R.string.LIGHTS_ERROR_BUNDLE);
        fileErrorBundle = processMessageActivity.getString(R.string.FILE_ERROR_BUNDLE);
        fileIsNull = processMessageActivity.getString(R.string.FILE_IS_NULL);
        fileNotFound = processMessageActivity.getString(R.string.FILE_NOT_FOUND);
        sdCardNotFound = processMessageActivity.getString(R.string.SD_CARD_NOT_FOUND);
        // Wi-Fi state is queried only once here; afterwards only reports 65 and 70 change it.
        InternetConnection internetConnection = new InternetConnection(ProcessMessageActivity.ssidDefaultSensoryBox, ProcessMessageActivity.passwordDefaultSensoryBox, processMessageActivity);
        wifiConnected = internetConnection.isWifiConnected();
    }

    @Override
    public void handleMessage(Message msg) {
        // Dispatches status reports to the current message reporter.
        ProcessMessageActivity processMessageActivity = processMessageActivityWeakReference.get();
        if (processMessageActivity == null) {
            Log.w(TAG, "handleMessage: processMessageActivity not set");
            return;
        }
        switch (msg.what) {
            case 360: // server down
                if (ProcessMessageActivity.debugMode) {
                    Log.d(TAG, "handleMessage: SERVER_DOWN gracePause: " + gracePause + ", wifiConnected: " + wifiConnected);
                }
                // Example: with gracePause false and wifiConnected true, the server-down is shown;
                // with wifiConnected false it is dropped, so an outage caused by lost Wi-Fi shows
                // only the Wi-Fi error.
                if (!gracePause) {
                    if (wifiConnected) {
                        messageReporter.onServerDown(msg, processMessageActivity);
                    }
                }
                break;
            case 365: // server up
                // Server-up is handled even during a grace pause, so a server-down flag set
                // earlier can still be cleared.
                messageReporter.onServerUp(msg, processMessageActivity);
                break;
            case 900: // file error
                messageReporter.onFileError(msg, processMessageActivity);
                break;
            case 65: // wifi error
                // No Wi-Fi: server-down reports are ignored (case above) until Wi-Fi is back.
                wifiConnected = false;
                messageReporter.onWifiError(msg, processMessageActivity);
                break;
            case 67: // wifi warning
                messageReporter.onWifiWarning(msg, processMessageActivity);
                break;
            case 60: // wifi update
                messageReporter.onWifiUpdate(msg, processMessageActivity);
                break;
            case 70: // wifi success
                // Set before notifying the reporter, so the very next server-down report is no
                // longer filtered out.
                wifiConnected = true;
                messageReporter.onWifiSuccess();
                break;
            case 35: // lights error
                messageReporter.onLightsError(msg, processMessageActivity);
                break;
            case 30: // lights update
                messageReporter.onLightsUpdate(msg, processMessageActivity);
                break;
            case 40: // lights success
                messageReporter.onLightsSuccess();
                break;
            default:
                // Nothing for us to do in this status handler.
                break;
        }
    }

    @Override
    public void fileError() {
        // Sends the file-is-null text under the file error key with code 900, which handleMessage
        // turns into a toast.
        sendMessage(fileErrorBundle, fileIsNull, 900);
    }

    @Override
    public void fileNotFound() {
        // Probes removable storage by creating a test file, but only on API level 23 or lower and
        // on models whose lowercased name lacks the given substring; other devices report
        // file-not-found without probing.
        File file = new File(MediaConstants.SD_CARD_CHECK + "test.txt");
        if (Build.VERSION.SDK_INT <= 23 && !Build.MODEL.toLowerCase().contains("x96s")) {
            try {
                file.createNewFile();
            } catch (IOException e) {
                e.printStackTrace();
                Log.d(" IOException ", e.getMessage());
            }
            // createNewFile returns false for a file that already exists, so an existing probe
            // file also counts as storage present; the "No File" branch is reached only when the
            // file could not be created.
            if (!file.exists()) {
                Log.d("CheckDongleSDCard", "No File");
                sendMessage(fileErrorBundle, sdCardNotFound, 900);
            } else {
                Log.d("CheckDongleSDCard", " File exist");
                // The probe file is removed before the file-not-found report is sent.
                file.delete();
                sendMessage(fileErrorBundle, fileNotFound, 900);
            }
        } else {
            sendMessage(fileErrorBundle, fileNotFound, 900);
        }
    }

    @Override
    public void sendYouTubeURLStatus(YouTubeURLState status, String url) {
        ProcessMessageActivity processMessageActivity = processMessageActivityWeakReference.get();
        if (processMessageActivity != null) {
            Message message = Message.obtain(null, 11);
            Bundle data = new Bundle();
            data.putString(CoreServiceWrapper.BUNDLE_PROCESS_REQUEST_MESSAGE, status + "/" + url);
            message.setData(data);
            Log.d(TAG, "sendYouTubeURLStatus: " + message.toString() + " arg1: " + message.arg1 + " arg2: " + message.arg2);
            processMessageActivity.coreServiceWrapper.sendToService(message);
        }
    }


    @Override
    public void sendDurationUpdate(String url, long duration) {
        ProcessMessageActivity processMessageActivity = processMessageActivityWeakReference.get();
        if (processMessageActivity != null) {
            Message message = Message.obtain(null, 10);
            Bundle data = new Bundle();
            data.putString(CoreServiceWrapper.BUNDLE_PROCESS_REQUEST_MESSAGE, duration + "/" + url);
            Log.d(TAG, "sendYouTubeURLStatus: " + message.toString() + " arg1: " + message.arg1 + " arg2: " + message.arg2);
            message.setData(data);
            processMessageActivity.coreServiceWrapper.sendToService(message);
        }
    }

    /**
     * Clears the grace pause first, so server-down reports resume even when the activity is gone
     * and the layouts cannot be refreshed.
     */
    public void init(boolean debugMode) {
        gracePause = false;
        ProcessMessageActivity processMessageActivity = processMessageActivityWeakReference.get();
        if (processMessageActivity != null) {
            messageReporter.setStatusLayouts(processMessageActivity);
            messageReporter.setDebug(debugMode, processMessageActivity);
        }
        else if(debugMode) {
            Log.e(TAG, "init: processMessageActivityWeakReference is null");
        }
    }

    /**
     * Releases the reporter's red dot and then clears the weak reference. Afterwards,
     * handleMessage and the send methods find no activity, and reports still queued are dropped
     * with a warning.
     */
    void release() {
        messageReporter.release();
        if (processMessageActivityWeakReference != null) {
            if(ProcessMessageActivity.debugMode) {
                if (processMessageActivityWeakReference.get() == null) {
                    Log.w(TAG, "release: processMessageActivityWeakReference instance was already lost");
                }
                else {
                    Log.d(TAG, "release: processMessageActivityWeakReference.clear();");
                }
            }
            processMessageActivityWeakReference.clear();
        }
    }

    void pause() {
        // Only server-down reports are suppressed; all other codes are still handled.
        gracePause = true;
    }

    public void sendMessage(final String statusReportBundle, final String statusReportMessage, final int statusReport) {
        if (ProcessMessageActivity.debugMode) {
            // Logging only; both branches print the same text.
            if (ProcessMessageActivity.debugLightsMode&&statusReportBundle.equals(lightsBundle)) {
                Log.d(TAG, "sendMessage: statusReportBundle:" + statusReportBundle + ", statusReportMessage: " + statusReportMessage);
            } else {
                Log.d(TAG, "sendMessage: statusReportBundle:" + statusReportBundle + ", statusReportMessage: " + statusReportMessage);
            }
        }
        Bundle bundleMessage = new Bundle();
        // One key/value pair per bundle
        bundleMessage.putString(statusReportBundle, statusReportMessage);
        // The bundle key is the category text and the value the detail text, so each report
        // carries exactly one pair.
        sendBundle(bundleMessage, statusReport);
    }

    // Sends the bundle to this handler as a message with the given status code,
    // but only when error messages are enabled.
    void sendBundle(Bundle messageBundle, final int statusReport) {
        if (ProcessMessageActivity.debugMode&&ProcessMessageActivity.debugLightsMode) {
            Log.d(TAG, "sendBundle() called with: bundle = [" + messageBundle.toString() + "], statusReport = [" + statusReport + "]");
        }
        // When error messages are disabled, the report is dropped before it reaches handleMessage,
        // so the flags are not updated either; a server-up sent then will not clear an earlier
        // server-down.
        if (ProcessMessageActivity.getShowErrorMessages()) {
            // Targeting this handler lets any thread call sendBundle, while sendToTarget queues
            // the message for the main looper.
            Message message = Message.obtain(this);
            message.setData(messageBundle);
            message.what = statusReport;
            message.sendToTarget();
        }
    }
}
