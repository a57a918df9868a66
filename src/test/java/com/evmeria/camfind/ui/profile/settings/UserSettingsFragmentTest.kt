/*
 * Signs up a user and opens MainActivity's profile tab, then the settings destination of the
 * profile's nav host. A generated JPEG is answered to the avatar button's activity-for-result
 * request. The user is renamed and Done is pressed. A fresh API then reads the profile from the
 * server. Its username, its avatar_url against the profile fragment's binding, and its avatar
 * bytes against the settings fragment's file must all match. Back then leaves the profile
 * fragment.
 */
package com.evmeria.camfind.ui.profile.settings

import android.app.Activity
import android.content.Intent
import android.graphics.Bitmap
import android.net.Uri
import android.view.View
import android.widget.EditText
import android.widget.TextView
import androidx.navigation.fragment.NavHostFragment
import com.evmeria.camfind.R
import com.evmeria.camfind.module.NetworkModule
import com.evmeria.camfind.ui.ProfileJobsSupport.signUp
import com.evmeria.camfind.ui.ProfileJobsSupport.waitFor
import com.evmeria.camfind.ui.main.MainActivity
import com.evmeria.camfind.ui.profile.MainProfileFragment
import com.evmeria.camfind.ui.profile.UserProfileFragment
import com.evmeria.camfind.utils.SharedPreferencesHelper
import org.junit.Assert.assertArrayEquals
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import java.io.File
import java.net.URL

/**
 * The settings screen, opened from the profile tab, renames the user and uploads a gallery
 * image as the avatar; Done returns to the profile.
 */
@RunWith(RobolectricTestRunner::class)
class UserSettingsFragmentTest {

    @Test
    fun newUsernameAndAvatarAreStoredByTheServer() {
        val me = signUp("set")
        SharedPreferencesHelper.tutorialShown = true
        SharedPreferencesHelper.profileTutorialShowed = true

        val main = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        main.findViewById<View>(R.id.action_profile).performClick()
        // The safe call is needed because the username view only exists once the profile fragment
        // is inflated; equality with the signed-up name shows the profile has loaded.
        waitFor { main.findViewById<TextView>(R.id.username)?.text == me.username }
        main.findViewById<View>(R.id.settings).performClick()
        // The settings screen is a destination in the NavHostFragment nested in
        // MainProfileFragment's child fragments, so that host is fetched to read the current
        // destination.
        val host = (main.supportFragmentManager.findFragmentById(R.id.content_frame) as MainProfileFragment)
            .childFragmentManager.findFragmentById(R.id.profile_nav_host) as NavHostFragment
        waitFor { main.findViewById<EditText>(R.id.profile_username)?.text?.toString() == me.username }
        assertEquals(R.id.settings_profile, host.navController.currentDestination!!.id)

        // A gallery image picked as the avatar stays on the settings screen and is uploaded on Done.
        val picked = File(main.cacheDir, "face.jpg")
        // A 16x16 bitmap compressed to JPEG gives a real image file to hand back as the picked
        // gallery item.
        picked.outputStream().use { Bitmap.createBitmap(16, 16, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.JPEG, 90, it) }
        main.findViewById<View>(R.id.edit_avatar_button).performClick()
        // The button starts an activity for result; the test waits for that request and answers it
        // with receiveResult, using the same intent so the request matches.
        waitFor { shadowOf(main).peekNextStartedActivityForResult() != null }
        shadowOf(main).receiveResult(shadowOf(main).nextStartedActivityForResult.intent, Activity.RESULT_OK, Intent().setData(Uri.fromFile(picked)))
        val settings = host.childFragmentManager.primaryNavigationFragment as UserSettingsFragment
        // Waits until the fragment's file field points at an existing file; its bytes are compared
        // with the server's avatar at the end.
        waitFor { settings.file?.isFile == true }
        // Handling the picked image must leave the main activity on the profile fragment.
        assertTrue(main.supportFragmentManager.findFragmentById(R.id.content_frame) is MainProfileFragment)

        // Appending "x" gives a name that differs from the signed-up one.
        val renamed = me.username + "x"
        main.findViewById<EditText>(R.id.profile_username).setText(renamed)
        main.findViewById<TextView>(R.id.done).performClick()
        // A successful save returns to the profile, which shows the uploaded avatar.
        waitFor { host.navController.currentDestination!!.id == R.id.main_profile && main.findViewById<TextView>(R.id.username)?.text == renamed }
        // A fresh API instance reads the profile back, so these checks rest on what the server
        // stored, not on the screen.
        val profile = NetworkModule.provideCamFindApi().getProfile().blockingFirst().profile
        assertEquals(renamed, profile.username)
        assertEquals(profile.avatar_url, (host.childFragmentManager.primaryNavigationFragment as UserProfileFragment).binding.data!!.avatar_url)
        // Equal bytes show the server keeps the uploaded file unchanged and serves it at
        // avatar_url.
        assertArrayEquals(settings.file!!.readBytes(), URL(profile.avatar_url).readBytes())

        // Back on the profile itself goes to the capture tab.
        main.onBackPressed()
        // The condition is already true; the call serves only to let waitFor run before the check.
        waitFor { true }
        // Only checks that the content frame no longer holds the profile fragment.
        assertTrue(main.supportFragmentManager.findFragmentById(R.id.content_frame) !is MainProfileFragment)
    }
}
