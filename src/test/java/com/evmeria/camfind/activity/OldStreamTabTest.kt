package com.evmeria.camfind.activity

import android.content.ContentValues
import android.view.View
import android.view.ViewGroup
import android.widget.ListView
import android.widget.TextView
import com.android.volley.RequestQueue
import com.evmeria.camfind.R
import com.evmeria.camfind.authorization.Authorization
import com.evmeria.camfind.constants.Constants
import com.evmeria.camfind.contracts.ImageRecordsContract
import com.evmeria.camfind.persistence.SharedPersistence
import com.evmeria.camfind.provider.like.LikeProviderHelper
import com.evmeria.camfind.request.AsyncNetworkRequest
import com.evmeria.camfind.request.ImageRecognitionRequest
import com.evmeria.camfind.request.ProgressListener
import com.evmeria.camfind.request.RequestManager
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import java.awt.Color

/**
 * The stream tab of the older version's main screen against the local stand-in of the old
 * backend: the recent public photos, and a like on one of them.
 */
@RunWith(RobolectricTestRunner::class)
class OldStreamTabTest {

    private val context = RuntimeEnvironment.getApplication()
    @get:Rule
    val screens = OldScreens(context)

    /** A public photo recognised by the backend, sent as the recognition screen sends it. */
    private fun sharePhoto(colour: Color) {
        val values = ContentValues()
        values.put("search_date", "2020-01-02 03:04:05")
        val imageId = context.contentResolver.insert(ImageRecordsContract.ImageRecords.CONTENT_URI, values)!!
            .lastPathSegment!!.toLong()
        var done = false
        ImageRecognitionRequest(context, object : AsyncNetworkRequest.Listener {
            override fun onStart() {}
            override fun onComplete(data: String?) { done = true }
            override fun onError() { done = true }
        }, imageId, OldScreens.discPhoto(colour), null, null, Authorization(context, null),
            ProgressListener(object : ProgressListener.ProgressRequestListener() {}), 0f, 0f, false).execute()
        screens.await { if (done) true else null }
    }

    /** The names on the stream's panes (or rows), in the order they stand. */
    private fun names(container: ViewGroup): List<String> =
        (0 until container.childCount).mapNotNull { container.getChildAt(it).findViewById<TextView>(R.id.item_name) }
            .map { it.text.toString() }

    /** The row of the list (among those laid out) that shows the name. */
    private fun row(list: ViewGroup, name: String): View? =
        (0 until list.childCount).map { list.getChildAt(it) }.firstOrNull { it.findViewById<TextView>(R.id.item_name)?.text?.toString() == name }

    private fun likeShownActive(item: View): Boolean =
        shadowOf(item.findViewById<View>(R.id.btn_like).background).createdFromResId == R.drawable.btn_star_active

    @Test
    fun streamTabShowsTheRecentImagesAndKeepsALike() {
        SharedPersistence(context).setShowPublic(true)
        sharePhoto(Color(210, 35, 30))
        sharePhoto(Color(30, 80, 220))
        val main = screens.mainScreen().get()
        screens.selectTab(main, Constants.TAB_ID_STREAM)

        main.findViewById<View>(R.id.button_stream_live).performClick()
        val live = main.findViewById<ViewGroup>(R.id.view_live)
        assertEquals(listOf("blue circle", "red circle"), screens.await { names(live).takeIf { it.size == 2 } })

        val newest = (0 until live.childCount).map { live.getChildAt(it) }.first { it.findViewById<View>(R.id.item_name) != null }
        newest.findViewById<View>(R.id.btn_like).performClick()
        assertTrue(likeShownActive(newest))
        val token = screens.servers.images().last().token
        assertTrue(LikeProviderHelper.getAllLikes(context).contains(token))

        // Opened again, the stream's popular photos put the liked one first, with its like.
        val again = screens.mainScreen().get()
        screens.selectTab(again, Constants.TAB_ID_STREAM)
        val popular = again.findViewById<ListView>(R.id.stream_list)
        val first = screens.await { popular.getChildAt(1)?.takeIf { it.findViewById<View>(R.id.item_name) != null } }!!
        assertEquals(2, popular.adapter.count - popular.headerViewsCount)
        assertEquals("blue circle", first.findViewById<TextView>(R.id.item_name).text.toString())
        assertEquals("1", first.findViewById<TextView>(R.id.item_like_count).text.toString())
        assertTrue(likeShownActive(first))

        // A tap on a popular row opens that row's photo, the last row's too.
        popular.performItemClick(first, 1, 0)
        assertEquals("blue circle", shadowOf(again).nextStartedActivity.getStringExtra(Constants.BUNDLE_SEARCHTEXT))
        popular.setSelection(2)
        val last = screens.await { row(popular, "red circle") }!!
        popular.performItemClick(last, 2, 1)
        assertEquals("red circle", shadowOf(again).nextStartedActivity.getStringExtra(Constants.BUNDLE_SEARCHTEXT))

        // Its like counts once, also after the backend's answer (seen on the app's private Volley queue).
        var answered = false
        (RequestManager::class.java.getDeclaredField("requestQueue").apply { isAccessible = true }.get(RequestManager.getInstance(context)) as RequestQueue)
            .addRequestFinishedListener<Any> { if (it.url.endsWith("/likes")) answered = true }
        last.findViewById<View>(R.id.btn_like).performClick()
        screens.await { if (answered) true else null }!!
        screens.idle()
        assertEquals("1", row(popular, "red circle")!!.findViewById<TextView>(R.id.item_like_count).text.toString())
    }
}
