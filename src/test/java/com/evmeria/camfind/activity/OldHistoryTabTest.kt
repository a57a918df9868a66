package com.evmeria.camfind.activity

import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.evmeria.camfind.R
import com.evmeria.camfind.constants.Constants
import com.evmeria.camfind.provider.history.HistoryModel
import com.evmeria.camfind.provider.history.HistoryProviderHelper
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

/**
 * The history tab of the older version's main screen: what recognition wrote to the history is
 * listed there, and deleted from its row.
 */
@RunWith(RobolectricTestRunner::class)
class OldHistoryTabTest {

    private val context = RuntimeEnvironment.getApplication()
    private val screens = OldScreens(context)

    @Before
    fun start() = screens.start()

    @After
    fun stop() = screens.stop()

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
}
