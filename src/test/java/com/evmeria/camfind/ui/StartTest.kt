package com.evmeria.camfind.ui

import android.app.Activity
import android.content.Intent
import android.net.Uri
import android.os.Looper
import android.view.View
import android.widget.Button
import android.widget.CheckBox
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.navigation.fragment.NavHostFragment
import com.evmeria.camfind.R
import com.evmeria.camfind.module.NetworkModule
import com.evmeria.camfind.stubs.servers.LocalServers
import com.evmeria.camfind.stubs.servers.PlayServices
import com.evmeria.camfind.ui.SignedInUser.Companion.texts
import com.evmeria.camfind.ui.login.BenefitsActivity
import com.evmeria.camfind.ui.main.BaseRequestFragment
import com.evmeria.camfind.ui.main.MainActivity
import com.evmeria.camfind.ui.profile.MainProfileFragment
import com.evmeria.camfind.utils.SharedPreferencesHelper
import com.google.android.material.bottomnavigation.BottomNavigationView
import com.google.gson.JsonObject
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import java.io.ByteArrayOutputStream
import java.io.PrintStream
import java.time.Duration

/**
 * The app started as Android starts it: from the launcher intent, a first run goes through the
 * splash to the tutorial and from its last page ("let's start") to the main screen on the capture
 * tab; signing in on the sign-in screen (against the local server) leads to the profile tab. The
 * password reset mail's link opens the reset form, whose new password then signs in; a spent
 * link is refused on the form.
 */
@RunWith(RobolectricTestRunner::class)
class StartTest {

    private val app = RuntimeEnvironment.getApplication()

    @Before
    fun firstRun() {
        LocalServers.start()
        PlayServices.install(app)
        // SharedPreferencesHelper keeps the preferences of the first App of this test process:
        // nothing is stored yet on a first run.
        SharedPreferencesHelper.jwtToken = ""
        SharedPreferencesHelper.tutorialShown = false
        SharedPreferencesHelper.profileTutorialShowed = false
        SharedPreferencesHelper.locationPermission = SharedPreferencesHelper.PERMISSION_NOT_ASKED
    }

    /** Runs the main looper, in real time too for the servers' answers, until [done]. */
    private fun waitFor(done: () -> Boolean) {
        val end = System.currentTimeMillis() + 10_000
        while (!done() && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
            Thread.sleep(20)
        }
        assertTrue(done())
    }

    /** Starts the activity an intent names, as the system would (created, started, resumed). */
    private fun start(intent: Intent): Activity {
        @Suppress("UNCHECKED_CAST")
        val type = Class.forName(intent.component!!.className) as Class<out Activity>
        return Robolectric.buildActivity(type, intent).setup().get()
    }

    /** The screen the current one starts next (the system's permission dialog left aside). */
    private fun next(): Activity {
        var intent: Intent? = null
        waitFor {
            intent = shadowOf(app).nextStartedActivity?.takeIf { it.component != null } ?: intent
            intent != null
        }
        return start(intent!!)
    }

    private fun mainTab(main: Activity) = main.findViewById<BottomNavigationView>(R.id.bottom_navigation).selectedItemId

    private fun content(main: Activity) = (main as AppCompatActivity).supportFragmentManager.findFragmentById(R.id.content_frame)

    @Test
    fun firstRunShowsTutorialThenCaptureTabAndSignedInUserReachesProfile() {
        val splash = start(app.packageManager.getLaunchIntentForPackage(app.packageName)!!)
        assertTrue(splash is SplashActivity)

        val tutorial = next()
        assertTrue(tutorial is TutorialActivity)
        val nextButton = tutorial.findViewById<Button>(R.id.next_button)
        while (nextButton.text != app.getString(R.string.text_lets_start)) {
            nextButton.performClick()
            shadowOf(Looper.getMainLooper()).idle()
        }
        nextButton.performClick()

        val main = next()
        assertTrue(main is MainActivity)
        assertEquals(R.id.action_capture, mainTab(main))
        assertTrue(content(main) is BaseRequestFragment)
        assertTrue(SharedPreferencesHelper.tutorialShown)
        assertTrue(splash.isFinishing && tutorial.isFinishing)

        // An account that the server knows, with an interest, signs in through the sign-in screen
        val api = NetworkModule.provideCamFindApi()
        val user = JsonObject().apply { addProperty("email", "grace@example.org"); addProperty("password", "secret-2"); addProperty("username", "grace") }
        SharedPreferencesHelper.jwtToken = api.createAccount(JsonObject().apply { add("user", user) }).blockingFirst().jwt!!
        api.putListUserInterests(listOf(39)).blockingFirst()
        SharedPreferencesHelper.jwtToken = ""

        main.findViewById<View>(R.id.action_profile).performClick()
        val signIn = next()
        assertTrue(signIn is BenefitsActivity)
        signIn.findViewById<TextView>(R.id.button_login).performClick()
        shadowOf(Looper.getMainLooper()).idle()
        signIn.findViewById<TextView>(R.id.email_edit_text).text = "grace@example.org"
        signIn.findViewById<TextView>(R.id.pass_edit_text).text = "secret-2"
        signIn.findViewById<CheckBox>(R.id.term_and_privacy_check).isChecked = true
        signIn.findViewById<Button>(R.id.button_sign_up).performClick()

        val signedIn = next()
        assertTrue(signedIn is MainActivity)
        assertTrue(signIn.isFinishing)
        assertEquals(R.id.action_profile, mainTab(signedIn))
        val profile = content(signedIn) as MainProfileFragment
        val host = profile.childFragmentManager.findFragmentById(R.id.profile_nav_host) as NavHostFragment
        assertEquals(R.id.main_profile, host.navController.currentDestination!!.id)
        waitFor { signedIn.findViewById<TextView>(R.id.username)?.text == "grace" }
    }

    @Test
    fun resetLinkOpensTheResetFormAndTheNewPasswordSignsIn() {
        val api = NetworkModule.provideCamFindApi()
        val account = { password: String -> JsonObject().apply { add("user", JsonObject().apply {
            addProperty("email", "linus@example.org"); addProperty("password", password); addProperty("username", "linus") }) } }
        api.createAccount(account("secret-4")).blockingFirst()
        val mail = ByteArrayOutputStream()
        val out = System.out
        System.setOut(PrintStream(mail, true))
        try { api.requestResetPassword(JsonObject().apply { addProperty("email", "linus@example.org") }).blockingFirst() } finally { System.setOut(out) }
        val link = Regex("https://\\S+").find(mail.toString())!!.value

        val view = Intent(Intent.ACTION_VIEW, Uri.parse(link)).addCategory(Intent.CATEGORY_BROWSABLE)
        val reset = start(view.setClassName(app, app.packageManager.resolveActivity(view, 0)!!.activityInfo.name))
        val host = (reset as AppCompatActivity).supportFragmentManager.findFragmentById(R.id.nav_host_fragment) as NavHostFragment
        assertEquals(R.id.resetPassword, host.navController.currentDestination!!.id)
        reset.findViewById<TextView>(R.id.pass_edit_text).text = "secret-5"
        reset.findViewById<TextView>(R.id.pass_edit_text_confirm).text = "secret-6"
        reset.findViewById<Button>(R.id.button_set_new_pass).performClick()
        assertTrue(texts(reset.window.decorView).contains("Passwords not equal"))
        reset.findViewById<TextView>(R.id.pass_edit_text_confirm).text = "secret-5"
        reset.findViewById<Button>(R.id.button_set_new_pass).performClick()
        waitFor { host.navController.currentDestination!!.id == R.id.login }

        assertEquals("linus", api.login(account("secret-5")).blockingFirst().username)
        assertFalse(api.login(account("secret-4")).map { true }.onErrorReturnItem(false).blockingFirst())

        // The link is spent: a second reset is refused, and the form says so and stops loading
        val again = start(view)
        again.findViewById<TextView>(R.id.pass_edit_text).text = "secret-7"
        again.findViewById<TextView>(R.id.pass_edit_text_confirm).text = "secret-7"
        again.findViewById<Button>(R.id.button_set_new_pass).performClick()
        waitFor { texts(again.window.decorView).contains(app.getString(R.string.stage_error)) }
        assertEquals(View.GONE, again.findViewById<View>(R.id.loading_animation).visibility)
    }
}
