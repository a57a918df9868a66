package com.evmeria.camfind.activity

import android.app.Application
import android.content.ComponentName
import android.os.Looper
import android.widget.TabHost
import com.evmeria.camfind.constants.Constants
import com.evmeria.camfind.stubs.legacy.LegacyServers
import org.junit.rules.ExternalResource
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import java.awt.Color
import java.awt.image.BufferedImage
import java.io.ByteArrayOutputStream
import java.time.Duration
import javax.imageio.ImageIO

/**
 * What the tests of the older version's screens share: its local servers, the speech service its
 * screens bind to, its main screen and the wait for the network. A rule: the servers run around
 * each test.
 */
class OldScreens(private val context: Application) : ExternalResource() {

    val servers = LegacyServers()
    private val setting = Constants.LOCAL_SERVERS

    override fun before() {
        Constants.LOCAL_SERVERS = servers.start()
        // Robolectric runs no service of its own accord: the screens bind to the speech service
        // that Android would start for them.
        val tts = Robolectric.buildService(TTSService::class.java).create().get()
        shadowOf(context).setComponentNameAndServiceForBindService(
            ComponentName(context, TTSService::class.java), tts.onBind(null))
        // Android gives every installed app a native library folder (Fresco's loader looks there).
        context.applicationInfo.nativeLibraryDir = context.getDir("lib", 0).path
        shadowOf(context).grantPermissions(android.Manifest.permission.CAMERA, android.Manifest.permission.RECORD_AUDIO)
    }

    override fun after() {
        Constants.LOCAL_SERVERS = setting
        servers.stop()
    }

    /** The main screen, opened as the splash screen opens it. */
    fun mainScreen(): ActivityController<MainActivity> = Robolectric.buildActivity(MainActivity::class.java).setup()

    /**
     * Selects a tab of the main screen as tapping its indicator does (Robolectric's TabHost keeps
     * its tabs without indicator views to tap).
     */
    fun selectTab(main: MainActivity, tag: String) {
        main.findViewById<TabHost>(android.R.id.tabhost).setCurrentTabByTag(tag)
        idle()
    }

    fun idle() {
        shadowOf(Looper.getMainLooper()).idle()
    }

    /** Runs the main looper (and lets the background threads work) until the value is there. */
    fun <T> await(what: () -> T?): T? {
        val end = System.currentTimeMillis() + 20000
        var value = what()
        while (value == null && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
            Thread.sleep(10)
            value = what()
        }
        return value
    }

    companion object {
        /** A JPEG photo of a disc of the given colour on a white table. */
        fun discPhoto(colour: Color): ByteArray {
            val image = BufferedImage(320, 240, BufferedImage.TYPE_INT_RGB)
            val g = image.createGraphics()
            g.color = Color.WHITE
            g.fillRect(0, 0, 320, 240)
            g.color = colour
            g.fillOval(100, 60, 120, 120)
            g.dispose()
            return ByteArrayOutputStream().also { ImageIO.write(image, "jpg", it) }.toByteArray()
        }
    }
}
