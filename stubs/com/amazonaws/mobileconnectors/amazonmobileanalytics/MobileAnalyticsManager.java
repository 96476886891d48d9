package com.amazonaws.mobileconnectors.amazonmobileanalytics;

/**
 * Stand-in for AWS Mobile Analytics' MobileAnalyticsManager (no registry here serves the SDK):
 * hands out one session client and one event client that keep their state in memory.
 */
public class MobileAnalyticsManager {
    private final SessionClient sessionClient = new SessionClient();
    private final EventClient eventClient = new EventClient();

    public SessionClient getSessionClient() {
        return sessionClient;
    }

    public EventClient getEventClient() {
        return eventClient;
    }
}
