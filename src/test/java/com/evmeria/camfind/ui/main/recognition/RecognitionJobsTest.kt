package com.evmeria.camfind.ui.main.recognition

import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Color
import android.os.Looper
import android.view.View
import android.widget.EditText
import android.widget.ListView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import androidx.room.Room
import com.evmeria.camfind.R
import com.evmeria.camfind.model.ImageRecognitionResponse
import com.evmeria.camfind.model.database.AppDatabase
import com.evmeria.camfind.module.NetworkModule
import com.evmeria.camfind.stubs.servers.LocalServers
import com.evmeria.camfind.ui.main.websearch.WebSearchActivity
import com.evmeria.camfind.utils.SharedPreferencesHelper
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import java.io.File
import java.io.FileOutputStream
import java.time.Duration

/**
 * The recognition screens as the app starts them: a photo file from the capture screen, a code
 * from the barcode dialog; the result screen, its sections and its refine menu, against the local
 * servers.
 */
@RunWith(RobolectricTestRunner::class)
class RecognitionJobsTest {

    private val app = RuntimeEnvironment.getApplication()

    @Before
    fun signedOut() {
        LocalServers.start()
        // Signed out: every result section shows; nothing is spoken.
        SharedPreferencesHelper.jwtToken = ""
        SharedPreferencesHelper.userId = 0L
        SharedPreferencesHelper.speechStatus = false
    }

    /** Runs the main looper, in real time too for the servers' answers, until [done]. */
    private fun waitFor(done: () -> Boolean) {
        val end = System.currentTimeMillis() + 20_000
        while (!done() && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
            Thread.sleep(20)
        }
        assertTrue(done())
    }

    /** A photo of a red ball on white, saved as the capture screen saves it. */
    private fun photo(): File {
        val bitmap = Bitmap.createBitmap(320, 240, Bitmap.Config.ARGB_8888)
        bitmap.setPixels(IntArray(320 * 240) { val x = it % 320 - 160; val y = it / 320 - 120; if (x * x + y * y < 80 * 80) Color.RED else Color.WHITE }, 0, 320, 0, 0, 320, 240)
        val file = File(app.cacheDir, "photo-${System.nanoTime()}.jpg")
        FileOutputStream(file).use { bitmap.compress(Bitmap.CompressFormat.JPEG, 100, it) }
        return file
    }

    /** The result screen of a photo recognised through RecognitionImageActivity. */
    private fun recognise(): Pair<RecognitionImageActivity, RecognitionImageResultFragment> {
        val intent = Intent(app, RecognitionImageActivity::class.java).putExtra("picture", photo())
        val activity = Robolectric.buildActivity(RecognitionImageActivity::class.java, intent).setup().get()
        waitFor { activity.supportFragmentManager.findFragmentById(R.id.container) is RecognitionImageResultFragment }
        val result = activity.supportFragmentManager.findFragmentById(R.id.container) as RecognitionImageResultFragment
        return activity to result
    }

    @Test
    fun photoIsRecognisedAndItsNameShownAndKeptInSearchHistory() {
        val (_, result) = recognise()

        waitFor { result.requireView().findViewById<TextView>(R.id.title).text == "red circle" }
        assertEquals("red circle", result.getRecognitionName())
        val history = Room.databaseBuilder(app, AppDatabase::class.java, "search_history").allowMainThreadQueries().build()
        waitFor { history.searchHistoryDao().getAllSearchHistory().any { it.title == "red circle" } }
        history.close()
    }

    /** The texts of the web results a recycler shows (their titles). */
    private fun webTitles(list: RecyclerView) = (0 until list.childCount).map { list.getChildAt(it).findViewById<TextView>(R.id.web_title).text.toString() }

    @Test
    fun resultSectionsFillFromTheSearchesAndWebResultsOpenInFull() {
        val (activity, result) = recognise()
        val web = result.childFragmentManager.findFragmentById(R.id.web_result_fragment)!!.requireView()
        val images = result.childFragmentManager.findFragmentById(R.id.related_image_result_fragment)!!.requireView()

        // The web results and the related images found for "red circle" are listed
        waitFor { webTitles(web.findViewById(R.id.web_result_recycler)).contains("Apples: varieties, taste and storage") }
        waitFor { images.findViewById<RecyclerView>(R.id.images_result_recycler).childCount > 0 }
        assertEquals(View.VISIBLE, web.visibility)
        assertEquals(View.VISIBLE, images.visibility)

        // "More" opens every web result for the name
        web.findViewById<View>(R.id.more).performClick()
        val more = shadowOf(activity).nextStartedActivity
        assertEquals(WebSearchActivity::class.java.name, more.component!!.className)
        val webSearch = Robolectric.buildActivity(WebSearchActivity::class.java, more).setup().get()
        waitFor { webTitles(webSearch.findViewById(R.id.web_search_activity_result_recycler)).contains("Apples: varieties, taste and storage") }
    }

    @Test
    fun refinedNameIsStoredAndShown() {
        val (_, result) = recognise()
        val view = result.requireView()

        // The result's menu offers "Refine result", which opens the field with the name to correct
        view.findViewById<View>(R.id.edit_result_button).performClick()
        val menu = shadowOf(app).latestPopupWindow.contentView as ListView
        menu.performItemClick(menu, 0, 0)
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(View.VISIBLE, view.findViewById<View>(R.id.refine_result_section).visibility)
        view.findViewById<EditText>(R.id.edit_result).setText("red ball")
        view.findViewById<View>(R.id.apply_refine_button).performClick()

        waitFor { result.getRecognitionName() == "red ball" }
        assertEquals("red ball", view.findViewById<TextView>(R.id.title).text.toString())
        // The recognition server keeps the corrected name for the photo's token
        val token = result.requireArguments().getParcelable<ImageRecognitionResponse>("recognition_intent")!!.token
        assertEquals("red ball", NetworkModule.provideCloudSightApi().getRecognitionByImageToken(token, SharedPreferencesHelper.deviceId).blockingFirst().name)
    }
}
