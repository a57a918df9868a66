/*
 * Returns the nearest host of type T. It checks the target fragment, then each parent fragment
 * outward, then the activity, and returns null if none match.
 */
package com.evmeria.camfind.utils.extension

import androidx.fragment.app.Fragment

inline fun <reified T> Fragment.parent(): T? {
    val target = targetFragment
    if (target is T)
        return target

    var parent: Fragment? = parentFragment
    while (parent != null) {
        if (parent is T)
            return parent

        parent = parent.parentFragment
    }

    val activity = activity
    return if (activity is T) activity else null
}
