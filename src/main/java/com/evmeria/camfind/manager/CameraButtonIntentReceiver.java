/*
 * For any broadcast it receives, tries to open the camera id stored in preferences and releases it
 * at once. Only when that open succeeds does it start CameraActivity as a main launcher intent, in
 * a new task and clearing activities above an existing instance.
 */
package com.evmeria.camfind.manager;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.evmeria.camfind.activity.CameraActivity;
import com.evmeria.camfind.device.CameraHolder;

public class CameraButtonIntentReceiver extends BroadcastReceiver {

	@Override
	public void onReceive(Context context, Intent intent) {
		// Check whether the preferred camera can be opened
		CameraHolder holder = CameraHolder.instance();
		ComboPreferences pref = new ComboPreferences(context);
		int cameraId = CameraSettings.readPreferredCameraId(pref);
		if (holder.tryOpen(cameraId) != null) {
			holder.release();
			// Camera is available, launch the camera activity
			Intent i = new Intent(Intent.ACTION_MAIN);
			i.setClass(context, CameraActivity.class);
			i.addCategory(Intent.CATEGORY_LAUNCHER);
			i.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
			context.startActivity(i);
		}
	}
}
