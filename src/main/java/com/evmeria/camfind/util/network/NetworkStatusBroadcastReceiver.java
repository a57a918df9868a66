/*
 * Turns a connectivity broadcast into a map with one "connected" flag and pushes it to the
 * observers of the shared NetworkStatusObservable.
 */
package com.evmeria.camfind.util.network;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import java.util.HashMap;

public class NetworkStatusBroadcastReceiver extends BroadcastReceiver
{
	@Override
	public void onReceive(Context context, Intent intent) {
		if (intent.getExtras() != null) {
			HashMap<String, Boolean> statusHashMap = new HashMap<String, Boolean>();
			NetworkInfo networkInfo = (NetworkInfo) intent.getExtras().get(ConnectivityManager.EXTRA_NETWORK_INFO);
			// Only the CONNECTED state counts; connecting, disconnected or a missing NetworkInfo
			// all report false.
			if (networkInfo != null && networkInfo.getState() == NetworkInfo.State.CONNECTED) {
				statusHashMap.put("connected", true);
			} else {
				statusHashMap.put("connected", false);
			}
			// notifyObservers does nothing unless setChanged was called first.
			EngineData.getInstance().networkStatusObservable.setChanged();
			EngineData.getInstance().networkStatusObservable.notifyObservers(statusHashMap);
		}
	}

}
