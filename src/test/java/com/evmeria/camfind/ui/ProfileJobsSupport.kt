package com.evmeria.camfind.ui

import android.os.Looper
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import android.widget.ListView
import com.evmeria.camfind.model.User
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import java.time.Duration

/**
 * Accounts on the local server made through the app's CamFindApi, waiting on the main looper, and
 * finding and tapping views.
 */
object ProfileJobsSupport {

    /** Signs a new account up and in, storing its jwt and id as the sign-in screen does. */
    fun signUp(prefix: String): User = SignedInUser(prefix).user

    /** Runs the main looper until [done] (at most 10 s), then a little more. */
    fun waitFor(done: () -> Boolean) {
        SignedInUser.idleUntil(done)
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50))
    }

    /** [v] and every view under it. */
    fun views(v: View): List<View> =
        listOf(v) + if (v is ViewGroup) (0 until v.childCount).flatMap { views(v.getChildAt(it)) } else emptyList()

    /** Taps the item [id] of the popup menu shown last. */
    fun tapMenuItem(id: Int) {
        val menu = shadowOf(RuntimeEnvironment.getApplication()).latestPopupWindow.contentView as ListView
        menu.performItemClick(menu, (0 until menu.adapter.count).first { (menu.adapter.getItem(it) as MenuItem).itemId == id }, 0)
    }
}
