/*
 * Drives a gallery pick from the main screen to a finished recognition, with OldScreens running
 * the servers and polling the main looper for the asynchronous steps. A JPEG of a disc is
 * registered under a content URI, and the main screen's result handler receives that URI. The test
 * then follows the intent the main screen starts into RecognitionActivity. It checks, in order,
 * the keyword list, the spoken text and the search page that the recognition screen opens.
 */
package com.evmeria.camfind.activity

import android.app.Activity
import android.content.Intent
import android.net.Uri
import android.view.View
import android.widget.ListView
import com.evmeria.camfind.R
import com.evmeria.camfind.activity.search.SearchListsActivity
import com.evmeria.camfind.constants.Constants
import com.evmeria.camfind.persistence.SharedPersistence
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowTextToSpeech
import java.awt.Color
import java.io.ByteArrayInputStream

/**
 * The older version's recognition of a gallery image: picked on its main screen, recognised
 * through RecognitionActivity against the local stand-in of the old backend.
 */
@RunWith(RobolectricTestRunner::class)
class OldRecognitionScreenTest {

    private val context = RuntimeEnvironment.getApplication()
    @get:Rule
    val screens = OldScreens(context)

    private fun shownKeywords(list: ListView): List<String> =
        (0 until (list.adapter?.count ?: 0)).map { list.adapter.getItem(it) as String }

    @Test
    fun galleryImageRecognisedThroughRecognitionActivityShowsAndSpeaksItsKeywords() {
        // Voice must be on for the speech assertion below, so it is stored before the main screen
        // is built.
        SharedPersistence(context).setMute(false)
        val picked = Uri.parse("content://media/external/images/media/7")
        val photo = OldScreens.discPhoto(Color(210, 35, 30))
        // The shadow resolver hands the app these JPEG bytes whenever it opens the picked URI,
        // with a fresh stream on each call.
        shadowOf(context.contentResolver).registerInputStreamSupplier(picked) { ByteArrayInputStream(photo) }
        val main = screens.mainScreen().get()

        main.findViewById<View>(R.id.actionbar_right_frame).performClick()
        // The click records a request for result under RESULT_LOAD_IMAGE, and the intent actually
        // started is a chooser.
        val pick = shadowOf(main).nextStartedActivityForResult
        assertEquals(MainActivity.RESULT_LOAD_IMAGE, pick.requestCode)
        assertEquals(Intent.ACTION_CHOOSER, shadowOf(main).nextStartedActivity.action)
        // This calls the main screen's onActivityResult as the gallery would, with the picked URI
        // as the result data.
        shadowOf(main).receiveResult(pick.intent, Activity.RESULT_OK, Intent().setData(picked))

        // The recognition screen is started only after background work, so await polls for it; the
        // !! fails the test if nothing starts within 20 s.
        val started = screens.await { shadowOf(main).nextStartedActivity }!!
        assertEquals(RecognitionActivity::class.java.name, started.component!!.className)
        val recognition = Robolectric.buildActivity(RecognitionActivity::class.java, started).setup().get()
        val list = recognition.findViewById<ListView>(R.id.list)

        // takeIf keeps await polling until both keywords are listed, not just a partial list.
        assertEquals(listOf("red", "circle"), screens.await { shownKeywords(list).takeIf { it.size == 2 } })
        // With voice on, the keyword is spoken (by the speech synthesis, on the device's text to speech).
        assertEquals("red circle", screens.await { shadowOf(ShadowTextToSpeech.getLastTextToSpeechInstance()).lastSpokenText })
        // After showing and speaking the keywords, the recognition screen opens the results page
        // with them joined as the search text.
        val next = screens.await { shadowOf(recognition).nextStartedActivity }!!
        assertEquals(SearchListsActivity::class.java.name, next.component!!.className)
        assertEquals("red circle", next.getStringExtra(Constants.BUNDLE_SEARCHTEXT))
    }
}
