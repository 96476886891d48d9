package com.amazonaws.mobileconnectors.amazonmobileanalytics;

/**
 * Stand-in for AWS Mobile Analytics' SessionClient: keeps whether the session is running.
 */
public class SessionClient {
    private boolean active;

    public void pauseSession() {
        active = false;
    }

    public void resumeSession() {
        active = true;
    }

    public boolean isActive() {
        return active;
    }
}
