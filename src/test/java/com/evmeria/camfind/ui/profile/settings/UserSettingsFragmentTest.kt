package com.evmeria.camfind.ui.profile.settings

import android.widget.EditText
import android.widget.TextView
import androidx.navigation.fragment.NavHostFragment
import com.evmeria.camfind.R
import com.evmeria.camfind.module.NetworkModule
import com.evmeria.camfind.ui.ProfileJobsSupport.signUp
import com.evmeria.camfind.ui.ProfileJobsSupport.waitFor
import com.evmeria.camfind.ui.main.MainActivity
import com.evmeria.camfind.ui.profile.MainProfileFragment
import com.evmeria.camfind.utils.SharedPreferencesHelper
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

/** Job 16: the settings screen, opened from the profile tab, renames the user on the server. */
@RunWith(RobolectricTestRunner::class)
class UserSettingsFragmentTest {

    @Test
    fun newUsernameIsStoredByTheServer() {
        val me = signUp("set")
        SharedPreferencesHelper.tutorialShown = true
        SharedPreferencesHelper.profileTutorialShowed = true

        val main = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        main.findViewById<android.view.View>(R.id.action_profile).performClick()
        waitFor { main.findViewById<TextView>(R.id.username)?.text == me.username }
        main.findViewById<android.view.View>(R.id.settings).performClick()
        val host = (main.supportFragmentManager.findFragmentById(R.id.content_frame) as MainProfileFragment)
            .childFragmentManager.findFragmentById(R.id.profile_nav_host) as NavHostFragment
        waitFor { main.findViewById<EditText>(R.id.profile_username)?.text?.toString() == me.username }
        assertEquals(R.id.settings_profile, host.navController.currentDestination!!.id)

        val renamed = me.username + "x"
        main.findViewById<EditText>(R.id.profile_username).setText(renamed)
        main.findViewById<TextView>(R.id.done).performClick()
        // A successful save leaves the screen: back from the profile tab goes to the capture tab.
        waitFor { main.supportFragmentManager.findFragmentById(R.id.content_frame) !is MainProfileFragment }

        assertTrue(main.supportFragmentManager.findFragmentById(R.id.content_frame) !is MainProfileFragment)
        assertEquals(renamed, NetworkModule.provideCamFindApi().getProfile().blockingFirst().profile.username)
    }
}
