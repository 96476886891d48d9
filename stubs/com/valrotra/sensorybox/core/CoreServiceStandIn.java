package com.valrotra.sensorybox.core;

import android.app.Service;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.IBinder;
import android.os.Looper;
import android.os.Message;
import android.os.Messenger;
import android.os.RemoteException;

import com.valrotra.sensoryboxservers.CoreServiceWrapper;

import java.util.ArrayList;
import java.util.List;

/**
 * Stand-in for the core app's service (CoreServiceWrapper.CORE_SERVICE), which lives in another
 * app on the device. It records every message it receives as "what:text" and can send a text
 * request back to the client that registered.
 * <p>
 * Protocol ("what" codes; the text is under CoreServiceWrapper.BUNDLE_PROCESS_REQUEST_MESSAGE):
 * 1 register client (replyTo), 2 unregister client, 3 request to the app "s/s/Method/arg...",
 * 10 duration update "duration/url", 11 player status "state/url", 20 lights command and
 * 21 reset lights to a file name (both with arg1 1 for the new MiBoxer bridge, else 0).
 * <p>
 * A host registers it with Robolectric:
 * {@code shadowOf(app).setComponentNameAndServiceForBindService(CoreServiceWrapper.CORE_SERVICE, CoreServiceStandIn.register())}.
 */
public class CoreServiceStandIn extends Service {

    private static CoreServiceStandIn current;

    private final List<String> received = new ArrayList<>();
    private Messenger client;

    private final Messenger messenger = new Messenger(new Handler(Looper.getMainLooper()) {
        @Override
        public void handleMessage(Message msg) {
            received.add(msg.what + ":" + msg.getData().getString(CoreServiceWrapper.BUNDLE_PROCESS_REQUEST_MESSAGE)
                    + (msg.what >= CoreServiceWrapper.MSG_LIGHTS_REQUEST ? ":" + msg.arg1 : ""));
            if (msg.what == CoreServiceWrapper.MSG_REGISTER_CLIENT) {
                client = msg.replyTo;
            } else if (msg.what == CoreServiceWrapper.MSG_UNREGISTER_CLIENT) {
                client = null;
            }
        }
    });

    /**
     * Makes a fresh stand-in, the one current() returns, and returns its binder.
     */
    public static IBinder register() {
        current = new CoreServiceStandIn();
        return current.messenger.getBinder();
    }

    public static CoreServiceStandIn current() {
        return current;
    }

    @Override
    public IBinder onBind(Intent intent) {
        return messenger.getBinder();
    }

    /**
     * Every message received so far, as "what:text", lights messages as "what:text:arg1".
     */
    public List<String> getReceived() {
        return received;
    }

    /**
     * Sends the text request to the registered client; false when none is registered.
     */
    public boolean sendRequest(String text) throws RemoteException {
        if (client == null) {
            return false;
        }
        Message message = Message.obtain(null, CoreServiceWrapper.MSG_PROCESS_REQUEST);
        Bundle data = new Bundle();
        data.putString(CoreServiceWrapper.BUNDLE_PROCESS_REQUEST_MESSAGE, text);
        message.setData(data);
        client.send(message);
        return true;
    }
}
