package com.valrotra.sensoryboxservers;

import android.app.Activity;
import android.view.View;

/**
 * The activity's services: the status handler that reports to the user and the local command
 * server that hands requests to the activity.
 */
public class CommonUIHandler implements IHandleMessage {

    private final StatusHandler statusHandler;
    private final HTTPNetworkAccess httpNetworkAccess;

    CommonUIHandler(ProcessMessageActivity processMessageActivity) {
        statusHandler = new StatusHandler(processMessageActivity);
        httpNetworkAccess = new HTTPNetworkAccess();
        httpNetworkAccess.setHttpProcessMessageActivity(processMessageActivity);
    }

    IFileReporter getFileReporter() {
        return statusHandler;
    }

    @Override
    public void sendEmptyMessage(int what) {
        statusHandler.sendEmptyMessage(what);
    }

    @Override
    public void sendMessage(String statusReportBundle, String statusReportMessage, int what) {
        statusHandler.sendMessage(statusReportBundle, statusReportMessage, what);
    }

    /**
     * Sets up the status layouts and starts the command server.
     */
    void init(boolean debugMode) {
        statusHandler.init(debugMode);
        httpNetworkAccess.init();
    }

    /**
     * Ignores server outages until the next init() and stops the command server.
     */
    void pause() {
        statusHandler.pause();
        httpNetworkAccess.releaseAll();
    }

    void release() {
        statusHandler.release();
        httpNetworkAccess.releaseAll();
    }

    /**
     * Hides the status and navigation bars; a swipe shows them for a moment.
     */
    void hideBars(Activity activity) {
        activity.getWindow().getDecorView().setSystemUiVisibility(
                View.SYSTEM_UI_FLAG_LAYOUT_STABLE
                        | View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION
                        | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
                        | View.SYSTEM_UI_FLAG_HIDE_NAVIGATION
                        | View.SYSTEM_UI_FLAG_FULLSCREEN
                        | View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY);
    }
}
