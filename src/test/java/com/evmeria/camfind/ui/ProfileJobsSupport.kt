package com.evmeria.camfind.ui

import android.os.Looper
import com.evmeria.camfind.model.User
import org.robolectric.Shadows.shadowOf
import java.time.Duration

/** Accounts on the local server made through the app's CamFindApi, and waiting on the main looper. */
object ProfileJobsSupport {

    /** Signs a new account up and in, storing its jwt and id as the sign-in screen does. */
    fun signUp(prefix: String): User = SignedInUser(prefix).user

    /** Runs the main looper until [done] (at most 10 s), then a little more. */
    fun waitFor(done: () -> Boolean) {
        SignedInUser.idleUntil(done)
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50))
    }
}
