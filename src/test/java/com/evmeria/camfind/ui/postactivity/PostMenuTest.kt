/*
 * Inflates each post menu resource into an AppCompat PopupMenu, without any activity, and checks
 * which item ids it holds. The popup is never shown and no item handler runs; only the resources'
 * contents are tested.
 */
package com.evmeria.camfind.ui.postactivity

import android.view.ContextThemeWrapper
import android.view.View
import androidx.appcompat.widget.PopupMenu
import com.evmeria.camfind.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

/**
 * A post's popup menu, inflated as PostActivity.showMenu does: the owner's menu offers the
 * reminder and delete items its handler switches on; anyone else's offers the reminder only.
 */
@RunWith(RobolectricTestRunner::class)
class PostMenuTest {

    private fun popupMenu(menuRes: Int): PopupMenu {
        // The app theme is wrapped around the application context so the AppCompat PopupMenu gets
        // the theme attributes it reads.
        val context = ContextThemeWrapper(RuntimeEnvironment.getApplication(), R.style.AppTheme)
        // The anchor View is never attached to a window; it only satisfies the constructor.
        val popup = PopupMenu(context, View(context))
        popup.menuInflater.inflate(menuRes, popup.menu)
        return popup
    }

    @Test
    fun ownerMenuOffersReminderAndDelete() {
        val menu = popupMenu(R.menu.post_menu_with_delete).menu

        assertEquals(2, menu.size())
        assertNotNull(menu.findItem(R.id.reminder))
        assertNotNull(menu.findItem(R.id.delete))
        // Comparing with true makes a null title fail as well as a blank one.
        assertEquals(true, menu.findItem(R.id.delete).title?.isNotBlank())
    }

    @Test
    fun otherUsersMenuHasNoDelete() {
        val menu = popupMenu(R.menu.post_menu).menu

        assertNotNull(menu.findItem(R.id.reminder))
        assertNull(menu.findItem(R.id.delete))
    }
}
