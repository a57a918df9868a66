/*
 * Contract for reacting to a back press, answering with a Boolean.
 */
package com.evmeria.camfind.utils

interface BackPressListener {

    fun onBackPressed(): Boolean

}
