/*
 * Each test signs up and saves scoop files by building ScoopsActivity with a "picture" file and
 * "fun" set to "Create", then pressing Save. It then opens MainActivity's profile tab and, through
 * openScoops, its scoops screen. Lists are reached through listFragmentsView, which picks the
 * all-images or folders child fragment and returns its scoops_image_list. The test wraps that call
 * in lambdas, so each check reads the current view. Files are checked under getPrivateFolderPath
 * and getScoopsFolderPath, and rows in the "scoops" Room database. The screen's mode is read from
 * its view model's fragmentScoopState.
 */
package com.evmeria.camfind.ui.scoops

import android.app.AlertDialog
import android.content.Intent
import android.graphics.Bitmap
import android.os.Looper
import android.view.View
import android.widget.EditText
import android.widget.TextView
import androidx.navigation.fragment.NavHostFragment
import androidx.recyclerview.widget.RecyclerView
import androidx.room.Room
import androidx.viewpager.widget.ViewPager
import com.evmeria.camfind.ui.ProfileJobsSupport.tapMenuItem
import com.evmeria.camfind.ui.ProfileJobsSupport.views
import com.evmeria.camfind.R
import com.evmeria.camfind.model.database.AppDatabase
import com.evmeria.camfind.ui.ProfileJobsSupport.signUp
import com.evmeria.camfind.ui.SignedInUser.Companion.waitFor
import com.evmeria.camfind.ui.main.MainActivity
import com.evmeria.camfind.ui.photoviewers.PhotoViewerWithFunctionsActivity
import com.evmeria.camfind.ui.profile.MainProfileFragment
import com.evmeria.camfind.utils.SharedPreferencesHelper
import com.evmeria.camfind.utils.getPrivateFolderPath
import com.evmeria.camfind.utils.getScoopsFolderPath
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowAlertDialog
import java.io.File
import java.time.Duration

/**
 * A photo saved as a scoop (the screen started as the camera starts it) is kept privately and
 * listed on the profile's scoops screen, where a new folder is created and Back closes it once opened;
 * a photo is renamed in the photo viewer (a name already kept is refused), moved to a new folder,
 * and the folder is deleted.
 */
@RunWith(RobolectricTestRunner::class)
class ScoopsTest {

    /** The profile tab's scoops screen, opened from the profile. */
    private fun openScoops(main: MainActivity): MainScoopsFragment {
        // The click navigates inside the profile's nested nav host, not the activity's content
        // frame.
        main.findViewById<View>(R.id.user_scoops).performClick()
        val host = (main.supportFragmentManager.findFragmentById(R.id.content_frame) as MainProfileFragment)
            .childFragmentManager.findFragmentById(R.id.profile_nav_host) as NavHostFragment
        // The current destination is the primary navigation fragment of the NavHostFragment's
        // child manager, so that is awaited and returned.
        waitFor { host.childFragmentManager.primaryNavigationFragment is MainScoopsFragment }
        return host.childFragmentManager.primaryNavigationFragment as MainScoopsFragment
    }

    @Test
    fun savedPhotoIsListedAndAFolderIsCreated() {
        val me = signUp("scoop")
        SharedPreferencesHelper.tutorialShown = true
        SharedPreferencesHelper.profileTutorialShowed = true
        val photo = File(RuntimeEnvironment.getApplication().cacheDir, "shot.jpg")
        // An 8x8 bitmap saved as JPEG gives a real image file to save.
        photo.outputStream().use { Bitmap.createBitmap(8, 8, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.JPEG, 90, it) }

        // The "picture" and "fun" extras make the activity save the given file as a new scoop
        // under the typed name.
        val scoops = Robolectric.buildActivity(ScoopsActivity::class.java,
            Intent().putExtra("picture", photo).putExtra("fun", "Create")).setup().get()
        scoops.findViewById<EditText>(R.id.image_name).setText("desk.jpg")
        scoops.findViewById<View>(R.id.save_button).performClick()
        // The scoop is expected under the entered name in the private folder, separate from the
        // cache copy.
        val saved = File(getPrivateFolderPath(), "desk.jpg")
        waitFor { saved.isFile }
        assertTrue(saved.isFile)

        val main = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        main.findViewById<View>(R.id.action_profile).performClick()
        waitFor { main.findViewById<TextView>(R.id.username)?.text == me.username }
        val fragment = openScoops(main)
        // Page 0 is all images, as listFragmentsView maps it.
        val images = { fragment.listFragmentsView(0) }
        waitFor { images()?.childCount == 1 }
        assertEquals("desk.jpg", images()!!.getChildAt(0).findViewById<TextView>(R.id.image_name).text.toString())

        fragment.requireView().findViewById<ViewPager>(R.id.view_pager_scoops).currentItem = 1
        // The condition is already true; the call only lets waitFor run after the page change.
        waitFor { true }
        // The first action_button click opens the folder-name panel; the same button, clicked
        // again after a name is typed, creates the folder.
        fragment.requireView().findViewById<View>(R.id.action_button).performClick()
        waitFor { fragment.childFragmentManager.fragments.any { it is FolderActionsFragment && it.isResumed } }
        val action = fragment.childFragmentManager.fragments.first { it is FolderActionsFragment }
        action.requireView().findViewById<EditText>(R.id.folder_name).setText("Desk")
        fragment.requireView().findViewById<View>(R.id.action_button).performClick()
        val folders = { fragment.listFragmentsView(1) }
        waitFor { folders()?.childCount == 1 }

        // The folder must exist as a real directory, not only as a row.
        assertTrue(File(getScoopsFolderPath(), "Desk").isDirectory)
        assertEquals("Desk", folders()!!.getChildAt(0).findViewById<TextView>(R.id.folder_name).text.toString())

        // An open folder is closed by Back, which stays on the profile tab.
        folders()!!.getChildAt(0).performClick()
        // Opening a folder puts the screen in IMAGE_FOLDER_STATE; Back then moves it to
        // FOLDER_SELECT_STATE instead of leaving the profile tab.
        waitFor { fragment.binding.viewModel!!.fragmentScoopState.value == MainScoopFragmentState.IMAGE_FOLDER_STATE }
        main.onBackPressed()
        waitFor { fragment.binding.viewModel!!.fragmentScoopState.value == MainScoopFragmentState.FOLDER_SELECT_STATE }
        assertTrue(main.supportFragmentManager.findFragmentById(R.id.content_frame) is MainProfileFragment)
    }

    @Test
    fun aPhotoRenamedInTheViewerIsMovedToAFolderThatIsThenDeleted() {
        signUp("garden")
        // Only the profile tutorial flag is set in this test.
        SharedPreferencesHelper.profileTutorialShowed = true
        // The photo holds plain text; the checks below compare paths and contents, not images.
        val photo = File(RuntimeEnvironment.getApplication().cacheDir, "shot.jpg").apply { writeText("rose") }
        val scoops = Robolectric.buildActivity(ScoopsActivity::class.java,
            Intent().putExtra("picture", photo).putExtra("fun", "Create")).setup().get()
        scoops.findViewById<EditText>(R.id.image_name).setText("rose.jpg")
        scoops.findViewById<View>(R.id.save_button).performClick()
        waitFor { File(getPrivateFolderPath(), "rose.jpg").isFile }

        // The controller is kept so the activity can be paused and resumed after the viewer
        // closes.
        val controller = Robolectric.buildActivity(MainActivity::class.java).setup()
        val main = controller.get()
        main.findViewById<View>(R.id.action_profile).performClick()
        // Waiting for the scoops button instead of the username, which this test does not check.
        waitFor { main.findViewById<View>(R.id.user_scoops) != null }
        val fragment = openScoops(main)
        val images = { fragment.listFragmentsView(0) }
        waitFor { images()?.childCount == 1 }

        // The photo viewer's Rename opens the scoop screen, which renames the file and its row.
        images()!!.getChildAt(0).performClick()
        // A click on the image row starts the photo viewer from the main activity.
        val viewer = Robolectric.buildActivity(PhotoViewerWithFunctionsActivity::class.java, shadowOf(main).nextStartedActivity).setup().get()
        viewer.findViewById<View>(R.id.expand).performClick()
        tapMenuItem(R.id.rename)
        // The viewer's Rename item starts ScoopsActivity again, built here from the viewer's
        // intent.
        val rename = Robolectric.buildActivity(ScoopsActivity::class.java, shadowOf(viewer).nextStartedActivity).setup().get()
        val dao = Room.databaseBuilder(main.applicationContext, AppDatabase::class.java, "scoops").allowMainThreadQueries().build().camFindScoopsDao()
        // Twenty rounds of advancing the main looper 50 ms and sleeping 20 ms: about 1 s of looper
        // time and 0.4 s of real time. It is used where the expected outcome is that nothing
        // changes, so there is no condition to wait on.
        val settle = { repeat(20) { shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50)); Thread.sleep(20) } }
        // A name already kept is refused and that file stays; a name whose folder is missing can't
        // be given, so the row keeps the photo's path.
        val lily = File(getPrivateFolderPath(), "lily.jpg").apply { writeText("lily") }
        rename.findViewById<EditText>(R.id.image_name).setText("lily.jpg")
        rename.findViewById<View>(R.id.save_button).performClick()
        // The error is read right after the click, without a wait.
        assertEquals(rename.getString(R.string.error_already_exist), rename.findViewById<TextView>(R.id.error).text.toString())
        // The existing file keeps its content after the refusal.
        assertEquals("lily", lily.readText())
        // Removing it frees the name, and settle lets pending work run before the next attempt.
        lily.delete()
        settle()
        // The name points into a "spring" subfolder that does not exist under the private folder.
        rename.findViewById<EditText>(R.id.image_name).setText("spring/tulip.jpg")
        rename.findViewById<View>(R.id.save_button).performClick()
        settle()
        // After that attempt the only row still holds rose.jpg's path.
        assertEquals(listOf(File(getPrivateFolderPath(), "rose.jpg").path), dao.getAllScoopImages().map { it.imagePath })
        rename.findViewById<EditText>(R.id.image_name).setText("tulip.jpg")
        rename.findViewById<View>(R.id.save_button).performClick()
        val tulip = File(getPrivateFolderPath(), "tulip.jpg")
        // A plain name succeeds: the single row now holds tulip.jpg's path.
        waitFor { dao.getAllScoopImages().map { it.imagePath } == listOf(tulip.path) }
        assertTrue(tulip.isFile)
        viewer.finish()
        // Main is paused and resumed after the viewer closes; the wait below then expects the list
        // to show the new name.
        controller.pause().resume()

        // Moved into a new folder "Garden", the photo is listed in it; the folder menu deletes it all.
        waitFor { images()?.getChildAt(0)?.findViewById<TextView>(R.id.image_name)?.text == "tulip.jpg" }
        // The action button enters selection, the row click selects the photo, and the move button
        // opens the move dialog.
        fragment.requireView().findViewById<View>(R.id.action_button).performClick()
        images()!!.getChildAt(0).performClick()
        fragment.childFragmentManager.fragments.first { it is ImageFolderFragment }.requireView().findViewById<View>(R.id.move_button).performClick()
        // The move dialog is a fragment tagged "move_to_dialog" in the activity's fragment
        // manager, not in the scoops fragment's.
        waitFor { main.supportFragmentManager.findFragmentByTag("move_to_dialog")?.isResumed == true }
        // The create-new-folder section holds its own folder_name field and save_button.
        val move = main.supportFragmentManager.findFragmentByTag("move_to_dialog")!!.requireView().findViewById<View>(R.id.create_new_folder)
        move.findViewById<EditText>(R.id.folder_name).setText("Garden")
        move.findViewById<View>(R.id.save_button).performClick()
        val garden = File(getScoopsFolderPath(), "Garden")
        // After the move the screen is back in ALL_IMAGE_STATE.
        waitFor { fragment.binding.viewModel!!.fragmentScoopState.value == MainScoopFragmentState.ALL_IMAGE_STATE }
        // The photo moves under its renamed file name.
        assertTrue(File(garden, "tulip.jpg").isFile)
        fragment.requireView().findViewById<ViewPager>(R.id.view_pager_scoops).currentItem = 1
        val folders = { fragment.listFragmentsView(1) }
        waitFor { folders()?.childCount == 1 }
        assertEquals("Garden", folders()!!.getChildAt(0).findViewById<TextView>(R.id.folder_name).text.toString())

        folders()!!.getChildAt(0).performClick()
        waitFor { fragment.binding.viewModel!!.fragmentScoopState.value == MainScoopFragmentState.IMAGE_FOLDER_STATE }
        // In folder state the action button opens the menu holding delete_folder; the latest
        // AlertDialog is the delete confirmation.
        fragment.requireView().findViewById<View>(R.id.action_button).performClick()
        tapMenuItem(R.id.delete_folder)
        ShadowAlertDialog.getLatestAlertDialog().getButton(AlertDialog.BUTTON_POSITIVE).performClick()
        waitFor { folders()?.adapter?.itemCount == 0 }
        // Deleting the folder removes its directory and leaves no scoop rows at all.
        assertTrue(!garden.exists())
        assertEquals(emptyList<Any>(), dao.getAllScoops())
    }

    @Test
    fun selectAllAfterADeleteDeletesTheImagesLeft() {
        signUp("tidy")
        SharedPreferencesHelper.profileTutorialShowed = true
        // Two scoops are saved the same way, each awaited before the next.
        for (name in listOf("cup.jpg", "pen.jpg")) {
            val photo = File(RuntimeEnvironment.getApplication().cacheDir, name).apply { writeText(name) }
            val scoops = Robolectric.buildActivity(ScoopsActivity::class.java,
                Intent().putExtra("picture", photo).putExtra("fun", "Create")).setup().get()
            scoops.findViewById<EditText>(R.id.image_name).setText(name)
            scoops.findViewById<View>(R.id.save_button).performClick()
            waitFor { File(getPrivateFolderPath(), name).isFile }
        }
        val main = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        main.findViewById<View>(R.id.action_profile).performClick()
        waitFor { main.findViewById<View>(R.id.user_scoops) != null }
        val fragment = openScoops(main)
        val images = { fragment.listFragmentsView(0) }
        waitFor { images()?.childCount == 2 }
        // action_button is clicked through a lambda, so it is read from the current fragment view
        // on each call.
        val action = { fragment.requireView().findViewById<View>(R.id.action_button).performClick() }
        // delete presses the image page's delete button, then confirms on the latest AlertDialog.
        val delete = {
            fragment.childFragmentManager.fragments.first { it is ImageFolderFragment }.requireView().findViewById<View>(R.id.delete_button).performClick()
            ShadowAlertDialog.getLatestAlertDialog().getButton(AlertDialog.BUTTON_POSITIVE).performClick()
        }

        // One image is selected and deleted; then "select all" and delete remove the one left.
        action()
        // With selection entered, this click selects only the first image.
        images()!!.getChildAt(0).performClick()
        delete()
        waitFor { images()?.adapter?.itemCount == 1 }
        action()
        // Two clicks in a row before delete; the test relies on the second one selecting every
        // image left.
        action()
        delete()
        waitFor { images()?.adapter?.itemCount == 0 }
        // The database must hold no scoop images, not only the list.
        assertEquals(emptyList<Any>(), Room.databaseBuilder(main.applicationContext, AppDatabase::class.java, "scoops")
            .allowMainThreadQueries().build().camFindScoopsDao().getAllScoopImages())
    }

    @Test
    fun aNameAlreadyKeptIsRefusedAndTheKeptFileStays() {
        signUp("taken")
        // mkdirs makes sure the private folder exists, so the file can be written before any scoop
        // has been saved.
        val kept = File(getPrivateFolderPath(), "desk.jpg").apply { parentFile!!.mkdirs(); writeText("kept") }
        val photo = File(RuntimeEnvironment.getApplication().cacheDir, "other.jpg").apply { writeText("new") }

        val scoops = Robolectric.buildActivity(ScoopsActivity::class.java,
            Intent().putExtra("picture", photo).putExtra("fun", "Create")).setup().get()
        scoops.findViewById<EditText>(R.id.image_name).setText("desk.jpg")
        scoops.findViewById<View>(R.id.save_button).performClick()
        // The condition is already true; the call only lets waitFor run before the checks.
        waitFor { true }

        // Refused: the error shows, the kept file keeps its content, and no scoop image row is
        // added.
        assertEquals(scoops.getString(R.string.error_already_exist), scoops.findViewById<TextView>(R.id.error).text.toString())
        assertEquals("kept", kept.readText())
        assertEquals(emptyList<Any>(), Room.databaseBuilder(scoops.applicationContext, AppDatabase::class.java, "scoops")
            .allowMainThreadQueries().build().camFindScoopsDao().getAllScoopImages())
    }

    /** The list of the pager's page [index] (0: all images, 1: folders). */
    private fun MainScoopsFragment.listFragmentsView(index: Int): RecyclerView? =
        childFragmentManager.fragments.filter { it is ImageFolderFragment || it is ScoopsFoldersFragment }
            .firstOrNull { if (index == 0) it is ImageFolderFragment else it is ScoopsFoldersFragment }
            ?.view?.findViewById(R.id.scoops_image_list)
}
