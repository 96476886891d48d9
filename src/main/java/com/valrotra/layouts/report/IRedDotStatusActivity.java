package com.valrotra.layouts.report;

import android.content.Context;
import android.view.View;

/**
 * What a RedDotStatusLayout needs from its activity: a context for its views and the content
 * frame they are added to.
 */
public interface IRedDotStatusActivity {
    <T extends View> T findViewById(int id);

    Context getActivityContext();
}
