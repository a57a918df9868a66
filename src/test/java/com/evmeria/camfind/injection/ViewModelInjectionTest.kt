package com.evmeria.camfind.injection

import android.content.Intent
import android.os.Looper
import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.evmeria.camfind.R
import com.evmeria.camfind.injection.network.CamFindApi
import com.evmeria.camfind.model.User
import com.evmeria.camfind.module.NetworkModule
import com.evmeria.camfind.stubs.servers.LocalServers
import com.evmeria.camfind.ui.SignedInUser
import com.evmeria.camfind.ui.main.MainActivity
import com.evmeria.camfind.ui.users.ProfilePageActivity
import com.evmeria.camfind.ui.users.USER_ID
import com.evmeria.camfind.utils.SharedPreferencesHelper
import com.evmeria.camfind.utils.UserSettings
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/**
 * View models made by their screens (ViewModelProviders, with the screen's factory where it has
 * one), and UserSettings, get their API clients from Dagger's components and reach the local
 * servers.
 */
@RunWith(RobolectricTestRunner::class)
class ViewModelInjectionTest {

    private lateinit var api: CamFindApi

    @Before
    fun startServers() {
        LocalServers.start()
        api = NetworkModule.provideCamFindApi()
    }

    /** Signs a new account up and in through CamFindApi, storing its jwt and id as the sign-in screen does. */
    private fun signUp(prefix: String): User = SignedInUser(prefix).user

    /** Publishes a post of [user] and returns its id. */
    private fun post(user: User, words: String): Long {
        api.post(user.id, content = words, imageWidth = 64, imageHeight = 64, remoteImageUrl = LocalServers.url("images.example/$words.png"),
            searchResult = words, status = "published", token = "t-$words").blockingFirst()
        return api.getUserPostsById(user.id).blockingFirst().first().id
    }

    /** Runs the main looper (where AndroidSchedulers.mainThread() delivers) until [done] holds, for at most 10 s. */
    private fun awaitMain(done: () -> Boolean) {
        val end = System.currentTimeMillis() + 10_000
        while (true) {
            shadowOf(Looper.getMainLooper()).idle()
            if (done() || System.currentTimeMillis() > end) return
            Thread.sleep(20)
        }
    }

    @Test
    fun mainScreenFeedCallStoresTheNewestPostId() {
        val me = signUp("feed")
        // The feed screen stored the newest post it showed; a newer one is published after it.
        SharedPreferencesHelper.lastFeedPostId = post(me, "older")
        val newer = post(me, "newer")
        SharedPreferencesHelper.profileTutorialShowed = true

        // MainActivity makes its MainActivityViewModel and asks for the feed with its badge callback.
        Robolectric.buildActivity(MainActivity::class.java).setup()
        awaitMain { SharedPreferencesHelper.lastFeedPostId == newer }

        assertEquals(newer, SharedPreferencesHelper.lastFeedPostId)
    }

    @Test
    fun userSettingsStoresTheSignedInUsersSettings() {
        val name = signUp("set").username
        api.putProfileSettings(language = "de", videos = false).blockingFirst()

        UserSettings.getInstance().updateUserData()
        awaitMain { UserSettings.getInstance().user.value?.username == name }

        assertEquals(name, SharedPreferencesHelper.username)
        assertEquals("de", SharedPreferencesHelper.language)
        assertEquals(false, SharedPreferencesHelper.videosFilterStatus)
    }

    @Test
    fun profilePageShowsTheUserGivenToItsFactory() {
        val owner = signUp("owner")
        post(owner, "lamp")
        signUp("viewer")

        val activity = Robolectric.buildActivity(ProfilePageActivity::class.java,
            Intent().putExtra(USER_ID, owner.id)).setup().get()
        val posts = activity.findViewById<RecyclerView>(R.id.posts_recycler)
        awaitMain { posts.adapter?.itemCount == 1 }

        assertEquals(owner.username, activity.findViewById<TextView>(R.id.username).text.toString())
        assertEquals(1, posts.adapter?.itemCount)
        assertEquals(View.VISIBLE, activity.findViewById<View>(R.id.follow).visibility)
    }
}
