package com.evmeria.camfind

import android.app.Activity
import android.content.Intent
import android.content.pm.PackageManager
import android.graphics.Bitmap
import android.graphics.Canvas
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import com.evmeria.camfind.stubs.servers.LocalServers
import com.evmeria.camfind.ui.TutorialActivity
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.annotation.GraphicsMode
import java.io.File
import java.time.Duration

/**
 * Starts the app (the README's start command; not a test: Surefire's default includes don't match
 * its name). With the local servers running, Robolectric makes the Application the manifest names
 * (base.App) and runs its onCreate; this starts the launcher activity from the launcher intent, as
 * Android does, lets the splash animation play out and follows the screen it opens. It prints the
 * texts that screen shows and saves a screenshot of it under target/; on a first run that is the
 * tutorial, which is then skipped as a user would, and the main screen is shown the same way.
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class AppStart {

    @Test
    fun start() {
        val app = RuntimeEnvironment.getApplication()
        var screen = follow(launch(app.packageManager.getLaunchIntentForPackage(app.packageName)!!))
        show(screen)
        if (screen.get() is TutorialActivity) {
            screen.get().findViewById<View>(R.id.skip_button).performClick()
            screen = follow(screen)
            show(screen)
        }
    }

    companion object {

        @BeforeClass
        @JvmStatic
        fun startServers() {
            LocalServers.start()
        }

        /** Starts the activity an intent names, as the system would: created, started, resumed, shown. */
        private fun launch(intent: Intent): ActivityController<out Activity> {
            val name = intent.component?.className
                ?: RuntimeEnvironment.getApplication().packageManager.resolveActivity(intent, 0)!!.activityInfo.name
            @Suppress("UNCHECKED_CAST")
            return Robolectric.buildActivity(Class.forName(name) as Class<out Activity>, intent).setup()
        }

        /**
         * Lets the main looper run for a while (animations, posted work), then goes on to the screen
         * the current one started, as long as one was started.
         */
        private fun follow(first: ActivityController<out Activity>): ActivityController<out Activity> {
            var screen = first
            while (true) {
                shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(5))
                val next = shadowOf(RuntimeEnvironment.getApplication()).nextStartedActivity ?: return screen
                // The system's permission dialog: the screen stays, waiting for the answer.
                if (next.action == PackageManager.ACTION_REQUEST_PERMISSIONS) continue
                if (screen.get().isFinishing) screen.pause().stop().destroy() else screen.pause().stop()
                screen = launch(next)
            }
        }

        /** The texts a user sees on the screen, top to bottom. */
        private fun texts(view: View, into: MutableList<String> = mutableListOf()): List<String> {
            if (!view.isShown) return into
            if (view is TextView && view.text.isNotBlank()) into += view.text.toString()
            if (view is ViewGroup) for (i in 0 until view.childCount) texts(view.getChildAt(i), into)
            return into
        }

        private fun show(screen: ActivityController<out Activity>) {
            val activity = screen.get()
            val decor = activity.window.decorView
            println("Screen: ${activity.javaClass.name}")
            texts(decor).forEach { println("  $it") }
            val bitmap = Bitmap.createBitmap(decor.width, decor.height, Bitmap.Config.ARGB_8888)
            decor.draw(Canvas(bitmap))
            val file = File("target/app-start-${activity.javaClass.simpleName}.png")
            file.outputStream().use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
            println("Screenshot: ${file.path}")
        }
    }
}
