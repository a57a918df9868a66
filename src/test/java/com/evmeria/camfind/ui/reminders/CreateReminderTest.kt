/*
 * Drives the reminder screens one Robolectric activity at a time. Each screen's next started
 * intent is taken from its shadow, or from the application's shadow where the list starts it, and
 * used to build the next activity. The first test prepares a bookmarked post through the API. It
 * goes from the list to the type picker's favourites, then create, list and detail. It edits the
 * reminder, then edits it again after deleting it on the server. The second test serves one
 * generated image through a fake MediaStore provider and follows it into the scoops database and
 * the recognition result.
 */
package com.evmeria.camfind.ui.reminders

import android.Manifest
import android.app.Activity
import android.content.ContentProvider
import android.content.ContentValues
import android.database.Cursor
import android.database.MatrixCursor
import android.graphics.Bitmap
import android.graphics.Color
import android.net.Uri
import android.provider.MediaStore
import android.view.View
import android.widget.Button
import android.widget.EditText
import android.widget.NumberPicker
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import androidx.room.Room
import androidx.viewpager.widget.ViewPager
import com.asksira.bsimagepicker.BSImagePicker
import com.evmeria.camfind.ui.ProfileJobsSupport.tapMenuItem
import com.evmeria.camfind.ui.ProfileJobsSupport.views
import com.evmeria.camfind.R
import com.evmeria.camfind.model.database.AppDatabase
import com.evmeria.camfind.module.NetworkModule
import com.evmeria.camfind.stubs.servers.LocalServers
import com.evmeria.camfind.ui.ProfileJobsSupport.signUp
import com.evmeria.camfind.ui.ProfileJobsSupport.waitFor
import com.evmeria.camfind.ui.main.recognition.RecognitionImageActivity
import com.evmeria.camfind.ui.main.recognition.RecognitionImageResultFragment
import org.joda.time.format.DateTimeFormat
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowContentResolver
import java.io.File

/**
 * From the reminders list, "add" picks a favourite post, the create screen saves a reminder
 * for it, and the list shows it among the upcoming ones; its detail screen edits it, and tells of
 * an edit the server refuses. A reminder for a library image recognises that image.
 */
@RunWith(RobolectricTestRunner::class)
class CreateReminderTest {

    /** The OK button of the date and time dialog [screen] shows, once it shows. */
    private fun okButton(screen: Activity): View {
        // The button is matched by the platform's OK string rather than by id, searching every
        // view under the screen's window.
        val ok = { views(screen.window.decorView).firstOrNull { it is Button && it.text == screen.getString(android.R.string.ok) } }
        waitFor { ok() != null }
        // The search is run again once the wait ends, and the view it finds is returned.
        return ok()!!
    }

    /** The reminders list as the profile opens it, once it shows its rows. */
    private fun remindersList(): RecyclerView {
        // A new list activity on each call, so its rows reflect what the server holds at that
        // moment.
        val list = Robolectric.buildActivity(RemindersListActivity::class.java).setup().get()
        var rows: RecyclerView? = null
        waitFor {
            // The RecyclerView must also have at least one child, so an empty or still-loading
            // list keeps the wait going.
            rows = views(list.window.decorView).filterIsInstance<RecyclerView>().firstOrNull { it.id == R.id.reminders_list && it.childCount > 0 }
            rows != null
        }
        return rows!!
    }

    @Test
    fun aReminderCreatedForAFavouriteIsListed() {
        val me = signUp("rem")
        val api = NetworkModule.provideCamFindApi()
        api.post(me.id, content = "lamp", imageWidth = 64, imageHeight = 64, remoteImageUrl = LocalServers.url("images.example/lamp.png"),
            searchResult = "lamp", status = "published", token = "t-lamp").blockingFirst()
        // Only one post has been made, so first() is that post; bookmarking it puts it on the
        // favourites page.
        api.postBookmark(id = api.getUserPostsById(me.id).blockingFirst().first().id).blockingFirst()

        val list = Robolectric.buildActivity(RemindersListActivity::class.java).setup().get()
        list.findViewById<View>(R.id.add_reminder).performClick()
        // Building from the intent the add button fired carries its extras into the next screen.
        val pick = Robolectric.buildActivity(PickReminderTypeActivity::class.java, shadowOf(list).nextStartedActivity).setup().get()
        // Page 2 is the one whose list has id bookmark_list, as the wait below relies on.
        pick.findViewById<ViewPager>(R.id.viewpager).currentItem = 2
        var favourites: RecyclerView? = null
        waitFor {
            favourites = views(pick.window.decorView).filterIsInstance<RecyclerView>().firstOrNull { it.id == R.id.bookmark_list && it.childCount > 0 }
            favourites != null
        }
        // A click on the first favourite row starts the create screen for that post.
        favourites!!.getChildAt(0).performClick()

        val create = Robolectric.buildActivity(CreateReminderActivity::class.java, shadowOf(pick).nextStartedActivity).setup().get()
        create.findViewById<View>(R.id.reminders_date_time).performClick()
        // Accepts the dialog with its preset date and time.
        okButton(create).performClick()
        create.findViewById<EditText>(R.id.description).setText("water the lamp")
        create.findViewById<View>(R.id.save).performClick()
        // The screen finishing after Save is how the test sees the save succeed.
        waitFor { create.isFinishing }
        assertTrue(create.isFinishing)

        val rows = remindersList()
        // Texts of every TextView in the rows; the assertion message prints them all if the
        // description is missing.
        val texts = views(rows).filterIsInstance<TextView>().map { it.text.toString() }
        assertTrue(texts.toString(), texts.contains("water the lamp"))

        // Edited on its detail screen, the reminder gets the new text and date and keeps its post.
        val before = api.getRemindersList("oncoming").blockingFirst().single()
        rows.getChildAt(0).performClick()
        // The row starts the detail screen through the application, so the intent comes from the
        // application's shadow, not from an activity's.
        val detail = Robolectric.buildActivity(ReminderDetailActivity::class.java, shadowOf(RuntimeEnvironment.getApplication()).nextStartedActivity).setup().get()
        detail.findViewById<View>(R.id.expand).performClick()
        // The expand button opens the menu whose edit item tapMenuItem selects.
        tapMenuItem(R.id.edit_reminder)
        detail.findViewById<EditText>(R.id.description).setText("water the lamp twice")
        detail.findViewById<View>(R.id.reminders_date_time).performClick()
        val ok = okButton(detail)
        // The first three NumberPickers in the dialog, in view tree order, are taken as day,
        // (unused) and minute.
        val (day, _, minute) = views(detail.window.decorView).filterIsInstance<NumberPicker>()
        // Moving the day forward makes remind_at change, as checked below.
        day.value = day.value + 1
        // The minute wraps: at 59 with maxValue 59, (59 + 1) % 60 gives 0, so the value stays in
        // range.
        minute.value = (minute.value + 1) % (minute.maxValue + 1)
        ok.performClick()
        detail.findViewById<View>(R.id.update).performClick()
        // The server must have the new text before the stored values are compared.
        waitFor { api.getRemindersList("oncoming").blockingFirst().single().content == "water the lamp twice" }
        val after = api.getRemindersList("oncoming").blockingFirst().single()
        // The edit keeps the reminder on the same post.
        assertEquals(before.post_id, after.post_id)
        assertNotEquals(before.remind_at, after.remind_at)
        // remind_at is parsed with "yyyy-MM-dd HH:mm", then reformatted with the detail screen's
        // pattern; a stored time of 14:05 is shown as "2:05 PM".
        val at = DateTimeFormat.forPattern("yyyy-MM-dd HH:mm").parseDateTime(after.remind_at)
        assertEquals(at.toString("EEE, MMM d, yyyy, h:mm a"), detail.findViewById<TextView>(R.id.reminders_date_time).text.toString())
        val listed = views(remindersList()).filterIsInstance<TextView>().map { it.text.toString() }
        // The list row shows only the time part of the pattern, so "h:mm a" is checked there.
        assertTrue(listed.toString(), listed.containsAll(listOf("water the lamp twice", at.toString("h:mm a"))))

        // Once the reminder is gone from the server, an edit of it is told as not saved.
        api.deleteReminderById(after.id).blockingFirst()
        detail.findViewById<View>(R.id.expand).performClick()
        tapMenuItem(R.id.edit_reminder)
        detail.findViewById<EditText>(R.id.description).setText("water the lamp thrice")
        detail.findViewById<View>(R.id.update).performClick()
        val failed = detail.getString(R.string.text_save_failed)
        // Any TextView under the detail window showing the save-failed string counts as the
        // failure being shown.
        val told = { views(detail.window.decorView).any { it is TextView && it.text.toString() == failed } }
        waitFor(told)
        assertTrue(told())
    }

    @Test
    fun aReminderForALibraryImageRecognisesThePicture() {
        signUp("lib")
        val app = RuntimeEnvironment.getApplication()
        // A red ball on white, the one image of the device's media store.
        val picture = File(app.cacheDir, "ball.jpg")
        val bitmap = Bitmap.createBitmap(320, 240, Bitmap.Config.ARGB_8888)
        // Index it maps to x = it % 320 - 160 and y = it / 320 - 120, centred on the image; pixels
        // with x² + y² < 6400 are red, so there is a red disc of radius 80. Index 0 gives (-160,
        // -120) and 40000, white; index 38560 gives (0, 0), red.
        bitmap.setPixels(IntArray(320 * 240) { val x = it % 320 - 160; val y = it / 320 - 120; if (x * x + y * y < 80 * 80) Color.RED else Color.WHITE }, 0, 320, 0, 0, 320, 240)
        // Quality 100 keeps the JPEG as close to the bitmap as the format allows.
        picture.outputStream().use { bitmap.compress(Bitmap.CompressFormat.JPEG, 100, it) }
        // Registered under the MediaStore authority in Robolectric's resolver; every query returns
        // one row whose DATA column is the picture's path, whatever the uri, projection or
        // selection.
        ShadowContentResolver.registerProviderInternal(MediaStore.AUTHORITY, object : ContentProvider() {
            override fun onCreate() = true
            override fun query(uri: Uri, projection: Array<out String>?, selection: String?, args: Array<out String>?, order: String?): Cursor =
                MatrixCursor(arrayOf(MediaStore.Images.Media.DATA)).apply { addRow(arrayOf(picture.path)) }
            // The other operations do nothing, since only queries are expected here.
            override fun getType(uri: Uri): String? = null
            override fun insert(uri: Uri, values: ContentValues?): Uri? = null
            override fun delete(uri: Uri, selection: String?, args: Array<out String>?) = 0
            override fun update(uri: Uri, values: ContentValues?, selection: String?, args: Array<out String>?) = 0
        })
        // Grants storage read so the image picker may query the media store.
        shadowOf(app).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE)

        val list = Robolectric.buildActivity(RemindersListActivity::class.java).setup().get()
        list.findViewById<View>(R.id.add_reminder).performClick()
        val pick = Robolectric.buildActivity(PickReminderTypeActivity::class.java, shadowOf(list).nextStartedActivity).setup().get()
        // A lambda, so the BSImagePicker fragment's root RecyclerView is looked up again on each
        // call.
        val library = { pick.supportFragmentManager.fragments.first { it is BSImagePicker }.view as RecyclerView }
        // One child matches the provider's single row.
        waitFor { library().childCount == 1 }
        library().getChildAt(0).performClick()
        // The intent is peeked until it exists; only then is it taken to build the create screen.
        waitFor { shadowOf(pick).peekNextStartedActivity() != null }
        val create = Robolectric.buildActivity(CreateReminderActivity::class.java, shadowOf(pick).nextStartedActivity).setup().get()
        val scoops = Room.databaseBuilder(app, AppDatabase::class.java, "scoops").allowMainThreadQueries().build().camFindScoopsDao()
        // Picking the image alone stores exactly one scoop, holding the picture's path, before the
        // reminder is saved.
        assertEquals(listOf(picture.path), scoops.getAllScoops().map { it.imagePath })
        create.findViewById<View>(R.id.reminders_date_time).performClick()
        okButton(create).performClick()
        create.findViewById<EditText>(R.id.description).setText("what is this ball")
        create.findViewById<View>(R.id.save).performClick()
        waitFor { create.isFinishing }

        // The reminder's Recognize recognises the picked picture.
        remindersList().getChildAt(0).performClick()
        // As in the first test, the list row starts the detail screen through the application.
        val detail = Robolectric.buildActivity(ReminderDetailActivity::class.java, shadowOf(app).nextStartedActivity).setup().get()
        detail.findViewById<View>(R.id.show_result).performClick()
        // show_result starts RecognitionImageActivity, built from the detail screen's next intent.
        val recognition = Robolectric.buildActivity(RecognitionImageActivity::class.java, shadowOf(detail).nextStartedActivity).setup().get()
        waitFor { recognition.supportFragmentManager.findFragmentById(R.id.container) is RecognitionImageResultFragment }
        val result = recognition.supportFragmentManager.findFragmentById(R.id.container) as RecognitionImageResultFragment
        // The result fragment shows before its title is filled, so the wait is on a non-empty
        // title.
        waitFor { result.requireView().findViewById<TextView>(R.id.title).text.isNotEmpty() }
        assertEquals("red circle", result.requireView().findViewById<TextView>(R.id.title).text.toString())
    }
}
