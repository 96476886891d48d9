package com.valrotra.layouts.report;

import android.content.Context;
import android.view.View;

/**
 * What a DebugReportLayout needs from its activity: a context for its view and the content frame
 * it is added to.
 */
public interface IStatusReportActivity {
    <T extends View> T findViewById(int id);

    Context getActivityContext();
}
