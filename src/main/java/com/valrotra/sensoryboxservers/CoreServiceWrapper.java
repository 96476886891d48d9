package com.valrotra.sensoryboxservers;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.ServiceConnection;
import android.os.Handler;
import android.os.IBinder;
import android.os.Looper;
import android.os.Message;
import android.os.Messenger;
import android.os.RemoteException;
import android.util.Log;

/**
 * The link to the core app's service: binds to it, registers a reply Messenger, reports the
 * servers status (365 up, 360 down), forwards messages to it and hands the text requests it sends
 * back to the activity's processWSMessage.
 */
public class CoreServiceWrapper {

    private static final String TAG = "CoreServiceWrapper";

    /** The core app's service. */
    public static final ComponentName CORE_SERVICE = new ComponentName(
            "com.valrotra.sensorybox.core", "com.valrotra.sensorybox.core.CoreService");

    /** Bundle key of the text carried by a message in either direction. */
    public static final String BUNDLE_PROCESS_REQUEST_MESSAGE = "BUNDLE_PROCESS_REQUEST_MESSAGE";

    // Message "what" codes of the service protocol (StatusHandler also sends 10 "duration/url" and 11 "state/url").
    /** App to service: replyTo is the client's Messenger. */
    public static final int MSG_REGISTER_CLIENT = 1;
    /** App to service: replyTo is the client's Messenger. */
    public static final int MSG_UNREGISTER_CLIENT = 2;
    /** Service to app: the text is a request "s/s/Method/arg...". */
    public static final int MSG_PROCESS_REQUEST = 3;
    /** App to service: the text is a lights command, arg1 is 1 for the new MiBoxer bridge. */
    public static final int MSG_LIGHTS_REQUEST = 20;
    /** App to service: the text is the lights file to reset to, arg1 as for MSG_LIGHTS_REQUEST. */
    public static final int MSG_RESET_LIGHTS = 21;

    private final CommonUIHandler commonUIHandler;
    private ProcessMessageActivity activity;
    private Messenger service;
    private boolean bound;

    private final Messenger replyMessenger = new Messenger(new Handler(Looper.getMainLooper()) {
        @Override
        public void handleMessage(Message msg) {
            String text = msg.getData().getString(BUNDLE_PROCESS_REQUEST_MESSAGE);
            if (msg.what == MSG_PROCESS_REQUEST && text != null && activity != null) {
                activity.processWSMessage(text.split("/"));
            }
        }
    });

    private final ServiceConnection connection = new ServiceConnection() {
        @Override
        public void onServiceConnected(ComponentName name, IBinder binder) {
            service = new Messenger(binder);
            Message message = Message.obtain(null, MSG_REGISTER_CLIENT);
            message.replyTo = replyMessenger;
            sendToService(message);
            commonUIHandler.sendEmptyMessage(365);
        }

        @Override
        public void onServiceDisconnected(ComponentName name) {
            service = null;
            reportServersDown();
        }
    };

    public CoreServiceWrapper(CommonUIHandler commonUIHandler, ProcessMessageActivity activity) {
        this.commonUIHandler = commonUIHandler;
        this.activity = activity;
        bound = activity.bindService(new Intent().setComponent(CORE_SERVICE), connection, Context.BIND_AUTO_CREATE);
        if (!bound) {
            reportServersDown();
        }
    }

    private void reportServersDown() {
        if (activity != null) {
            commonUIHandler.sendMessage(activity.getString(R.string.SERVERS_ERROR), activity.getString(R.string.CORE_SERVICE_DOWN), 360);
        }
    }

    /**
     * Unregisters the reply Messenger and unbinds; nothing is reported after this.
     */
    public void doUnbindService(Context context) {
        if (bound) {
            Message message = Message.obtain(null, MSG_UNREGISTER_CLIENT);
            message.replyTo = replyMessenger;
            sendToService(message);
            bound = false;
            context.unbindService(connection);
        }
        service = null;
        activity = null;
    }

    /**
     * Sends the message to the core app's service; dropped (and logged) while not connected.
     */
    public void sendToService(Message message) {
        Messenger messenger = service;
        if (messenger == null) {
            Log.w(TAG, "sendToService: not connected, dropped what=" + message.what);
            return;
        }
        try {
            messenger.send(message);
        } catch (RemoteException e) {
            Log.e(TAG, "sendToService: failed", e);
        }
    }
}
