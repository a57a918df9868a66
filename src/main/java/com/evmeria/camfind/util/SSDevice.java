/*
 * Static device helpers that reach system services through CamFindApplication.getAppContext(), so
 * callers need no Context of their own. SDK level flags are set once when the class loads.
 * getDisplayMetrics stores each result in a shared cache that the dp and sp conversions reuse.
 * Other helpers show or hide the soft keyboard, check connectivity and match a device model.
 */
package com.evmeria.camfind.util;

import android.app.Dialog;
import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Build;
import android.os.Handler;
import android.util.DisplayMetrics;
import android.util.TypedValue;
import android.view.View;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;

import com.evmeria.camfind.manager.CamFindApplication;

/**
 * SSDevice manage all related matter for all kind of this devices, like screen dimensions, supported sdk version etc.
 * 
 */
public class SSDevice {
	/**
	 * Null until getDisplayMetrics first runs; the conversions reuse it afterwards, so they keep
	 * the metrics from the last fetch even if the display has changed since, for example after
	 * rotation.
	 */
	private static DisplayMetrics mMetricks;
	public static boolean GTE_GB  = false;
	public static boolean GTE_HC  = false;
	public static boolean GTE_ICS = false;
	
	/**
	 * Each PRE flag is the complement of the matching GTE flag for the same level.
	 */
	public static boolean PRE_HC = false;
	public static boolean PRE_GB = false;
	
	static {
		int sdk = Build.VERSION.SDK_INT;
		
		// SDK >= GINGERBREAD
		if (sdk >= 9)
			GTE_GB = true;
		else PRE_GB = true;
		
		// Example: at SDK 10, GTE_GB and PRE_HC are true while GTE_HC and GTE_ICS stay false.
		if (sdk < 11)
			PRE_HC = true;
		
		// SDK >= HONEYCOMB
		if (sdk >= 11)
			GTE_HC = true;
		
		// SDK >= ICE CREAM SANDWISCH
		if (sdk >= 14)
			GTE_ICS = true;
	}

	/**
	 * Get screen Metrics Info 
	 */
	public static DisplayMetrics getDisplayMetrics() {
		DisplayMetrics displaymetrics = new DisplayMetrics();
		WindowManager wm = (WindowManager) CamFindApplication.getAppContext().getSystemService(Context.WINDOW_SERVICE);
	    wm.getDefaultDisplay().getMetrics(displaymetrics);
	    mMetricks = displaymetrics;
	    return displaymetrics;
	}

	/**
	 * Withdraw screen height
	 */
	public static int getScreenHeight() {
		// Each call builds fresh metrics and also refreshes the cache used by the conversions.
		return getDisplayMetrics().heightPixels;
	}

	/**
	 * Withdraw screen width
	 */
	public static int getScreenWidth() {
		return getDisplayMetrics().widthPixels;
	}
	
	/**
	 * get screen Density pixel
	 */
	public static int getDensityDpi() {
		return getDisplayMetrics().densityDpi;
	}

	public static void hideSoftKeyboard(View paramView) {
		
		// Any exception, such as one from a null view, is swallowed, so the call then does
		// nothing.
		try {
			((InputMethodManager) CamFindApplication.getAppContext().getSystemService("input_method")).hideSoftInputFromWindow(paramView.getWindowToken(), 0);
		} catch (Exception e) {
		}
	}

	public static void showSoftKeyboard(Dialog paramDialog) {
		
		try {
			paramDialog.getWindow().setSoftInputMode(4);
		} catch (Exception e) {
		}
	}
	
	public static void showSoftKeyboard(View paramView) {
		
		try {
			((InputMethodManager) CamFindApplication.getAppContext().getSystemService("input_method")).showSoftInput(paramView,InputMethodManager.SHOW_IMPLICIT);
		} catch (Exception e) {
		}
	}
	
	/**
	 * Check Internet Connection
	 * @return true if Internet connected else return false;
	 */
	public static boolean isInternetConnected() {	    
	    ConnectivityManager cm = (ConnectivityManager) CamFindApplication.getAppContext().getSystemService(Context.CONNECTIVITY_SERVICE);
	    NetworkInfo activeNetwork = cm.getActiveNetworkInfo();
	    
	    // getActiveNetworkInfo gives null when no network is active, which yields false here.
	    return (activeNetwork != null && activeNetwork.isConnectedOrConnecting());
	}
	
	public static int getPixelFromDp (int dp) {
		// Example: 48 dp at density 2.0 gives 96.0, and the cast truncates, so 1 dp at density 1.5
		// gives 1.
		dp = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp, (mMetricks == null) ? getDisplayMetrics(): mMetricks);
		return dp;
	}
	
	public static float getPixelFromDp (float size) {
		size = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, size, (mMetricks == null) ? getDisplayMetrics(): mMetricks);
		return size;
	}
	
	public static float getFontPixelFromSp (float size) {
		// Sp units scale by scaledDensity, which includes the user's font size setting.
		size = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, size, (mMetricks == null) ? getDisplayMetrics(): mMetricks);
		return size;
	}
	
	public static void showSoftInput (final EditText view, int delay) {
		// new Handler() binds to the calling thread's Looper, so the caller must run on a thread
		// that has one; the delay is in milliseconds.
		new Handler().postDelayed(new Runnable() {                         
	           public void run() {
	                showSoftKeyboard (view);
	           }
	    }, delay);
	}
	
	public static int getSDKVersion() {
		return Build.VERSION.SDK_INT;
	}

	public static boolean isS4 () {
		String brand = android.os.Build.BRAND;
		String model = android.os.Build.MODEL;
		
		// Both brand and model must match, ignoring case.
		if (brand.equalsIgnoreCase("samsung") && model.equalsIgnoreCase("GT-I9500")) {
			return true;
		}
		
		return false;
	}
	
	public static boolean isPre4_0 () {
		
		// ICE_CREAM_SANDWICH is API 14, so this gives the opposite of GTE_ICS.
		return getSDKVersion () < Build.VERSION_CODES.ICE_CREAM_SANDWICH;
	}
	
}
