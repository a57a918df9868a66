/*
 * Callback for a list item click, given its adapter position and view.
 */
package com.evmeria.camfind.utils.extension

import android.view.View

interface OnItemClickListener {
    fun onItemClicked(position: Int, view: View)
}
