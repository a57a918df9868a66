/*
 * Drives the recognition screens under Robolectric against local stub servers, with real
 * activities and fragments, and checks their views, Room tables, started intents and server state.
 * Most tests share one path: photo() writes a JPEG to the cache, recognise() starts
 * RecognitionImageActivity with it and waits until the result fragment shows a title, and the test
 * goes on from that fragment. Each test begins signed out with both result filters on, and a test
 * that needs a user sets the token itself. The barcode tests encode text into NV21 frames and hand
 * them either to the shadowed camera's preview callback or straight to the frame processor.
 */
package com.evmeria.camfind.ui.main.recognition

import android.Manifest
import android.content.DialogInterface
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Color
import android.hardware.Camera
import android.location.Location
import android.location.LocationManager
import android.os.Looper
import android.view.View
import android.widget.EditText
import android.widget.ListView
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.app.AppCompatActivity
import androidx.recyclerview.widget.RecyclerView
import androidx.room.Room
import com.evmeria.camfind.R
import com.evmeria.camfind.model.ImageRecognitionResponse
import com.evmeria.camfind.model.database.AppDatabase
import com.evmeria.camfind.module.NetworkModule
import com.evmeria.camfind.stubs.servers.LocalServers
import com.evmeria.camfind.ui.SignedInUser
import com.evmeria.camfind.ui.main.CameraFragment
import com.evmeria.camfind.ui.main.MainActivity
import com.evmeria.camfind.ui.main.mapsearch.MapSearchDetailActivity
import com.evmeria.camfind.ui.main.mapsearch.MapsSearchActivity
import com.evmeria.camfind.ui.main.websearch.WebSearchActivity
import com.evmeria.camfind.utils.SharedPreferencesHelper
import com.evmeria.camfind.utils.camera.BarcodeOpenHelper
import com.evmeria.camfind.utils.camera.FotoapparatFrameProcessor
import com.google.gson.JsonObject
import com.google.zxing.BarcodeFormat
import com.google.zxing.MultiFormatWriter
import io.fotoapparat.Fotoapparat
import io.fotoapparat.parameter.Resolution
import io.fotoapparat.preview.Frame
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.After
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowCamera
import org.robolectric.shadows.ShadowChoreographer
import org.robolectric.shadows.ShadowDialog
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

    /**
     * The application context, used for intents, the photos' cache directory, the Room databases
     * and the shadows for permissions, popups and location.
     */
    private val app = RuntimeEnvironment.getApplication()

    @Before
    fun signedOut() {
        // The servers must be up before any activity is built, because every screen here requests
        // from them as soon as it is created.
        LocalServers.start()
        // Signed out: every result section shows; nothing is spoken.
        SharedPreferencesHelper.jwtToken = ""
        SharedPreferencesHelper.userId = 0L
        // Both filters are on here, so every section is enabled and the filter test can turn only
        // the web results off.
        SharedPreferencesHelper.speechStatus = false
        SharedPreferencesHelper.webSearchFilterStatus = true
        SharedPreferencesHelper.relatedImagesFilterStatus = true
    }

    @After
    fun signOut() {
        // Restores the token, user id and web filter, which the bookmark and filter tests change.
        SharedPreferencesHelper.jwtToken = ""
        SharedPreferencesHelper.userId = 0L
        SharedPreferencesHelper.webSearchFilterStatus = true
    }

    /** Runs the main looper, 20 ms of its clock per 20 ms of real time (the servers' answers), until [done]. */
    private fun waitFor(done: () -> Boolean) {
        // Gives up after 20 seconds of real time, and the assertion below then fails the test
        // instead of letting it loop forever.
        val end = System.currentTimeMillis() + 20_000
        while (!done() && System.currentTimeMillis() < end) {
            // Moving the paused looper's clock by the same 20 ms that the thread sleeps keeps
            // timers and animations in step with real time. The sleep lets answers arriving on
            // other threads land between checks.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20))
            Thread.sleep(20)
        }
        // done() is checked once more, so a condition that became true during the last sleep still
        // passes.
        assertTrue(done())
    }

    /** A photo of a red ball on white, saved as the capture screen saves it. */
    private fun photo(): File {
        val bitmap = Bitmap.createBitmap(320, 240, Bitmap.Config.ARGB_8888)
        // Index it is column it % 320 and row it / 320, shifted so the centre (160, 120) is the
        // origin. Index 38560 gives x = 0, y = 0 and is red; index 0 gives 160² + 120² = 40000,
        // which is not below 80² = 6400, so it is white.
        bitmap.setPixels(IntArray(320 * 240) { val x = it % 320 - 160; val y = it / 320 - 120; if (x * x + y * y < 80 * 80) Color.RED else Color.WHITE }, 0, 320, 0, 0, 320, 240)
        // nanoTime gives each call its own file, so two photos of one test never share a path.
        val file = File(app.cacheDir, "photo-${System.nanoTime()}.jpg")
        // use closes the stream even when compress throws.
        FileOutputStream(file).use { bitmap.compress(Bitmap.CompressFormat.JPEG, 100, it) }
        return file
    }

    /** The result screen of a photo recognised through RecognitionImageActivity. */
    private fun recognise(): Pair<RecognitionImageActivity, RecognitionImageResultFragment> {
        // The File goes in as a Serializable extra under "picture".
        val intent = Intent(app, RecognitionImageActivity::class.java).putExtra("picture", photo())
        val activity = Robolectric.buildActivity(RecognitionImageActivity::class.java, intent).setup().get()
        // The container first holds RecognitionImageFragment while the recognition runs; the
        // result fragment replaces it.
        waitFor { activity.supportFragmentManager.findFragmentById(R.id.container) is RecognitionImageResultFragment }
        val result = activity.supportFragmentManager.findFragmentById(R.id.container) as RecognitionImageResultFragment
        // Once bound, the title shows the name
        waitFor { result.requireView().findViewById<TextView>(R.id.title).text.isNotEmpty() }
        // The activity is returned too, for tests that read the intents it starts.
        return activity to result
    }

    @Test
    fun photoIsRecognisedAndItsNameShownAndKeptInSearchHistory() {
        val (_, result) = recognise()

        assertEquals("red circle", result.requireView().findViewById<TextView>(R.id.title).text.toString())
        // The view and the fragment's getter must agree on the name.
        assertEquals("red circle", result.getRecognitionName())
        // Opens the app's own "search_history" file, and main-thread queries are allowed because
        // the polling runs on the test thread.
        val history = Room.databaseBuilder(app, AppDatabase::class.java, "search_history").allowMainThreadQueries().build()
        // Polled because the row may be written after the title shows. The database is closed so
        // the handle stays open no longer than this test.
        waitFor { history.searchHistoryDao().getAllSearchHistory().any { it.title == "red circle" } }
        history.close()
    }

    @Test
    fun aRotationDuringTheRecognitionStillEndsOnTheResult() {
        val intent = Intent(app, RecognitionImageActivity::class.java).putExtra("picture", photo())
        // The controller is kept, not just the activity, so that it can be recreated.
        val screen = Robolectric.buildActivity(RecognitionImageActivity::class.java, intent).setup()
        // Waiting for the in-progress fragment puts the recreate in the middle of the recognition.
        waitFor { screen.get().supportFragmentManager.findFragmentById(R.id.container) is RecognitionImageFragment }

        // recreate tears the activity down and builds a new one as a configuration change does,
        // and the new one must still reach the result.
        val activity = screen.recreate().get()
        waitFor { activity.supportFragmentManager.findFragmentById(R.id.container) is RecognitionImageResultFragment }
    }

    @Test
    fun aBookmarkThatCannotBeMadeEndsItsLoading() {
        // Constructed only for its effect on the signed-in state; the instance itself is never
        // used.
        SignedInUser("bookmark")
        val (_, result) = recognise()
        val bookmark = result.requireView().findViewById<View>(R.id.bookmark)
        val loading = result.requireView().findViewById<View>(R.id.loading_animation)

        // The server refuses to create the post for a token it does not know
        SharedPreferencesHelper.jwtToken = "unknown"
        bookmark.performClick()
        // The loading view must already show when the click returns, before any answer arrives.
        assertEquals(View.VISIBLE, loading.visibility)
        waitFor { loading.visibility == View.GONE }
        // Without a token no request is made
        SharedPreferencesHelper.jwtToken = ""
        bookmark.performClick()
        // Checked without waiting: with no token the click never shows the loading view.
        assertEquals(View.GONE, loading.visibility)
    }

    @Test
    fun reminderKeepsTheResultAsAScoop() {
        SignedInUser("reminder")
        val (_, result) = recognise()

        // The reminder button keeps the result in the scoops the scoops screen reads
        result.requireView().findViewById<View>(R.id.reminder).performClick()
        // The same "scoops" file that the scoops screen reads.
        val scoops = Room.databaseBuilder(app, AppDatabase::class.java, "scoops").allowMainThreadQueries().build()
        waitFor { scoops.camFindScoopsDao().getAllScoops().any { it.scoopName == "red circle" } }
        scoops.close()
    }

    /** The texts of the web results a recycler shows (their titles). */
    private fun webTitles(list: RecyclerView) = (0 until list.childCount).map { list.getChildAt(it).findViewById<TextView>(R.id.web_title).text.toString() }

    @Test
    fun resultSectionsFillFromTheSearchesAndWebResultsOpenInFull() {
        val (activity, result) = recognise()
        // Each section is a child fragment of the result fragment, found by its container id.
        val web = result.childFragmentManager.findFragmentById(R.id.web_result_fragment)!!.requireView()
        val images = result.childFragmentManager.findFragmentById(R.id.related_image_result_fragment)!!.requireView()

        // The web results and the related images found for "red circle" are listed
        waitFor { webTitles(web.findViewById(R.id.web_result_recycler)).contains("Apples: varieties, taste and storage") }
        waitFor { images.findViewById<RecyclerView>(R.id.images_result_recycler).childCount > 0 }
        assertEquals(View.VISIBLE, web.visibility)
        // Both sections show because setup turned both filters on.
        assertEquals(View.VISIBLE, images.visibility)

        // "More" opens every web result for the name
        web.findViewById<View>(R.id.more).performClick()
        // nextStartedActivity pops the intent the click started. Robolectric does not launch it,
        // so the test builds WebSearchActivity from it.
        val more = shadowOf(activity).nextStartedActivity
        assertEquals(WebSearchActivity::class.java.name, more.component!!.className)
        val webSearch = Robolectric.buildActivity(WebSearchActivity::class.java, more).setup().get()
        waitFor { webTitles(webSearch.findViewById(R.id.web_search_activity_result_recycler)).contains("Apples: varieties, taste and storage") }
    }

    @Test
    fun signedInUserSeesOnlyTheSectionsTheirFiltersKeep() {
        // nanoTime makes a fresh address, so createAccount never meets an account left from an
        // earlier run against the same servers.
        val email = "filters-${System.nanoTime()}@example.org"
        // user(true) adds a username for sign-up; login sends only email and password.
        val user = { withName: Boolean -> JsonObject().apply { add("user", JsonObject().apply {
            addProperty("email", email); addProperty("password", "secret-3"); if (withName) addProperty("username", email.substringBefore('@')) }) } }
        val api = NetworkModule.provideCamFindApi()
        api.createAccount(user(true)).blockingFirst()
        val me = api.login(user(false)).blockingFirst()
        // The token and id from the login response are the ones the app reads from preferences.
        SharedPreferencesHelper.jwtToken = me.jwt!!
        SharedPreferencesHelper.userId = me.id
        // Overrides setup's value for this test only, and signOut sets it back.
        SharedPreferencesHelper.webSearchFilterStatus = false

        val (_, result) = recognise()
        val images = result.childFragmentManager.findFragmentById(R.id.related_image_result_fragment)!!.requireView()
        // Waiting for the images proves the sections have loaded, so the GONE checks below cannot
        // pass just because nothing has arrived yet.
        waitFor { images.findViewById<RecyclerView>(R.id.images_result_recycler).childCount > 0 }

        // Web results are off: their button is hidden and no web result is listed
        assertEquals(View.GONE, result.requireView().findViewById<View>(R.id.web).visibility)
        val web = result.childFragmentManager.findFragmentById(R.id.web_result_fragment)!!.requireView()
        assertEquals(View.GONE, web.visibility)
        assertEquals(0, web.findViewById<RecyclerView>(R.id.web_result_recycler).childCount)
    }

    @Test
    fun refinedNameIsStoredAndShown() {
        val (_, result) = recognise()
        val view = result.requireView()

        // The result's menu offers "Refine result", which opens the field with the name to correct
        view.findViewById<View>(R.id.edit_result_button).performClick()
        // The popup's content is a ListView, and item 0 is the refine entry.
        val menu = shadowOf(app).latestPopupWindow.contentView as ListView
        menu.performItemClick(menu, 0, 0)
        // Runs the work the click posted, so the refine section is shown before it is checked.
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

    @Test
    fun nearbyPlacesAreListedOnTheMapAndOpenTheirDetails() {
        // The device is at Berlin's market hall
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION)
        // The fix is fed to the shadowed LocationManager once the permission is granted, before
        // the result screen asks for places.
        shadowOf(app.getSystemService(LocationManager::class.java)).simulateLocation(Location(LocationManager.GPS_PROVIDER)
            .apply { latitude = 52.5201; longitude = 13.4049; time = System.currentTimeMillis() })
        val (activity, result) = recognise()

        // The places card shows the nearest place for "red circle"; its tap lists them all on the map
        val card = result.childFragmentManager.findFragmentById(R.id.map_result_fragment)!!.requireView()
        waitFor { card.visibility == View.VISIBLE && card.findViewById<TextView>(R.id.place_name).text.isNotEmpty() }
        assertEquals("Market Hall Fruit Stand", card.findViewById<TextView>(R.id.place_name).text.toString())
        card.performClick()
        // The card's tap started MapsSearchActivity, and its intent is replayed here.
        val maps = Robolectric.buildActivity(MapsSearchActivity::class.java, shadowOf(activity).nextStartedActivity).setup().get()
        val list = maps.findViewById<RecyclerView>(R.id.list_map_search)
        // Exactly two places are expected, nearest first, as the next assertion checks.
        waitFor { list.childCount == 2 }
        assertEquals(listOf("Market Hall Fruit Stand", "Toy Corner"), (0..1).map { list.getChildAt(it).findViewById<TextView>(R.id.place_name).text.toString() })

        // A place opens its details from the Places server
        list.getChildAt(1).findViewById<View>(R.id.view_more).performClick()
        // The intent that view_more started carries the second place, so the details must be those
        // of "Toy Corner".
        val details = Robolectric.buildActivity(MapSearchDetailActivity::class.java, shadowOf(maps).nextStartedActivity).setup().get()
        waitFor { details.findViewById<RecyclerView>(R.id.reviews_recycler).childCount > 0 }
        assertEquals("Toy Corner", details.findViewById<TextView>(R.id.name).text.toString())
        assertEquals("Spielweg 5, Berlin", details.findViewById<TextView>(R.id.place_adress).text.toString())
        assertEquals("+49 30 1000002", details.findViewById<TextView>(R.id.phone_text).text.toString())
        assertTrue(details.findViewById<RecyclerView>(R.id.photos_recycler).childCount > 0)
    }

    /** A camera preview frame (NV21) of [size] showing [text] as a [format] code, black on white. */
    private fun frame(text: String, format: BarcodeFormat, size: Resolution): ByteArray {
        // The BitMatrix is read as [x, y], with a set module meaning a dark pixel.
        val code = MultiFormatWriter().encode(text, format, size.width, size.height)
        // NV21 holds width × height luma bytes, followed by half as many interleaved chroma bytes.
        // For 320 × 240 that is 76800 + 38400 = 115200. Luma is 0 for dark and -1 (0xFF) for
        // white, and every chroma byte is the neutral 128. Pixel i is at column i % width and row
        // i / width.
        return ByteArray(size.width * size.height * 3 / 2) { i ->
            if (i >= size.width * size.height) 128.toByte() else if (code[i % size.width, i / size.width]) 0 else -1
        }
    }

    @Test
    fun qrCodeBeforeTheCameraOpensTheCodeFoundDialog() {
        // Start-up preferences: the tutorial is marked shown, the location permission is marked
        // denied and barcode scanning is on.
        SharedPreferencesHelper.tutorialShown = true
        SharedPreferencesHelper.locationPermission = SharedPreferencesHelper.PERMISSION_DENIED
        SharedPreferencesHelper.barcodeStatus = true
        shadowOf(app).grantPermissions(Manifest.permission.CAMERA)
        // Without a registered back camera, the shadow camera has nothing to open.
        ShadowCamera.addCameraInfo(0, Camera.CameraInfo().apply { facing = Camera.CameraInfo.CAMERA_FACING_BACK })
        val main = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        // The camera the capture screen opened (Fotoapparat keeps it to itself), once previewing
        val camera = { (main.supportFragmentManager.findFragmentById(R.id.content_frame) as? CameraFragment)?.let {
            // Reads the private "camera" field of the fragment's Fotoapparat through reflection;
            // the result is null until the capture fragment is in the content frame.
            Fotoapparat::class.java.getDeclaredField("camera").apply { isAccessible = true }.get(it.fotoapparat) as Camera? } }
        // Waiting for the preview makes previewSize the size actually in use.
        waitFor { camera()?.let { shadowOf(it).isPreviewing } == true }
        val preview = camera()!!.parameters.previewSize

        // The frame is built at the camera's own preview size, so its byte count matches what the
        // callback reads.
        shadowOf(camera()!!).invokePreviewCallback(frame("https://fruit.example/", BarcodeFormat.QR_CODE, Resolution(preview.width, preview.height)))
        waitFor { ShadowDialog.getLatestDialog()?.isShowing == true }
        val dialog = ShadowDialog.getLatestDialog() as AlertDialog
        assertEquals("Code found", dialog.findViewById<TextView>(R.id.alertTitle)!!.text.toString())
        assertEquals("https://fruit.example/", dialog.findViewById<TextView>(android.R.id.message)!!.text.toString())
    }

    @Test
    fun scannedIsbnOpensTheBookAsResult() {
        // The barcode dialog the capture screen shows for a book's code; "more" opens the book
        val camera = Robolectric.buildActivity(AppCompatActivity::class.java).setup().get()
        // processFrame is called directly on a 320 × 240 frame with rotation 0, without a camera,
        // and the !! requires it to find the code.
        val isbn = FotoapparatFrameProcessor.processFrame(Frame(Resolution(320, 240),
            frame("9780306406157", BarcodeFormat.EAN_13, Resolution(320, 240)), 0))!!
        // View(camera) ties the helper to this activity's context, and the empty lambda is its
        // callback.
        BarcodeOpenHelper.process(View(camera), {}, isbn)
        shadowOf(Looper.getMainLooper()).idle()
        (ShadowDialog.getLatestDialog() as AlertDialog).getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        shadowOf(Looper.getMainLooper()).idle()
        // The intent that the positive button started is the one used to build
        // RecognitionIsbnActivity below.
        val intent = shadowOf(camera).nextStartedActivity
        // The animations' frames wait for the clock (which waitFor keeps at real time), so the
        // book's picture loads while they play, as on a device
        ShadowChoreographer.setPaused(true)
        val activity = Robolectric.buildActivity(RecognitionIsbnActivity::class.java, intent).setup().get()

        waitFor { activity.supportFragmentManager.findFragmentById(R.id.container) is RecognitionImageResultFragment }
        val result = activity.supportFragmentManager.findFragmentById(R.id.container) as RecognitionImageResultFragment
        waitFor { result.requireView().findViewById<TextView>(R.id.title).text == "The Fruit Garden" }
        // with the book's cover
        assertNotNull(activity.getRecognitionBitmap())
    }
}
