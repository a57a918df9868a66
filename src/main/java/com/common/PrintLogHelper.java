package com.common;

import android.util.Log;

/**
 * Writes log messages under a common tag, splitting long messages into chunks of at most
 * 4000 characters.
 */
public class PrintLogHelper {

	protected static final String TAG = "CamFind";

	protected PrintLogHelper() {
	}

	/**
	 * Each chunk is logged under TAG and prefixed with tag plus a colon. For example, 9000 chars
	 * become the ranges 0-4000, 4000-8000 and 8000-9000. A null msg throws NullPointerException.
	 */
	protected static void writeLog(int logType, String tag, String msg) {
		final String TAG_COMBINED = tag + ":";

		int maxLogSize = 4000;
		// always print at least once, even for an empty message
		for (int i = 0; i == 0 || i * maxLogSize < msg.length(); i++) {
			int start = i * maxLogSize;
			int end = (i + 1) * maxLogSize;
			end = end > msg.length() ? msg.length() : end;
			Log.println(logType, TAG, TAG_COMBINED + msg.substring(start, end));
		}
	}
}
