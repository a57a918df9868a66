/*
 * Handles taps on the Approve and Decline buttons of follow-request notifications. It reads which
 * button was pressed and the requester id from the broadcast, then sends the matching request to
 * the API. After that it closes the notification shade and removes the notification. The network
 * call runs on the io scheduler and its outcome is ignored, so the notification disappears whether
 * or not the server accepts the choice.
 */
package com.evmeria.camfind.notification

import android.app.NotificationManager
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import com.evmeria.camfind.base.App
import com.evmeria.camfind.module.NetworkModule
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers

class ActionReceiver : BroadcastReceiver() {
    override fun onReceive(context: Context, intent: Intent) {
        // The user_subscribe constant is reused here as the key for the chosen button. A missing
        // extra gives null, and neither branch runs.
        val action = intent.getStringExtra(user_subscribe)
        if (action == "approve") {
            approveFollowRequest(intent.getIntExtra("user_id", 0))
        } else if (action == "decline") {
            declineFollowRequest(intent.getIntExtra("user_id", 0))
        }

        // Collapses the notification shade after a button tap.
        context.sendBroadcast(Intent(Intent.ACTION_CLOSE_SYSTEM_DIALOGS))
        val notificationManager = App.applicationContext().getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
        // Uses the same requester id that served as the notification id when it was posted, or 0
        // if the extra is absent.
        notificationManager.cancel(intent.getIntExtra("user_id", 0))
    }

    fun approveFollowRequest(userId: Int){
        // Subscribing starts the request. Both callbacks are empty, so success and failure look
        // the same to the user.
        NetworkModule.provideCamFindApi().handleFollowRequest(profileId = userId.toLong(), operation = "approve")
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(
                        {
                            //success
                        },
                        {
                            //error
                        }
                )
    }

    fun declineFollowRequest(userId: Int){
        NetworkModule.provideCamFindApi().handleFollowRequest(profileId = userId.toLong(), operation = "decline")
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(
                        {
                            //success
                        },
                        {
                            //error
                        }
                )
    }
}
