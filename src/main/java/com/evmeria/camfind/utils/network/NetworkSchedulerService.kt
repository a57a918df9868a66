/*
 * Job service that listens for connectivity broadcasts while its job runs and publishes each
 * result to the shared isConnectedToNetwork LiveData. The receiver is created in onCreate,
 * registered in onStartJob and unregistered in onStopJob, so those two calls pair.
 */
package com.evmeria.camfind.utils.network

import android.app.Service
import android.app.job.JobParameters
import android.app.job.JobService
import android.content.Intent
import android.content.IntentFilter
import android.net.ConnectivityManager
import androidx.lifecycle.MutableLiveData

class NetworkSchedulerService : JobService(), ConnectivityReceiver.ConnectivityReceiverListener {

    companion object {
        val isConnectedToNetwork = MutableLiveData<Boolean>()
    }

    private var mConnectivityReceiver: ConnectivityReceiver? = null

    override fun onCreate() {
        super.onCreate()
        mConnectivityReceiver = ConnectivityReceiver(this)
    }

    /**
     * Returning true marks the job as still running, so the receiver stays registered until
     * onStopJob.
     */
    override fun onStartJob(params: JobParameters?): Boolean {
        registerReceiver(mConnectivityReceiver, IntentFilter(ConnectivityManager.CONNECTIVITY_ACTION))
        return true
    }

    /**
     * Returning true asks the scheduler to reschedule the job.
     */
    override fun onStopJob(params: JobParameters?): Boolean {
        unregisterReceiver(mConnectivityReceiver)
        return true
    }

    override fun onStartCommand(intent: Intent, flags: Int, startId: Int): Int {
        return Service.START_NOT_STICKY
    }

    /**
     * A null isConnected is passed through unchanged to observers.
     */
    override fun onNetworkConnectionChanged(isConnected: Boolean?) {
        isConnectedToNetwork.value = isConnected
    }
}
