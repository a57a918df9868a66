package com.common;

import android.os.Build;

/**
 * Device facts of the older version.
 */
public final class Devices {

	private Devices() {
	}

	/**
	 * Manufacturer and model, e.g. "Samsung SM-G960F"; the model alone when it already starts with
	 * the manufacturer.
	 */
	public static String getDeviceName() {
		String manufacturer = Build.MANUFACTURER;
		String model = Build.MODEL;
		if (model.toLowerCase().startsWith(manufacturer.toLowerCase())) {
			return capitalize(model);
		}
		return capitalize(manufacturer) + " " + model;
	}

	private static String capitalize(String s) {
		if (s == null || s.length() == 0) {
			return "";
		}
		return Character.toUpperCase(s.charAt(0)) + s.substring(1);
	}
}
