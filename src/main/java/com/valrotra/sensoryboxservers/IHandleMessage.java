package com.valrotra.sensoryboxservers;

/**
 * Sends status reports (see StatusHandler for the codes) to the activity's status handler.
 */
public interface IHandleMessage {
    void sendEmptyMessage(int what);

    void sendMessage(String statusReportBundle, String statusReportMessage, int what);
}
