package com.valrotra.sensoryboxservers;

import android.util.Log;

import java.util.ArrayList;

/**
 * One remote command. Any exception thrown by run is answered with REQ_ERR_LOGIC_FAILED (574).
 */
public abstract class SensoryBoxMethodSafeRunnable {

    protected abstract String run(ArrayList<String> params) throws Exception;

    String safeRun(ArrayList<String> params) {
        try {
            return run(params);
        } catch (Exception e) {
            Log.e("SensoryBoxMethods", "method failed with params " + params, e);
            return ProcessMessageActivity.REQ_ERR_LOGIC_FAILED;
        }
    }
}
