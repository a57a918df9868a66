/*
 * Builds PostActivity from a "postId" extra with Robolectric. The post is created by one
 * SignedInUser and opened by another. The test then compares the title, author and body views with
 * what the author posted. The bookmark icon is checked alongside the server's is_post_bookmarked
 * flag, which is read fresh through the visitor's API after each click.
 */
package com.evmeria.camfind.ui.postactivity

import android.content.Intent
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import com.evmeria.camfind.R
import com.evmeria.camfind.ui.SignedInUser
import com.evmeria.camfind.ui.SignedInUser.Companion.waitFor
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/**
 * A post opened as the feed opens it ("postId"): its title, author and text show with the result
 * sections' header; the bookmark button bookmarks it and a second tap takes the bookmark back.
 */
@RunWith(RobolectricTestRunner::class)
class PostActivityTest {

    @Test
    fun postShowsItsContentAndBookmarkToggles() {
        val author = SignedInUser("poster")
        val postId = author.post("yellow lemon")
        val me = SignedInUser("visitor")
        // A lambda rather than a value, so each call reads the post again from the server; a value
        // stored here would keep the state from before the clicks.
        val bookmarked = { me.api.getPublicPostById(postId).blockingFirst().body()!!.is_post_bookmarked }

        val intent = Intent(RuntimeEnvironment.getApplication(), PostActivity::class.java).putExtra("postId", postId)
        val activity = Robolectric.buildActivity(PostActivity::class.java, intent).setup().get()

        val header = activity.findViewById<View>(R.id.header)
        // Both a shown header and a non-empty title are required, so the assertions below do not
        // read the layout's empty text before the post is bound.
        waitFor { header.visibility == View.VISIBLE && activity.findViewById<TextView>(R.id.title).text.isNotEmpty() }
        assertEquals("yellow lemon", activity.findViewById<TextView>(R.id.title).text.toString())
        assertEquals(author.user.username, activity.findViewById<TextView>(R.id.username).text.toString())
        // The expected body is the title with "about " in front, so this check depends on how
        // SignedInUser.post fills the post's content.
        assertEquals("about yellow lemon", activity.findViewById<TextView>(R.id.post_content).text.toString())

        val bookmark = activity.findViewById<ImageView>(R.id.bookmark)
        // createdFromResId gives the resource id the current drawable was loaded from, which lets
        // icons be compared by resource.
        val icon = { shadowOf(bookmark.drawable).createdFromResId }
        assertEquals(R.drawable.ic_bookmark_unselected, icon())
        bookmark.performClick()
        // Server state and icon must agree before the wait ends, so an icon that flips with no
        // server change does not pass.
        waitFor { bookmarked() && icon() == R.drawable.ic_bookmark_selected }
        bookmark.performClick()
        waitFor { !bookmarked() && icon() == R.drawable.ic_bookmark_unselected }
    }
}
