package com.common;

import android.content.Context;
import android.util.TypedValue;

import java.math.BigDecimal;
import java.math.RoundingMode;

/**
 * Number helpers of the older version.
 */
public final class MathUtils {

	private MathUtils() {
	}

	/**
	 * dp to whole pixels for the context's display density.
	 */
	public static int convertDpToPx(int dp, Context context) {
		return Math.round(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp,
				context.getResources().getDisplayMetrics()));
	}

	/**
	 * Rounded half up to two decimals: 1.2449 gives 1.24, 1.245 gives 1.25.
	 */
	public static double roundTwoDecimals(double value) {
		return new BigDecimal(Double.toString(value)).setScale(2, RoundingMode.HALF_UP).doubleValue();
	}
}
