/*
 * Shows top-anchored TSnackbar messages with white, horizontally centred text on a fixed
 * background color, with one color for show and another for showSuccess. Resource-id overloads
 * resolve the text through the view's resources and pass it to the CharSequence versions, which do
 * all the styling. padding becomes the bar's top margin.
 */
package com.evmeria.camfind.utils

import android.graphics.Color
import android.os.Build
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView
import androidx.annotation.StringRes
import com.androidadvance.topsnackbar.TSnackbar
import com.evmeria.camfind.R

class SnackBarHelper {

    companion object {

        /**
         * Resolves the string resource and forwards it with no top margin.
         */
        fun show(view: View, @StringRes resId: Int, duration: Int = 0) {
            show(view, view.resources.getText(resId), duration)
        }

        fun show(view: View, string: CharSequence, duration: Int = 0, padding: Int = 0) {
            val snackbar = TSnackbar.make(view, string, duration)
            // The cast assumes the bar's layout params are MarginLayoutParams; reassigning them
            // makes the new top margin take effect.
            val params = snackbar.view.layoutParams as ViewGroup.MarginLayoutParams
            params.topMargin = padding
            snackbar.view.layoutParams = params
            snackbar.view.setBackgroundColor(Color.parseColor("#f56a5d"))
            // snackbar_text is the message TextView inside the bar; widening it to the full bar
            // width lets centring apply across the whole bar.
            val textView = snackbar.view.findViewById<TextView>(R.id.snackbar_text)
            textView.setTextColor(Color.WHITE)
            textView.layoutParams = LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.MATCH_PARENT,
                LinearLayout.LayoutParams.WRAP_CONTENT
            )
            // textAlignment needs API 23 (M), so older devices fall back to gravity for the same
            // centring.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M)
                textView.textAlignment = View.TEXT_ALIGNMENT_CENTER
            else textView.gravity = Gravity.CENTER_HORIZONTAL
            snackbar.show()
        }


        fun show(view: View, @StringRes resId: Int, duration: Int = 0, paddingTop: Int = 0) {
            show(view, view.resources.getText(resId), duration, paddingTop)
        }


        fun showSuccess(view: View, @StringRes resId: Int, duration: Int = 0, paddingTop: Int = 0) {
            showSuccess(view, view.resources.getText(resId), duration, paddingTop)
        }

        /**
         * Same steps as show apart from the background color, so styling changes must be made in
         * both methods.
         */
        fun showSuccess(view: View, string: CharSequence, duration: Int = 0, padding: Int = 0) {
            val snackbar = TSnackbar.make(view, string, duration)
            val params = snackbar.view.layoutParams as ViewGroup.MarginLayoutParams
            params.topMargin = padding
            snackbar.view.layoutParams = params
            snackbar.view.setBackgroundColor(Color.parseColor("#53a91d"))
            val textView = snackbar.view.findViewById<TextView>(R.id.snackbar_text)
            textView.setTextColor(Color.WHITE)
            textView.layoutParams = LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.MATCH_PARENT,
                LinearLayout.LayoutParams.WRAP_CONTENT
            )
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M)
                textView.textAlignment = View.TEXT_ALIGNMENT_CENTER
            else textView.gravity = Gravity.CENTER_HORIZONTAL
            snackbar.show()
        }
    }

}
