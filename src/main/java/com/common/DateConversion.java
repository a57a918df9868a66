package com.common;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/**
 * Date texts of the older version.
 */
public final class DateConversion {

	private DateConversion() {
	}

	/**
	 * The current local date and time as "yyyy-MM-dd HH:mm:ss", the form the image records keep as
	 * their search date.
	 */
	public static String getCurrentDateTime() {
		return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.US).format(new Date());
	}
}
