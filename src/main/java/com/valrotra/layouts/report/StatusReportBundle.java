package com.valrotra.layouts.report;

import android.content.Context;
import android.os.Message;

/**
 * Reads the text of a status report message.
 */
public class StatusReportBundle {
    /**
     * Returns the text stored in the message's data under the bundle key. A message without text
     * (for example one sent by sendEmptyMessage) gives the bundle key itself, the report's
     * category text.
     */
    public static String resolveMessage(String statusReportBundle, Message message, Context context) {
        String text = message.getData().getString(statusReportBundle);
        return text == null || text.isEmpty() ? statusReportBundle : text;
    }
}
