/*
 * Two accounts are created through ProfileJobsSupport, and the owner's profile page is opened by
 * id. Its follow button is pressed, the followers count opens the followers screen, and that
 * screen's list is searched for the username of fan, the account signed up last. Every
 * asynchronous step is awaited with waitFor, which polls view state.
 */
package com.evmeria.camfind.ui.users

import android.content.Intent
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.evmeria.camfind.R
import com.evmeria.camfind.ui.ProfileJobsSupport.signUp
import com.evmeria.camfind.ui.ProfileJobsSupport.waitFor
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** Following a user from their profile page puts the follower in their followers list. */
@RunWith(RobolectricTestRunner::class)
class FollowTest {

    /**
     * Collects the text of every TextView under v, depth first, so a row can be searched without
     * knowing its layout's ids.
     */
    private fun texts(v: View): List<String> = when (v) {
        is TextView -> listOf(v.text.toString())
        is ViewGroup -> (0 until v.childCount).flatMap { texts(v.getChildAt(it)) }
        else -> emptyList()
    }

    @Test
    fun followingFromTheProfilePageListsTheFollower() {
        val owner = signUp("owner")
        val fan = signUp("fan")

        val profile = Robolectric.buildActivity(ProfilePageActivity::class.java,
            Intent().putExtra(USER_ID, owner.id)).setup().get()
        val follow = profile.findViewById<View>(R.id.follow)
        // Waiting until the button is both visible and enabled keeps the click from landing before
        // the button can act on it.
        waitFor { follow.visibility == View.VISIBLE && follow.isEnabled }
        follow.performClick()
        val following = profile.findViewById<View>(R.id.following)
        waitFor { following.visibility == View.VISIBLE }
        assertEquals(View.GONE, follow.visibility)

        profile.findViewById<View>(R.id.followers_count).performClick()
        // No wait comes before this read, so the click must start the followers screen at once.
        val next = shadowOf(profile).nextStartedActivity
        assertEquals(FollowersActivity::class.java.name, next.component!!.className)

        // Reusing the started intent gives the followers screen the same extras the profile page
        // put on it.
        val followers = Robolectric.buildActivity(FollowersActivity::class.java, next).setup().get()
        val list = followers.findViewById<RecyclerView>(R.id.following_followers_recycler)
        // childCount counts the laid-out rows, so one row means exactly one follower.
        waitFor { list.childCount == 1 }
        assertEquals(1, list.childCount)
        assertTrue(texts(list.getChildAt(0)).contains(fan.username))
    }
}
