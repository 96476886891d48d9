/*
 * Commands run on the main thread. A call made there runs directly; a call from another thread
 * posts a FutureTask and waits up to HTTP_RESPONSE_TIMEOUT. After release nulls the table,
 * runMethod answers not-ready and addMethod throws.
 */
package com.valrotra.sensoryboxservers;

import android.os.Handler;
import android.os.Looper;

import com.valrotra.layouts.hud.GameHUD;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.concurrent.FutureTask;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.TimeoutException;

/**
 * A game's table of remote commands. runMethod(["", APKName, Method, p1, ...]) runs Method with
 * [p1, ...] on the main thread and answers with its status code.
 */
public class SensoryBoxMethods {

    protected HashMap<String, SensoryBoxMethodSafeRunnable> methodsMap = new HashMap<>();
    protected GameHUD gameHUD;

    public String runMethod(String[] splittedCommand) {
        // Reading the field once means a concurrent release cannot null it between the check and
        // the lookup.
        HashMap<String, SensoryBoxMethodSafeRunnable> methods = methodsMap;
        if (methods == null)
            return ProcessMessageActivity.REQ_ERR_LOADING_NOT_READY;
        // Commands with fewer than three parts, or with an unregistered name, answer
        // method-not-found.
        final SensoryBoxMethodSafeRunnable method = splittedCommand.length > 2 ? methods.get(splittedCommand[2]) : null;
        if (method == null)
            return ProcessMessageActivity.REQ_ERR_METHOD_NOT_FOUND;
        // ["", "apk", "Play", "a"] gives ["a"]. A three-part command gives an empty list, because
        // max keeps the range valid.
        final ArrayList<String> params = new ArrayList<>(Arrays.asList(splittedCommand).subList(3, Math.max(3, splittedCommand.length)));
        if (Looper.myLooper() == Looper.getMainLooper())
            return method.safeRun(params);
        // On timeout the posted task still runs later on the main thread, and its result is
        // discarded.
        FutureTask<String> task = new FutureTask<>(() -> method.safeRun(params));
        new Handler(Looper.getMainLooper()).post(task);
        try {
            return task.get(ProcessMessageActivity.HTTP_RESPONSE_TIMEOUT, TimeUnit.MILLISECONDS);
        } catch (TimeoutException e) {
            return ProcessMessageActivity.REQ_ERR_TIMEOUT;
        } catch (Exception e) {
            // Covers interruption while waiting. safeRun itself already turns exceptions into this
            // code.
            return ProcessMessageActivity.REQ_ERR_LOGIC_FAILED;
        }
    }

    public boolean isMethodsMapNull() {
        return methodsMap == null;
    }

    public void addMethod(String methodName, SensoryBoxMethodSafeRunnable method) {
        methodsMap.put(methodName, method);
    }

    public void release() {
        methodsMap = null;
    }
}
