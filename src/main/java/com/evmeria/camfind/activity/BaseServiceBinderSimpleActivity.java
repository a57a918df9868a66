/*
 * Binds to TTSService the same way as BaseServiceBinderActivity, but on a FragmentActivity. It
 * always uses a plain startService, whatever the API level. It has no requested flag: onStop
 * unbinds whenever the connection object exists. That object is created on the first bind and is
 * reused afterwards. The service instance and the optional callback are handled the same way.
 */
package com.evmeria.camfind.activity;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.ServiceConnection;
import android.os.IBinder;
import androidx.fragment.app.FragmentActivity;

public abstract class BaseServiceBinderSimpleActivity extends FragmentActivity {

    public static abstract class ServiceConnectionCallback {
        public void onServiceConnected() {
        }

        public void onServiceDisconnected() {
        }
    }

    private boolean isMessengerServiceBound;
    private ServiceConnection messengerServiceConnection;
    private ServiceConnectionCallback messengerServiceConnectionCallback;
    private TTSService ttsService = null;

    @Override
    protected void onStart() {
        startServices();
        super.onStart();
    }

    @Override
    protected void onStop() {
        unbindServices();
        super.onStop();
    }

    private void unbindServices() {
        // Unbind whenever a bind was requested, even if the activity stops before connecting.
        if (messengerServiceConnection != null) {
            // The connection field stays non-null after the first bind, so every later onStop
            // calls unbind; unbindFromMessengerService absorbs the error when nothing is
            // registered.
            unbindFromMessengerService();
        }
    }

    private void startServices(){
        // Called from onStart, after which bindToMessengerService starts the service again and
        // binds.
        startService(new Intent(this, TTSService.class));
        bindToMessengerService();
    }

    public void setMessengerServiceConnectionCallback(ServiceConnectionCallback connectionCallback) {
        this.messengerServiceConnectionCallback = connectionCallback;
    }

    protected void bindToMessengerService() {
        // The instance is kept so that unbindService receives the same object that bindService
        // registered.
        if(messengerServiceConnection == null) {
            messengerServiceConnection = new ServiceConnection() {

                @Override
                public void onServiceConnected(ComponentName name, IBinder service) {
                    // Holds only for a binder of type TTSService.TTSServiceBinder; any other
                    // binder throws ClassCastException.
                    TTSService.TTSServiceBinder binder = (TTSService.TTSServiceBinder) service;
                    ttsService = binder.getService();
                    isMessengerServiceBound = true;
                    if(messengerServiceConnectionCallback != null) {
                        messengerServiceConnectionCallback.onServiceConnected();
                    }
                }

                @Override
                public void onServiceDisconnected(ComponentName name) {
                    isMessengerServiceBound = false;
                    if(messengerServiceConnectionCallback != null) {
                        messengerServiceConnectionCallback.onServiceDisconnected();
                    }
                }
            };
        }

        Intent intent = new Intent(this, TTSService.class);
        // A second startService does not create a second service; the running one receives another
        // onStartCommand.
        startService(intent);
        bindService(intent, messengerServiceConnection, Context.BIND_AUTO_CREATE);
    }

    protected void unbindFromMessengerService() {
        if (messengerServiceConnection != null) {
            try {
                // Throws IllegalArgumentException when the connection is not registered; the
                // exception is ignored.
                unbindService(messengerServiceConnection);
            } catch (Exception ex) {
                //do nothing
            }
        }
    }

    /**
     * Null until the service has connected once.
     */
    public TTSService getTTSService() {
        return ttsService;
    }
}
