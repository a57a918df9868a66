/*
 * Turns each received broadcast into one true/false callback on the listener set through
 * setOnChangeAction. The answer is true when GPS is enabled, or when only the network provider is
 * enabled and an active network is connected or connecting. Otherwise the answer is false.
 */
package com.evmeria.camfind.receiver;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.location.LocationManager;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

public class GPSChangeReceiver extends BroadcastReceiver {

    private OnGPSChangedListener onChange;

    @Override
    public void onReceive(Context context, Intent intent) {

        LocationManager locationManager = (LocationManager) context.getSystemService(Context.LOCATION_SERVICE);
        /*
         * check if we have an listener set.  Only then continue.
         */
        if (null == onChange) {
            // Only a receiver instance on which setOnChangeAction was called reports anything; any
            // other instance stops here.
            return;
        }

        if (locationManager.isProviderEnabled(LocationManager.GPS_PROVIDER) ||
                locationManager.isProviderEnabled(LocationManager.NETWORK_PROVIDER)) {
            if (locationManager.isProviderEnabled(LocationManager.GPS_PROVIDER)) {
                onChange.onChange(true);
            } else if (locationManager.isProviderEnabled(LocationManager.NETWORK_PROVIDER)) {
                // Here the network provider counts only with connectivity: network provider on,
                // GPS off and no active network gives false.
                boolean isConnected = false;

                ConnectivityManager cm =
                        (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);

                NetworkInfo activeNetwork = cm.getActiveNetworkInfo();
                isConnected = activeNetwork != null && activeNetwork.isConnectedOrConnecting();
                if (isConnected) {
                    onChange.onChange(true);
                } else {
                    onChange.onChange(false);
                }
            }
        } else {
            onChange.onChange(false);
        }
    }

    /**
     * Replaces any earlier listener; passing null makes later broadcasts return at the null check.
     */
    public void setOnChangeAction(OnGPSChangedListener onChange) {
        this.onChange = onChange;
    }

    /*
     * Simple event raising for single action
     */
    public interface OnGPSChangedListener {
        void onChange(boolean enabled);
    }
}
