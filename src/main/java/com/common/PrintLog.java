package com.common;

import android.util.Log;

/**
 * Static logger of the older version: debug and error lines under PrintLogHelper's common tag.
 */
public final class PrintLog extends PrintLogHelper {

	private PrintLog() {
	}

	public static void debug(String tag, String msg) {
		writeLog(Log.DEBUG, tag, msg);
	}

	public static void error(String tag, String msg) {
		writeLog(Log.ERROR, tag, msg);
	}
}
