/*
 * On every broadcast it gets, it ignores the intent's contents and asks ConnectivityManager
 * afresh, then passes that answer to the listener; with a null listener nothing happens.
 */
package com.evmeria.camfind.utils.network

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.net.ConnectivityManager

/**
 * Reports connectivity changes to its listener; isConnected answers for the moment it is asked.
 */
class ConnectivityReceiver(private val listener: ConnectivityReceiverListener?) : BroadcastReceiver() {

    override fun onReceive(context: Context, intent: Intent) {
        listener?.onNetworkConnectionChanged(isConnected(context))
    }

    interface ConnectivityReceiverListener {
        /**
         * onReceive always passes a non-null value here.
         */
        fun onNetworkConnectionChanged(isConnected: Boolean?)
    }

    companion object {
        fun isConnected(context: Context): Boolean {
            val connectivityManager = context.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
            val activeNetwork = connectivityManager.activeNetworkInfo
            // False both when there is no active network and when one exists but is still
            // connecting or has dropped.
            return activeNetwork != null && activeNetwork.isConnected
        }
    }
}
