package com.evmeria.camfind.ui.reminders

import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.EditText
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager.widget.ViewPager
import com.evmeria.camfind.R
import com.evmeria.camfind.module.NetworkModule
import com.evmeria.camfind.stubs.servers.LocalServers
import com.evmeria.camfind.ui.ProfileJobsSupport.signUp
import com.evmeria.camfind.ui.ProfileJobsSupport.waitFor
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/**
 * Job 18: from the reminders list, "add" picks a favourite post, the create screen saves a reminder
 * for it, and the list shows it among the upcoming ones.
 */
@RunWith(RobolectricTestRunner::class)
class CreateReminderTest {

    private fun views(v: View): List<View> =
        listOf(v) + if (v is ViewGroup) (0 until v.childCount).flatMap { views(v.getChildAt(it)) } else emptyList()

    @Test
    fun aReminderCreatedForAFavouriteIsListed() {
        val me = signUp("rem")
        val api = NetworkModule.provideCamFindApi()
        api.post(me.id, content = "lamp", imageWidth = 64, imageHeight = 64, remoteImageUrl = LocalServers.url("images.example/lamp.png"),
            searchResult = "lamp", status = "published", token = "t-lamp").blockingFirst()
        api.postBookmark(id = api.getUserPostsById(me.id).blockingFirst().first().id).blockingFirst()

        val list = Robolectric.buildActivity(RemindersListActivity::class.java).setup().get()
        list.findViewById<View>(R.id.add_reminder).performClick()
        val pick = Robolectric.buildActivity(PickReminderTypeActivity::class.java, shadowOf(list).nextStartedActivity).setup().get()
        pick.findViewById<ViewPager>(R.id.viewpager).currentItem = 2
        var favourites: RecyclerView? = null
        waitFor {
            favourites = views(pick.window.decorView).filterIsInstance<RecyclerView>().firstOrNull { it.id == R.id.bookmark_list && it.childCount > 0 }
            favourites != null
        }
        favourites!!.getChildAt(0).performClick()

        val create = Robolectric.buildActivity(CreateReminderActivity::class.java, shadowOf(pick).nextStartedActivity).setup().get()
        create.findViewById<View>(R.id.reminders_date_time).performClick()
        waitFor { views(create.window.decorView).any { it is Button && it.text == create.getString(android.R.string.ok) } }
        views(create.window.decorView).first { it is Button && it.text == create.getString(android.R.string.ok) }.performClick()
        create.findViewById<EditText>(R.id.description).setText("water the lamp")
        create.findViewById<View>(R.id.save).performClick()
        waitFor { create.isFinishing }
        assertTrue(create.isFinishing)

        val again = Robolectric.buildActivity(RemindersListActivity::class.java).setup().get()
        var rows: RecyclerView? = null
        waitFor {
            rows = views(again.window.decorView).filterIsInstance<RecyclerView>().firstOrNull { it.id == R.id.reminders_list && it.childCount > 0 }
            rows != null
        }
        val texts = views(rows!!).filterIsInstance<TextView>().map { it.text.toString() }
        assertTrue(texts.toString(), texts.contains("water the lamp"))
    }
}
