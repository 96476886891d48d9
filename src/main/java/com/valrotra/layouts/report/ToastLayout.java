/*
 * Static helper: each call builds a new long-duration toast and shows it at once, so call it from
 * a thread with a Looper, such as the main thread.
 */
package com.valrotra.layouts.report;

import android.app.Activity;
import android.widget.Toast;

/**
 * Shows status texts as toasts.
 */
public class ToastLayout {
    public static void showMessage(Activity activity, String message) {
        Toast.makeText(activity, message, Toast.LENGTH_LONG).show();
    }
}
