package com.valrotra.layouts.report;

import android.graphics.Color;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

/**
 * A debug text overlay at the bottom of the activity, made in code. It shows the latest update
 * text and is hidden until showDebugStatus. Call it on the main thread.
 */
public class DebugReportLayout {
    private final TextView textView;

    public DebugReportLayout(IStatusReportActivity activity) {
        textView = new TextView(activity.getActivityContext());
        textView.setTextColor(Color.WHITE);
        textView.setBackgroundColor(0x80000000);
        textView.setVisibility(View.GONE);
        ViewGroup content = activity.findViewById(android.R.id.content);
        content.addView(textView, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.BOTTOM | Gravity.START));
    }

    public void setMessage(IStatusReportActivity activity, String message) {
        textView.setText(message);
    }

    public void showDebugStatus(IStatusReportActivity activity) {
        textView.setVisibility(View.VISIBLE);
    }

    public void hideDebugStatus(IStatusReportActivity activity) {
        textView.setVisibility(View.GONE);
    }
}
