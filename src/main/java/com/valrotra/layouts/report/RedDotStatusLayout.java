/*
 * Builds a row of a red circle and red text at construction, pins it to the top end corner of the
 * content frame, and afterwards only toggles its visibility, changes its text or detaches it. The
 * row stays attached while hidden, so show and hide can be called any number of times; release
 * takes it out of the frame.
 */
package com.valrotra.layouts.report;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * A small red dot with a message line in the activity's top corner, made in code and added to the
 * activity's content frame. It starts hidden. Call it on the main thread.
 */
public class RedDotStatusLayout {
    private static final int DOT_SIZE_DP = 12;
    private final LinearLayout layout;
    private final TextView messageView;

    public RedDotStatusLayout(IRedDotStatusActivity activity) {
        Context context = activity.getActivityContext();
        // Converts 12 dp to pixels: at density 2.0 this gives 24 px, at 1.5 it gives 18.
        int dotSize = Math.round(DOT_SIZE_DP * context.getResources().getDisplayMetrics().density);
        // An oval drawn into the square dot view below comes out as a circle of dotSize diameter.
        GradientDrawable circle = new GradientDrawable();
        circle.setShape(GradientDrawable.OVAL);
        circle.setColor(Color.RED);
        View dot = new View(context);
        dot.setBackground(circle);
        messageView = new TextView(context);
        messageView.setTextColor(Color.RED);
        // Leaves half a dot of gap between the circle and the text, 12 px at density 2.0.
        messageView.setPadding(dotSize / 2, 0, 0, 0);
        layout = new LinearLayout(context);
        layout.setGravity(Gravity.CENTER_VERTICAL);
        // Keeps the whole row one dot size in from the frame's edges.
        layout.setPadding(dotSize, dotSize, dotSize, dotSize);
        // The dot gets a fixed dotSize square; the LinearLayout's default horizontal orientation
        // puts the text to its right.
        layout.addView(dot, new LinearLayout.LayoutParams(dotSize, dotSize));
        layout.addView(messageView);
        layout.setVisibility(View.GONE);
        ViewGroup content = activity.findViewById(android.R.id.content);
        content.addView(layout, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.TOP | Gravity.END));
    }

    public void show() {
        layout.setVisibility(View.VISIBLE);
    }

    public void hide() {
        layout.setVisibility(View.GONE);
    }

    public void setMessageText(String message) {
        messageView.setText(message);
    }

    /**
     * Removes the dot from the activity.
     */
    public void release() {
        // Once removed the row has no parent, so a second release does nothing.
        ViewGroup parent = (ViewGroup) layout.getParent();
        if (parent != null) {
            parent.removeView(layout);
        }
    }
}
