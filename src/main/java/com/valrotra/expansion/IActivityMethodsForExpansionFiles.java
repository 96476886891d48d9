package com.valrotra.expansion;

import android.content.Context;

/**
 * What Expansion needs from the activity to find the expansion file of this version.
 */
public interface IActivityMethodsForExpansionFiles {
    Context getContext();

    int getVersionCode();
}
