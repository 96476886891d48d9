package com.valrotra.layouts.hud;

import android.app.Activity;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.preference.PreferenceManager;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import java.util.Locale;

/**
 * A hits-and-misses overlay in the activity's top corner, made in code and shown in Counters
 * mode. The counts start from those saved by the last release(). Call it on the main thread.
 */
public class GameHUD {
    private static final String HITS_KEY = "gameHUDHits";
    private static final String MISSES_KEY = "gameHUDMisses";
    private final HUDMode mode;
    private final TextView countersView;
    private int hits;
    private int misses;

    public GameHUD(Activity activity, HUDMode mode) {
        this.mode = mode;
        SharedPreferences preferences = PreferenceManager.getDefaultSharedPreferences(activity);
        hits = preferences.getInt(HITS_KEY, 0);
        misses = preferences.getInt(MISSES_KEY, 0);
        countersView = new TextView(activity);
        countersView.setTextColor(Color.WHITE);
        countersView.setBackgroundColor(0x80000000);
        countersView.setVisibility(mode == HUDMode.Counters ? View.VISIBLE : View.GONE);
        ViewGroup content = activity.findViewById(android.R.id.content);
        content.addView(countersView, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.TOP | Gravity.START));
        updateCounters();
    }

    public HUDMode getMode() {
        return mode;
    }

    public void addHit() {
        hits++;
        updateCounters();
    }

    public void addMiss() {
        misses++;
        updateCounters();
    }

    public void resetCounters() {
        hits = 0;
        misses = 0;
        updateCounters();
    }

    /**
     * Saves the counts and removes the overlay.
     */
    public void release(SharedPreferences preferences) {
        preferences.edit().putInt(HITS_KEY, hits).putInt(MISSES_KEY, misses).apply();
        ViewGroup parent = (ViewGroup) countersView.getParent();
        if (parent != null) {
            parent.removeView(countersView);
        }
    }

    // Check mark and cross, so the overlay needs no translation.
    private void updateCounters() {
        countersView.setText(String.format(Locale.ROOT, "\u2714 %d   \u2718 %d", hits, misses));
    }
}
