/*
 * Binds to the core app's service in onStart and unbinds in onStop; while connected, the service's
 * Messenger is held and each request goes out through send as a Message with its text under one
 * bundle key and the bridge flag in arg1. Status goes back through the CommonUIHandler, the error
 * case as a message keyed by the lights-error category text. Call onCreate before anything can
 * report an error, since reportLightsError reads the context set there.
 */
package com.valrotra.lights;

import android.app.Activity;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.ServiceConnection;
import android.os.Bundle;
import android.os.IBinder;
import android.os.Message;
import android.os.Messenger;
import android.os.RemoteException;
import android.text.TextUtils;
import android.util.Log;

import com.valrotra.network.InternetConnection;
import com.valrotra.sensoryboxservers.CommonUIHandler;
import com.valrotra.sensoryboxservers.CoreServiceWrapper;
import com.valrotra.sensoryboxservers.ProcessMessageActivity;
import com.valrotra.sensoryboxservers.R;

/**
 * Sends the lights requests to the core app's service, which drives the lights. Reports 40 when
 * the lights connection is up and 35 when it drops or a request cannot be sent.
 */
public class LightsDelegate {

    private static final String TAG = "LightsDelegate";

    /**
     * Copied by send into arg1 of each message: 1 for the new bridge, 0 otherwise.
     */
    private volatile boolean newMiBoxerBridge;
    /**
     * Null whenever no connection is up; send reads it once into a local, so a disconnect between
     * the null check and the send cannot empty it mid-use.
     */
    private volatile Messenger service;
    /**
     * True only between a successful bindService and onStop; onServiceDisconnected reports an
     * error only while it holds.
     */
    private boolean bound;
    private Context context;
    private CommonUIHandler commonUIHandler;

    private final ServiceConnection connection = new ServiceConnection() {
        @Override
        public void onServiceConnected(ComponentName name, IBinder binder) {
            service = new Messenger(binder);
            commonUIHandler.sendEmptyMessage(40);
        }

        @Override
        public void onServiceDisconnected(ComponentName name) {
            service = null;
            if (bound) {
                reportLightsError(R.string.LIGHTS_DOWN);
            }
        }
    };

    public void setLightsMode(Boolean newMiBoxerBridge) {
        // A null Boolean counts as false.
        this.newMiBoxerBridge = Boolean.TRUE.equals(newMiBoxerBridge);
    }

    public void onCreate(Context context, CommonUIHandler commonUIHandler) {
        this.context = context;
        this.commonUIHandler = commonUIHandler;
    }

    public void onStart(CommonUIHandler commonUIHandler, Activity activity) {
        this.commonUIHandler = commonUIHandler;
        // bindService returns false when the component cannot be bound; BIND_AUTO_CREATE starts
        // the service if it is not running.
        bound = activity.bindService(new Intent().setComponent(CoreServiceWrapper.CORE_SERVICE), connection, Context.BIND_AUTO_CREATE);
        if (!bound) {
            reportLightsError(R.string.LIGHTS_DOWN);
        }
    }

    public void onStop(Activity activity) {
        if (bound) {
            // Cleared first, so onServiceDisconnected no longer reports an error for this binding.
            bound = false;
            activity.unbindService(connection);
        }
        // Cleared even when never bound, so every request answers 578 until the next connection.
        service = null;
    }

    /**
     * Forwards the command, its parts joined by "/", to the service.
     *
     * @return 200 when sent, 578 while the lights connection is down
     */
    public String delegateLightsRequest(String[] cmd) {
        // Example: {"on", "3"} is sent as "on/3".
        if (send(CoreServiceWrapper.MSG_LIGHTS_REQUEST, TextUtils.join("/", cmd))) {
            return ProcessMessageActivity.REQ_SUC;
        }
        return ProcessMessageActivity.REQ_ERR_LOADING_NOT_READY;
    }

    /**
     * Asks the service to reset the lights to the given file, only while Wi-Fi is on the room
     * network; otherwise reports a lights error.
     */
    public void delegateResetLightsRequest(String fileName, Context context, String password, String ssid) {
        // The Wi-Fi check comes first, so off the room network nothing is sent and only the
        // no-room-Wi-Fi error is reported.
        if (!new InternetConnection(ssid, password, context).isWifiConnected()) {
            reportLightsError(R.string.LIGHTS_NO_ROOM_WIFI);
        } else if (!send(CoreServiceWrapper.MSG_RESET_LIGHTS, fileName)) {
            reportLightsError(R.string.LIGHTS_DOWN);
        }
    }

    private boolean send(int what, String text) {
        Messenger messenger = service;
        if (messenger == null) {
            return false;
        }
        // obtain reuses a pooled Message; no target Handler is needed because the Messenger
        // delivers it, and arg2 is 0.
        Message message = Message.obtain(null, what, newMiBoxerBridge ? 1 : 0, 0);
        Bundle data = new Bundle();
        data.putString(CoreServiceWrapper.BUNDLE_PROCESS_REQUEST_MESSAGE, text);
        message.setData(data);
        try {
            messenger.send(message);
            return true;
        } catch (RemoteException e) {
            Log.e(TAG, "send: failed", e);
            return false;
        }
    }

    private void reportLightsError(int messageResId) {
        // Reads both context and commonUIHandler, so it needs onCreate to have run first.
        commonUIHandler.sendMessage(context.getString(R.string.LIGHTS_ERROR_BUNDLE), context.getString(messageResId), 35);
    }
}
