/*
 * Holds the activity only weakly, and each step skips its view work once the activity is gone. The
 * handler is invoked after doInBackground even when loading stopped early, so it may see only part
 * of the sounds loaded.
 */
package com.valrotra.soundpool;

import android.app.Activity;
import android.content.Context;
import android.os.AsyncTask;
import android.view.View;

import java.lang.ref.WeakReference;

/**
 * Shows the progress bar, loads the handler's sounds into SoundPoolManager in the background,
 * then hides the bar and invokes the handler. SoundPool's load-complete callbacks are not awaited.
 */
public class InitSoundsAsyncTask extends AsyncTask<Void, Void, Void> {

    private final IOnLoadSuccessfulHandler handler;
    private final WeakReference<? extends Activity> activityReference;
    private final int progressBarResId;

    public InitSoundsAsyncTask(IOnLoadSuccessfulHandler handler, WeakReference<? extends Activity> activity, int progressBarResId) {
        this.handler = handler;
        this.activityReference = activity;
        this.progressBarResId = progressBarResId;
    }

    @Override
    protected void onPreExecute() {
        setProgressBarVisibility(View.VISIBLE);
    }

    @Override
    protected Void doInBackground(Void... voids) {
        // With the activity gone, nothing is loaded, but onPostExecute still runs.
        Activity activity = activityReference.get();
        if (activity == null) {
            return null;
        }
        Context context = activity.getApplicationContext();
        SoundPoolManager soundPoolManager = SoundPoolManager.getInstance();
        for (int rawResId : handler.getSounds()) {
            // load returns false once the manager is cancelled or released, so the loop stops
            // rather than loading into a freed pool. isCancelled covers cancel() on this task.
            if (isCancelled() || !soundPoolManager.load(context, rawResId)) {
                break;
            }
        }
        return null;
    }

    @Override
    protected void onPostExecute(Void result) {
        setProgressBarVisibility(View.GONE);
        handler.invoke();
    }

    private void setProgressBarVisibility(int visibility) {
        Activity activity = activityReference.get();
        if (activity == null) {
            return;
        }
        View progressBar = activity.findViewById(progressBarResId);
        // The layout may lack the given id, and then visibility is left alone.
        if (progressBar != null) {
            progressBar.setVisibility(visibility);
        }
    }
}
