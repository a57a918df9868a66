/*
 * Both tests build the share screen from the same three intent extras and drive it through
 * Robolectric: a completed recognition, a null picture file and an image URL on LocalServers. Work
 * that finishes later is awaited with waitFor, which polls a condition instead of asserting at
 * once. The first test checks the outcome in two ways: through the intent the activity starts, and
 * through the user's posts read back with the SignedInUser's api. The second seeds the
 * SharePostViewModel that ViewModelProviders.of(activity) returns before opening the location
 * screen, then compares that value after save.
 */
package com.evmeria.camfind.ui.sharepost

import android.content.Intent
import android.view.View
import android.widget.Button
import android.widget.ListView
import android.widget.TextView
import androidx.lifecycle.ViewModelProviders
import com.evmeria.camfind.R
import com.evmeria.camfind.model.CustomLocation
import com.evmeria.camfind.model.ImageRecognitionResponse
import com.evmeria.camfind.stubs.servers.LocalServers
import com.evmeria.camfind.ui.SignedInUser
import com.evmeria.camfind.ui.SignedInUser.Companion.waitFor
import com.evmeria.camfind.ui.main.DISCOVERY_FRAGMENT
import com.evmeria.camfind.ui.main.FRAGMENT_INTENT_KEY
import com.evmeria.camfind.ui.main.MainActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import java.io.File

/**
 * A recognition published as a public post: the share screen started as the result screen starts
 * it, a description typed, a category picked, "publish" tapped (before the pick it sends nothing);
 * the main screen opens on the discovery tab and the post is the user's one post. A place found
 * earlier and saved again unchanged keeps its coordinates.
 */
@RunWith(RobolectricTestRunner::class)
class SharePostTest {

    @Test
    fun publishedRecognitionBecomesAPostAndOpensTheDiscoveryTab() {
        // The SignedInUser is kept because the final check reads its user id and api.
        val me = SignedInUser("share")
        val imageUrl = LocalServers.url("images.example/red-apple.png")
        val recognition = ImageRecognitionResponse("tok-apple", 0, "completed", imageUrl, "red apple", null)
        // The cast to File? makes the null go through the Serializable overload of putExtra, which
        // a bare null could not pick.
        val intent = Intent(RuntimeEnvironment.getApplication(), SharePostActivity::class.java)
            .putExtra("recognition_intent", recognition).putExtra("picture", null as File?).putExtra("image_url", imageUrl)
        // setup() takes the activity through create, start, resume and visible, so its views exist
        // for findViewById.
        val activity = Robolectric.buildActivity(SharePostActivity::class.java, intent).setup().get()

        // The name field shows the recognition's label, the fifth constructor argument.
        assertEquals("red apple", activity.findViewById<TextView>(R.id.name).text.toString())
        activity.findViewById<TextView>(R.id.description).text = "Found on my desk"
        // Tapping next moves on to the category step, whose list may fill later, hence the wait
        // below.
        activity.findViewById<TextView>(R.id.next).performClick()
        val categories = { activity.findViewById<ListView>(R.id.categories_list) }
        // A count of 0 covers both a missing list and an empty adapter, so the wait ends only once
        // categories have arrived.
        waitFor { (categories()?.adapter?.count ?: 0) > 0 }
        assertEquals("Animals", (categories().adapter as CategoryListAdapter).getItem(0).title)
        activity.findViewById<Button>(R.id.publish).performClick() // no category chosen yet: nothing is sent
        // Position 0 with that row's own id selects the first category, Animals, which the post is
        // later expected to carry.
        categories().performItemClick(null, 0, categories().adapter.getItemId(0))
        activity.findViewById<Button>(R.id.publish).performClick()

        var next: Intent? = null
        // nextStartedActivity removes the intent it returns, so the first non-null one is held in
        // next rather than read again on later polls.
        waitFor { next = next ?: shadowOf(activity).nextStartedActivity; next != null }
        assertEquals(MainActivity::class.java.name, next!!.component!!.className)
        assertEquals(DISCOVERY_FRAGMENT, next!!.getStringExtra(FRAGMENT_INTENT_KEY))
        assertTrue(activity.isFinishing)
        // single() fails unless there is exactly one post, so a publish that had also fired on the
        // first tap would show up here.
        val post = me.api.getUserPostsById(me.user.id).blockingFirst().single()
        assertEquals("red apple", post.search_result)
        assertEquals("Found on my desk", post.content)
        assertEquals("Animals", post.category)
        assertEquals(imageUrl, post.image_url)
    }

    @Test
    fun aGeocodedPlaceSavedAgainUnchangedKeepsItsCoordinates() {
        // The user is signed in only for its effect on the session; the test never reads it back.
        SignedInUser("place")
        val imageUrl = LocalServers.url("images.example/red-apple.png")
        val recognition = ImageRecognitionResponse("tok-place", 0, "completed", imageUrl, "red apple", null)
        val intent = Intent(RuntimeEnvironment.getApplication(), SharePostActivity::class.java)
            .putExtra("recognition_intent", recognition).putExtra("picture", null as File?).putExtra("image_url", imageUrl)
        val activity = Robolectric.buildActivity(SharePostActivity::class.java, intent).setup().get()
        // This is the activity's own instance, the one the location screen is expected to read and
        // write.
        val shared = ViewModelProviders.of(activity).get(SharePostViewModel::class.java)
        // Seeded as though the place had already been found, before the location screen opens.
        shared.postCustomLocation.value = CustomLocation(48.8566, 2.3522, "Cafe", "1 Rue de Rivoli, Paris", "")

        activity.findViewById<TextView>(R.id.location).performClick()
        // The location screen counts as shown once its save view appears in the hierarchy.
        waitFor { activity.findViewById<View>(R.id.save) != null }
        assertEquals("1 Rue de Rivoli, Paris", activity.findViewById<TextView>(R.id.address).text.toString())
        activity.findViewById<View>(R.id.save).performClick()
        // Once save is gone, the location screen has closed and the view model holds whatever it
        // saved.
        waitFor { activity.findViewById<View>(R.id.save) == null }
        // The comparison is against a new object with the seeded values, not against the seeded
        // instance itself.
        assertEquals(CustomLocation(48.8566, 2.3522, "Cafe", "1 Rue de Rivoli, Paris", ""), shared.postCustomLocation.value)
    }
}
