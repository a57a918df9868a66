package com.evmeria.camfind.ui.postactivity

import android.content.Intent
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.evmeria.camfind.R
import com.evmeria.camfind.ui.SignedInUser
import com.evmeria.camfind.ui.SignedInUser.Companion.texts
import com.evmeria.camfind.ui.SignedInUser.Companion.waitFor
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

/**
 * A post's comments, opened as the feed opens them (the post as read from the server): the
 * comment already made is listed; an empty one is refused with a message, and one typed and posted
 * joins the list and the server's. Tapping a commenter's name mentions them: only the comment then
 * posted lists a notification for them.
 */
@RunWith(RobolectricTestRunner::class)
class CommentPostActivityTest {

    @Test
    fun commentsAreListedAndANewOneIsAdded() {
        val author = SignedInUser("asker")
        val postId = author.post("green leaf")
        val fan = SignedInUser("fan")
        fan.api.postComment("Nice leaf", postId, null).blockingFirst()
        val me = SignedInUser("commenter")
        val post = me.api.getPublicPostById(postId).blockingFirst().body()!!

        val intent = Intent(RuntimeEnvironment.getApplication(), CommentPostActivity::class.java).putExtra("post", post)
        val activity = Robolectric.buildActivity(CommentPostActivity::class.java, intent).setup().get()
        val list = activity.findViewById<RecyclerView>(R.id.comment_post_activity_recycler)
        waitFor { texts(list).contains("Nice leaf") }

        activity.findViewById<TextView>(R.id.commentator_button_post).performClick()
        assertTrue(texts(activity.window.decorView).contains(activity.getString(R.string.text_comment_text_is_required)))
        activity.findViewById<TextView>(R.id.commentator_text).text = "It is from an oak"
        activity.findViewById<TextView>(R.id.commentator_button_post).performClick()
        waitFor { texts(list).contains("It is from an oak") }
        assertEquals("", activity.findViewById<TextView>(R.id.commentator_text).text.toString())
        assertEquals(listOf("Nice leaf", "It is from an oak"), me.api.getPostComments(postId).blockingFirst().map { it.content })

        list.getChildAt(0).findViewById<TextView>(R.id.username).performClick()
        activity.findViewById<TextView>(R.id.commentator_button_post).performClick()
        waitFor { texts(list).contains("  @${fan.user.username} ") }
        activity.findViewById<TextView>(R.id.commentator_text).text = "Thanks"
        activity.findViewById<TextView>(R.id.commentator_button_post).performClick()
        waitFor { texts(list).contains("Thanks") }
        fan.signIn()
        assertEquals(listOf("addressed_in_comment"), fan.api.getNotificationsList(fan.user.id).blockingFirst().map { it.notification_type })
    }
}
