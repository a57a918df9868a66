/*
 * Exposes a View click listener that routes every click to the private clickBtn.
 */
package com.evmeria.camfind.ui.main

import android.view.View
import com.evmeria.camfind.base.BaseViewModel

class BaseRequestFragmentViewModel: BaseViewModel() {

    val clickListener = View.OnClickListener {
        clickBtn()
    }

    private fun clickBtn(){
    }

}
