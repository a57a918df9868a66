/*
 * Keeps a TTSService running and bound while the activity is visible, so subclasses can reach it
 * through getTTSService. onStart starts the service, as a foreground service from API 26 on, and
 * then binds to it. onStop unbinds only if a bind was requested since the last stop. One
 * ServiceConnection is created and reused across every start and stop cycle. On connect it stores
 * the service taken from the binder and forwards the event to the optional callback.
 */
package com.evmeria.camfind.activity;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.ServiceConnection;
import android.os.Build;
import android.os.IBinder;
import androidx.appcompat.app.AppCompatActivity;

public abstract class BaseServiceBinderActivity extends AppCompatActivity {

    /**
     * Hooks with empty bodies, so a subclass overrides only the events it cares about; the
     * connection invokes them on connect and disconnect.
     */
    public static abstract class ServiceConnectionCallback {
        public void onServiceConnected() {
        }

        public void onServiceDisconnected() {
        }
    }

    private boolean isMessengerServiceBound;
    /**
     * True from the bindService call until onStop unbinds; it gates unbinding so that onStop never
     * unbinds a connection that was not bound in this cycle.
     */
    private boolean isMessengerServiceBindRequested;
    private ServiceConnection messengerServiceConnection;
    private ServiceConnectionCallback messengerServiceConnectionCallback;
    private TTSService ttsService = null;

    @Override
    protected void onStart() {
        // Runs on every return to the foreground, so the service is started and bound again after
        // each onStop.
        startServices();
        super.onStart();
    }

    @Override
    protected void onStop() {
        unbindServices();
        super.onStop();
    }

    private void unbindServices() {
        // The flag is set when bindService is called, before any connection callback fires.
        if (isMessengerServiceBindRequested) {
            unbindFromMessengerService();
            isMessengerServiceBindRequested = false;
        }
    }

    private void startServices() {
        if (Build.VERSION.SDK_INT >= 26) {
            // From API 26 on, the platform requires a service started this way to call
            // startForeground shortly after it starts.
            startForegroundService(new Intent(this, TTSService.class));
        } else {
            startService(new Intent(this, TTSService.class));
        }
        bindToMessengerService();
    }

    /**
     * Read only when a connection event arrives, so a callback set after the service has already
     * connected will not receive that onServiceConnected.
     */
    public void setMessengerServiceConnectionCallback(ServiceConnectionCallback connectionCallback) {
        this.messengerServiceConnectionCallback = connectionCallback;
    }

    protected void bindToMessengerService() {
        // The same instance must be passed to unbindService, so it is created once and kept.
        if (messengerServiceConnection == null) {
            messengerServiceConnection = new ServiceConnection() {

                @Override
                public void onServiceConnected(ComponentName name, IBinder service) {
                    // The cast holds only for a binder of type TTSService.TTSServiceBinder; any
                    // other binder throws ClassCastException.
                    TTSService.TTSServiceBinder binder = (TTSService.TTSServiceBinder) service;
                    ttsService = binder.getService();
                    isMessengerServiceBound = true;
                    if (messengerServiceConnectionCallback != null) {
                        messengerServiceConnectionCallback.onServiceConnected();
                    }
                }

                @Override
                public void onServiceDisconnected(ComponentName name) {
                    isMessengerServiceBound = false;
                    if (messengerServiceConnectionCallback != null) {
                        messengerServiceConnectionCallback.onServiceDisconnected();
                    }
                }
            };
        }

        Intent intent = new Intent(this, TTSService.class);
        // A started service outlives its bound clients, so unbinding in onStop does not destroy
        // it.
        startService(intent);
        bindService(intent, messengerServiceConnection, Context.BIND_AUTO_CREATE);
        isMessengerServiceBindRequested = true;
    }

    protected void unbindFromMessengerService() {
        if (messengerServiceConnection != null) {
            try {
                // unbindService throws IllegalArgumentException for a connection that is not
                // registered; the catch absorbs it.
                unbindService(messengerServiceConnection);
            } catch (Exception ex) {
                //do nothing
            }
        }
    }

    /**
     * Null until the first onServiceConnected.
     */
    public TTSService getTTSService() {
        return ttsService;
    }
}
