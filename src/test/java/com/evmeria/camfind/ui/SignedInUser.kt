package com.evmeria.camfind.ui

import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import com.evmeria.camfind.injection.network.CamFindApi
import com.evmeria.camfind.model.User
import com.evmeria.camfind.module.NetworkModule
import com.evmeria.camfind.stubs.servers.LocalServers
import com.evmeria.camfind.utils.SharedPreferencesHelper
import com.google.gson.JsonObject
import org.junit.Assert.assertTrue
import org.robolectric.Shadows.shadowOf
import java.time.Duration
import java.util.UUID

/**
 * A new account on the local servers, signed up and in through the app's CamFindApi, its jwt and
 * id stored as the sign-in screen stores them; it publishes posts the same way.
 */
class SignedInUser(prefix: String) {

    val api: CamFindApi
    val user: User

    init {
        LocalServers.start()
        api = NetworkModule.provideCamFindApi()
        val name = prefix + UUID.randomUUID().toString().take(8)
        val account = { withName: Boolean -> JsonObject().apply { add("user", JsonObject().apply {
            addProperty("device_id", "device-$name"); addProperty("email", "$name@example.org"); addProperty("password", "secret-1")
            if (withName) addProperty("username", name) }) } }
        api.createAccount(account(true)).blockingFirst()
        user = api.login(account(false)).blockingFirst()
        signIn()
        SharedPreferencesHelper.profileTutorialShowed = true
    }

    fun signIn() {
        SharedPreferencesHelper.jwtToken = user.jwt!!
        SharedPreferencesHelper.userId = user.id
    }

    /** Publishes a post in [categoryId] and returns its id. */
    fun post(words: String, categoryId: Int = 2, content: String = "about $words"): Long {
        api.post(user.id, categoryId = categoryId, content = content, imageWidth = 64, imageHeight = 64,
            remoteImageUrl = LocalServers.url("images.example/${words.replace(' ', '-')}.png"), searchResult = words,
            status = "published", token = "t-$words").blockingFirst()
        return api.getUserPostsById(user.id).blockingFirst().first().id
    }

    companion object {
        /** Runs the main looper, in real time too for the servers' answers, until [done] or 10 s have passed. */
        fun idleUntil(done: () -> Boolean, stepMillis: Long = 50) {
            val end = System.currentTimeMillis() + 10_000
            while (!done() && System.currentTimeMillis() < end) {
                shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(stepMillis))
                Thread.sleep(20)
            }
        }

        /** Like [idleUntil], and [done] must then hold. */
        fun waitFor(done: () -> Boolean) {
            idleUntil(done, 100)
            assertTrue(done())
        }

        /** The texts of the shown TextViews under [view]. */
        fun texts(view: View?): List<String> = when {
            view == null || view.visibility != View.VISIBLE -> emptyList()
            view is TextView -> listOf(view.text.toString())
            view is ViewGroup -> (0 until view.childCount).flatMap { texts(view.getChildAt(it)) }
            else -> emptyList()
        }
    }
}
