/*
 * Base for dialog helpers. Subclasses supply builder and dialogView, and create builds the
 * AlertDialog with cancelable applied and, optionally, a transparent window background.
 */
package com.evmeria.camfind.utils.dialogs

import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.view.View
import androidx.appcompat.app.AlertDialog

abstract class BaseDialogHelper {

    open var cancelable: Boolean = false
    open var isBackGroundTransparent = true
    open var dialog: AlertDialog? = null

    abstract val builder: AlertDialog.Builder
    abstract val dialogView: View

    open fun create(): AlertDialog {
        dialog = builder.setCancelable(cancelable)
            .create()

        if (isBackGroundTransparent)
            dialog?.window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))

        return dialog!!
    }

    /**
     * Sets the listener on the builder, so it only reaches dialogs created after this call.
     */
    open fun onCancelListener(func: () -> Unit): AlertDialog.Builder {
        return builder.setOnCancelListener {
            func()
        }
    }
}
