package com.valrotra.network;

import android.content.Context;
import android.net.wifi.WifiInfo;
import android.net.wifi.WifiManager;

/**
 * Tells whether the device is on the room's Wi-Fi network.
 */
public class InternetConnection {
    private final String ssid;
    private final Context context;

    public InternetConnection(String ssid, String password, Context context) {
        this.ssid = ssid;
        this.context = context.getApplicationContext();
    }

    /**
     * True when the device is connected to the Wi-Fi network named ssid. WifiInfo reports the name
     * in quotes.
     */
    public boolean isWifiConnected() {
        WifiManager wifiManager = (WifiManager) context.getSystemService(Context.WIFI_SERVICE);
        if (wifiManager == null) {
            return false;
        }
        WifiInfo wifiInfo = wifiManager.getConnectionInfo();
        return wifiInfo != null && ("\"" + ssid + "\"").equals(wifiInfo.getSSID());
    }
}
