/*
 * Base for requests started through execute, which calls the optional listener's onStart and then
 * the subclass's task. The task implementations here report back through onComplete on the same
 * listener.
 */
package com.evmeria.camfind.request;

import android.content.Context;

public abstract class AsyncNetworkRequest {

    private final Context context;
    private final Listener listener;

    public Context getContext() {
        return context;
    }

    public Listener getListener() {
        return listener;
    }

    protected AsyncNetworkRequest(Context context, Listener l) {
        this.context = context;
        this.listener = l;
    }

    public void execute() {
        // A null listener is allowed; execute then just runs task.
        if (getListener() != null) {
            getListener().onStart();
        }

        task();
    }

    public abstract void task();

    public static interface Listener {

        void onStart();

        void onComplete(String data);

        void onError();

    }
}
