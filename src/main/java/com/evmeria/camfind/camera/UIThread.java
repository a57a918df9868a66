/*
 * Posts Runnables to Android's main thread through one Handler bound to the main Looper, and the
 * holder class builds the single shared instance on the first getInstance call.
 */
package com.evmeria.camfind.camera;

import android.os.Handler;
import android.os.Looper;

public class UIThread implements PostExecutionThread {

    private final Handler handler = new Handler(Looper.getMainLooper());

    public static UIThread getInstance() {
        return UIThread.LazyHolder.instance;
    }

    public Handler getHanlder() {
        return handler;
    }

    private UIThread() {}

    @Override
    public void post(Runnable runnable) {
        handler.post(runnable);
    }

    private static class LazyHolder {
        private static final UIThread instance = new UIThread();
    }
}
