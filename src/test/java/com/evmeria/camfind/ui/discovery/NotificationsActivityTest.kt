package com.evmeria.camfind.ui.discovery

import android.view.View
import android.widget.TextView
import androidx.lifecycle.ViewModelProviders
import androidx.recyclerview.widget.RecyclerView
import com.evmeria.camfind.R
import com.evmeria.camfind.module.NetworkModule
import com.evmeria.camfind.ui.ProfileJobsSupport.signUp
import com.evmeria.camfind.ui.ProfileJobsSupport.waitFor
import com.evmeria.camfind.utils.SharedPreferencesHelper
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

/**
 * The notifications screen lists what the server has for the user, here a new follower, and keeps
 * the list through a rotation; a follow request approved there shows the loading until the next
 * page it asks for arrives.
 */
@RunWith(RobolectricTestRunner::class)
class NotificationsActivityTest {

    @Test
    fun listsTheNotificationOfANewFollower() {
        val owner = signUp("owner")
        val fan = signUp("fan")
        NetworkModule.provideCamFindApi().followUserId(profileId = owner.id).blockingFirst()
        SharedPreferencesHelper.jwtToken = owner.jwt!!
        SharedPreferencesHelper.userId = owner.id

        val screen = Robolectric.buildActivity(NotificationsActivity::class.java).setup()
        val texts = { list: RecyclerView -> (0 until list.childCount).mapNotNull { list.getChildAt(it).findViewById<TextView>(R.id.text)?.text?.toString() } }
        var list = screen.get().findViewById<RecyclerView>(R.id.notification_recycler)
        waitFor { texts(list).isNotEmpty() }
        assertTrue(texts(list).toString(), texts(list).any { it.startsWith("${fan.username} started following you") })

        // A rotation keeps the notifications already loaded.
        list = screen.recreate().get().findViewById(R.id.notification_recycler)
        waitFor { texts(list).isNotEmpty() }
        assertTrue(texts(list).toString(), texts(list).any { it.startsWith("${fan.username} started following you") })
    }

    @Test
    fun approvingAFollowRequestShowsTheLoadingUntilTheNextPageArrives() {
        val owner = signUp("private")
        NetworkModule.provideCamFindApi().putProfileSettings(publiclyAvailable = false).blockingFirst()
        signUp("asker")
        NetworkModule.provideCamFindApi().followUserId(profileId = owner.id).blockingFirst()
        SharedPreferencesHelper.jwtToken = owner.jwt!!
        SharedPreferencesHelper.userId = owner.id

        val screen = Robolectric.buildActivity(NotificationsActivity::class.java).setup().get()
        val loading = ViewModelProviders.of(screen).get(NotificationsViewModel::class.java).isLoading
        val list = screen.findViewById<RecyclerView>(R.id.notification_recycler)
        waitFor { list.childCount > 0 && loading.value == false }
        val seen = ArrayList<Boolean>()
        loading.observeForever { seen += it }
        seen.clear()
        list.getChildAt(0).findViewById<View>(R.id.allow_request).performClick()
        // The follow's answer ends its own loading, then the page it asks for loads until it arrives.
        waitFor { seen.size >= 4 && loading.value == false }
        assertEquals(listOf(true, false, true), seen.take(3))
    }
}
