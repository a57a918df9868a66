package com.evmeria.camfind.ui.discovery

import android.content.Intent
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.evmeria.camfind.R
import com.evmeria.camfind.ui.SignedInUser
import com.evmeria.camfind.ui.SignedInUser.Companion.texts
import com.evmeria.camfind.ui.SignedInUser.Companion.waitFor
import com.evmeria.camfind.ui.main.DISCOVERY_FRAGMENT
import com.evmeria.camfind.ui.main.FRAGMENT_INTENT_KEY
import com.evmeria.camfind.ui.main.MainActivity
import com.google.android.material.bottomnavigation.BottomNavigationView
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

/**
 * The Discover tab of a signed-in user opens on "My feed": the posts of the categories the user
 * chose as interests, not those of the others.
 */
@RunWith(RobolectricTestRunner::class)
class DiscoveryFeedTest {

    @Test
    fun myFeedShowsThePostsOfTheUsersInterests() {
        val author = SignedInUser("author")
        author.post("brown bread", categoryId = 8)
        author.post("black phone", categoryId = 18)
        val me = SignedInUser("reader")
        me.api.putListUserInterests(listOf(8)).blockingFirst()

        val intent = Intent(RuntimeEnvironment.getApplication(), MainActivity::class.java).putExtra(FRAGMENT_INTENT_KEY, DISCOVERY_FRAGMENT)
        val main = Robolectric.buildActivity(MainActivity::class.java, intent).setup().get()

        assertEquals(R.id.action_discover, main.findViewById<BottomNavigationView>(R.id.bottom_navigation).selectedItemId)
        waitFor { main.findViewById<TextView>(R.id.title)?.text == "My feed" }
        // The feed's list is looked up each time: the discovery graph replaces its first feed screen.
        val feed = { texts(main.findViewById<RecyclerView>(R.id.recyclerView)) }
        waitFor { feed().any { it.contains("brown bread") } }
        assertFalse(feed().any { it.contains("black phone") })
        assertTrue(feed().any { it.contains(author.user.username) })
    }
}
