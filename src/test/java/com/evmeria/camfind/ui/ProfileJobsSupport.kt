package com.evmeria.camfind.ui

import android.os.Looper
import com.evmeria.camfind.model.User
import com.evmeria.camfind.module.NetworkModule
import com.evmeria.camfind.stubs.servers.LocalServers
import com.evmeria.camfind.utils.SharedPreferencesHelper
import com.google.gson.JsonObject
import org.robolectric.Shadows.shadowOf
import java.time.Duration
import java.util.UUID

/** Accounts on the local server made through the app's CamFindApi, and waiting on the main looper. */
object ProfileJobsSupport {

    /** Signs a new account up and in, storing its jwt and id as the sign-in screen does. */
    fun signUp(prefix: String): User {
        LocalServers.start()
        val api = NetworkModule.provideCamFindApi()
        val name = prefix + UUID.randomUUID().toString().take(8)
        val user = { withName: Boolean -> JsonObject().apply { add("user", JsonObject().apply {
            addProperty("device_id", "device-$name"); addProperty("email", "$name@example.org"); addProperty("password", "secret-1")
            if (withName) addProperty("username", name) }) } }
        api.createAccount(user(true)).blockingFirst()
        val signedIn = api.login(user(false)).blockingFirst()
        SharedPreferencesHelper.jwtToken = signedIn.jwt!!
        SharedPreferencesHelper.userId = signedIn.id
        return signedIn
    }

    /** Runs the main looper (in real time too, for the servers' answers) until [done], for at most 10 s. */
    fun waitFor(done: () -> Boolean) {
        val end = System.currentTimeMillis() + 10_000
        while (!done() && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50))
            Thread.sleep(20)
        }
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50))
    }
}
