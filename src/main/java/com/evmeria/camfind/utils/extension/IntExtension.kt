/*
 * dp divides by the system display density and px multiplies, both truncating. At density 3, 30.dp
 * is 10 and 30.px is 90.
 */
package com.evmeria.camfind.utils.extension

import android.content.res.Resources

val Int.dp: Int
    get() = (this / Resources.getSystem().displayMetrics.density).toInt()

val Int.px: Int
    get() = (this * Resources.getSystem().displayMetrics.density).toInt()
