/*
 * Runs a minimal HTTP listener on localhost port 8885. It splits each request line's path into
 * segments and passes them to the registered activity's processRequest, whose result becomes the
 * response status. init clears the release flag and starts one HttpServerThread unless one already
 * exists. That thread checks that the port is free, binds, and spawns an HttpResponseThread per
 * connection, which reads one line, sends a header-only reply and closes. releaseAll sets the
 * release flag and closes the server socket, which ends the accept loop.
 * setHttpProcessMessageActivity must be called before requests arrive.
 */
package com.valrotra.sensoryboxservers;

import android.util.Log;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.PrintWriter;
import java.net.InetAddress;
import java.net.ServerSocket;
import java.net.Socket;
import java.net.SocketException;

public class HTTPNetworkAccess {
    //Server socket runs on this port number
    public static final int HTTP_SERVER_PORT = 8885;
    /**
     * portAvailable accepts only ports in this range; HTTP_SERVER_PORT lies inside it.
     */
    private static final int MIN_PORT_NUMBER = 1100;
    private static final int MAX_PORT_NUMBER = 49151;
    /**
     * Static lock guarding isResuming, so the flag is checked across all instances.
     */
    private static final Object resumingLock = new Object();
    public ProcessMessageActivity httpProcessMessageActivity;
    private ServerSocket mHttpServerSocket;
    private HttpServerThread mHttpServerThread;
    /**
     * Set by releaseAll and cleared by init. While it is set, startResumeListeningServers starts
     * no thread.
     */
    private boolean releasingTCP = false;
    private boolean isResuming = false;


    void setHttpProcessMessageActivity(ProcessMessageActivity processMessageActivity) {
        this.httpProcessMessageActivity = processMessageActivity;
    }

    ProcessMessageActivity getHttpProcessMessageActivity() {
        return httpProcessMessageActivity;
    }


    private String processInternalRequest(String inputString) {

        // readLine returns null when the client closes without sending a line.
        if (inputString == null) return ProcessMessageActivity.REQ_ERR_IS_NULL;

        // "GET /EnglishLettersAPK/StartGame HTTP/1.0" yields "/EnglishLettersAPK/StartGame", which
        // splits into ["", "EnglishLettersAPK", "StartGame"]. A line without a space, or a path
        // with no second segment, has no game name and is answered with "573".
        String[] requestLine = inputString.split(" ");
        String urlParam = requestLine.length > 1 ? requestLine[1] : "";
        String[] params = urlParam.split("/");
        if (params.length < 2) return ProcessMessageActivity.REQ_ERR_INCORRECT_NUMBER_OF_PARAM;
        Log.i("HTTPNetworkAccess", "processInternalRequest:param[0]" + params[0]);
        Log.i("HTTPNetworkAccess", "processInternalRequest:param[1]" + params[1]);


        // The whole array is passed on: index 0 is empty, index 1 is the game name, and later
        // entries are the method and its arguments.
        return httpProcessMessageActivity.processRequest(params);
    }

    private void closeHttpServerSocket() {
        if (mHttpServerSocket != null && !mHttpServerSocket.isClosed()) {
            try {
                mHttpServerSocket.close();
            } catch (IOException ignored) {
            }
            // The field is cleared so the server loop's null check also stops it.
            mHttpServerSocket = null;
        }
    }


    /**
     * The method lock serializes calls on one instance. The static flag makes any concurrent
     * caller, on this or another instance, return without starting a thread.
     */
    private synchronized void startResumeListeningServers() {

        synchronized (resumingLock) {
            if (isResuming)
                return;
            isResuming = true;
        }

        // A thread is started only when not releasing and none is recorded, which keeps a single
        // listener per instance.
        if (!releasingTCP && mHttpServerThread == null) {
            mHttpServerThread = new HttpServerThread();
            mHttpServerThread.start();
        }

        synchronized (resumingLock) {
            isResuming = false;
        }
    }


    // start and release server listeners
    void init() {
        // The flag is cleared before starting; if releaseAll had run earlier, the start would
        // otherwise be skipped.
        releasingTCP = false;
        Log.i("HTTPNetworkAccess", "init");
        startResumeListeningServers();
    }

    void releaseAll() {
        releasingTCP = true;
        Log.i("HTTPNetworkAccess", "releaseAll");
        // Closing the socket makes the blocked accept throw a SocketException, which breaks the
        // server loop.
        closeHttpServerSocket();
    }

    private class HttpServerThread extends Thread {

        private static final String TAG = "HttpServerThread";

        /**
         * A successful connect means something already listens, so the port is reported busy. A
         * failed connect means it is free. Out-of-range ports throw, and run's catch absorbs the
         * exception.
         */
        public boolean portAvailable(int port) {
            if (port < MIN_PORT_NUMBER || port > MAX_PORT_NUMBER) {
                throw new IllegalArgumentException("Invalid start port: " + port);
            }

            Socket s;
            try {
                s = new Socket("localhost", port);
            } catch (IOException ignored) {
                // nothing is listening on the port
                return true;
            }
            try {
                s.close();
            } catch (IOException ignored) {
            }
            return false;
        }


        @Override
        public void run() {
            try {
                if (!portAvailable(HTTP_SERVER_PORT)) {
                    if (ProcessMessageActivity.debugMode)
                        Log.w(TAG, "HTTP_SERVER_PORT: " + HTTP_SERVER_PORT + "is not available. Check why are we trying to start another thread");
                    return;
                }

                // A backlog of 0 lets ServerSocket use its default queue length. Binding to
                // localhost accepts loopback clients only.
                mHttpServerSocket = new ServerSocket(HTTP_SERVER_PORT, 0, InetAddress.getByName("localhost"));
                // The loop continues only while the socket is open and this thread is still
                // recorded and not interrupted.
                while (mHttpServerSocket != null && !mHttpServerSocket.isClosed() && mHttpServerThread != null && !mHttpServerThread.isInterrupted()) {
                    Socket s;
                    try {
                        if (ProcessMessageActivity.debugMode)
                            Log.d(TAG, "sensorybox tcp http server: accepting..");
                        s = mHttpServerSocket.accept();
                    } catch (SocketException e) {
                        if (ProcessMessageActivity.debugMode) Log.e(TAG, "http server socket exception: ", e);
                        break;
                    }

                    // Network operations, including reading/writing to the stream(s),
                    // are not allowed in the main thread.
                    new HttpResponseThread(s).start();
                }
            } catch (Exception e) {
                if (ProcessMessageActivity.debugMode) Log.e(TAG, "HttpServerThread.run: ", e);
            } finally {
                if(ProcessMessageActivity.debugMode) Log.d(TAG, "http tcp server thread stopping");
                // Closing the socket and clearing the thread reference lets a later init start a
                // fresh listener.
                closeHttpServerSocket();

                if (mHttpServerThread != null) {
                    mHttpServerThread.interrupt();
                    mHttpServerThread = null;
                }
            }
        }
    }

    private class HttpResponseThread extends Thread {
        private static final String TAG = "HttpResponseThread";
        Socket s;

        HttpResponseThread(Socket socket) {
            this.s = socket;
        }

        @Override
        public void run() {
            try {
                BufferedReader in = new BufferedReader(new InputStreamReader(s.getInputStream()));

                // Only the request line is read; headers and any body are ignored.
                String data = in.readLine();

                if (ProcessMessageActivity.debugMode)
                    Log.d(TAG, String.valueOf(data));

                String status = processInternalRequest(data);

                PrintWriter out = new PrintWriter(s.getOutputStream(), true);
                // The reply is a header-only HTTP/1.0 response whose status is the processRequest
                // result. Autoflush does not apply to print, hence the explicit flush.
                out.print("HTTP/1.0 " + status + "\r\nContent-Type: text/html\r\nContent-Length: 0\r\n\r\n");
                out.flush();
                s.close();

                if (ProcessMessageActivity.debugMode) {
                    // Statuses beginning with "5" are logged as failures; all others as successes.
                    if(status.startsWith("5")) {
                        Log.e(TAG, "Request failed: " + data + ", status: " + status);
                    } else {
                        Log.d(TAG, "Request logged: " + data + ", status: " + status);
                    }
                }

            } catch (Exception e) {
                if (ProcessMessageActivity.debugMode) Log.e(TAG, "HttpResponseThread.run: ", e);
                try {
                    // On any error the socket is still closed; close failures are ignored.
                    s.close();
                } catch (IOException ignored) {
                }
            }
        }
    }

}
