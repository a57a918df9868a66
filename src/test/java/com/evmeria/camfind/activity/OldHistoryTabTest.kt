package com.evmeria.camfind.activity

import android.view.View
import android.widget.ListView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.evmeria.camfind.R
import com.evmeria.camfind.activity.search.SearchListsActivity
import com.evmeria.camfind.constants.Constants
import com.evmeria.camfind.provider.history.HistoryModel
import com.evmeria.camfind.provider.history.HistoryProviderHelper
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.GraphicsMode
import java.awt.Color
import java.io.File

/**
 * The history tab of the older version's main screen: what recognition wrote to the history is
 * listed there, and deleted from its row; a cancelled photo is recognised again from its row.
 * Native graphics, as the app starts with, so the saved photo file is decoded for real.
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class OldHistoryTabTest {

    private val context = RuntimeEnvironment.getApplication()
    @get:Rule
    val screens = OldScreens(context)

    @Test
    fun historyTabListsARecognisedImageAndDeletesIt() {
        // What RecognitionActivity writes for a recognised photo.
        val recognised = HistoryModel()
        recognised.setTimestamp("2020-01-02 03:04:05")
        recognised.setToken("tok-red-circle")
        recognised.setId("tok-red-circle")
        recognised.setDescription("red circle")
        // The image address the old backend gave for it (on the local server).
        recognised.setUrl(Constants.LOCAL_SERVERS + "/api.cloudsight.ai/api/images/tok-red-circle.jpg")
        HistoryProviderHelper.addHistory(context, recognised)
        val main = screens.mainScreen().get()

        screens.selectTab(main, Constants.TAB_ID_HISTORY)
        val list = main.findViewById<RecyclerView>(R.id.list)
        val row = screens.await { list.getChildAt(0) }!!
        assertEquals(1, list.adapter!!.itemCount)
        assertEquals("Red Circle", row.findViewById<TextView>(R.id.item_desc).text.toString())

        row.findViewById<View>(R.id.item_delete_btn).performClick()
        screens.idle()

        assertEquals(0, list.adapter!!.itemCount)
        assertTrue(HistoryProviderHelper.getAllHistory(context).isEmpty())
    }

    @Test
    fun rowsDeletedOneAfterTheOtherAreGoneFromTheHistory() {
        // Three recognised photos, a minute apart.
        for ((minute, name) in listOf("04" to "red circle", "05" to "blue circle", "06" to "green circle")) {
            val token = "tok-" + name.replace(' ', '-')
            HistoryProviderHelper.addHistory(context, HistoryModel().apply { setTimestamp("2020-01-02 03:$minute:05"); setToken(token); setId(token)
                setDescription(name); setUrl(Constants.LOCAL_SERVERS + "/api.cloudsight.ai/api/images/$token.jpg") })
        }
        val main = screens.mainScreen().get()

        screens.selectTab(main, Constants.TAB_ID_HISTORY)
        val list = main.findViewById<RecyclerView>(R.id.list)
        screens.await { list.getChildAt(2) }!!
        // The first row's delete, then the second's, each time once the list has settled.
        for ((position, left) in listOf(0 to 2, 1 to 1)) {
            list.findViewHolderForAdapterPosition(position)!!.itemView.findViewById<View>(R.id.item_delete_btn).performClick()
            screens.await { list.takeIf { it.childCount == left } }!!
        }
        // Newest first: green, blue, red; the row left and the history both keep blue.
        assertEquals("Blue Circle", list.getChildAt(0).findViewById<TextView>(R.id.item_desc).text.toString())
        assertEquals(listOf("blue circle"), HistoryProviderHelper.getAllHistory(context).map { it.description })
    }

    @Test
    fun cancelledPhotoIsRecognisedFromItsRowsReloadIcon() {
        // What RecognitionActivity writes for a cancelled photo: the saved photo and a row without id.
        val photo = File(context.getDir("imageDir", 0), "1577934245000.jpg")
        photo.writeBytes(OldScreens.discPhoto(Color(210, 35, 30)))
        val cancelled = HistoryModel()
        cancelled.setTimestamp("2020-01-02 03:04:05")
        cancelled.setToken(photo.path)
        cancelled.setId("")
        cancelled.setDescription("Cancelled")
        cancelled.setUrl(photo.path)
        HistoryProviderHelper.addHistory(context, cancelled)
        val main = screens.mainScreen().get()

        screens.selectTab(main, Constants.TAB_ID_HISTORY)
        val row = screens.await { main.findViewById<RecyclerView>(R.id.list).getChildAt(0) }!!
        row.findViewById<View>(R.id.iv_reload).performClick()

        val started = screens.await { shadowOf(main).nextStartedActivity }!!
        assertEquals(RecognitionActivity::class.java.name, started.component!!.className)
        val recognition = Robolectric.buildActivity(RecognitionActivity::class.java, started).setup().get()
        val list = recognition.findViewById<ListView>(R.id.list)
        assertEquals("red", screens.await { list.adapter?.takeIf { it.count > 0 }?.getItem(0) })
        val next = screens.await { shadowOf(recognition).nextStartedActivity }!!
        assertEquals(SearchListsActivity::class.java.name, next.component!!.className)
        assertEquals("red circle", next.getStringExtra(Constants.BUNDLE_SEARCHTEXT))
        assertEquals(listOf("red circle"), HistoryProviderHelper.getAllHistory(context).map { it.description })
    }
}
