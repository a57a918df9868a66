package com.evmeria.camfind.ui.discovery

import android.content.Intent
import androidx.recyclerview.widget.RecyclerView
import com.evmeria.camfind.R
import com.evmeria.camfind.ui.SignedInUser
import com.evmeria.camfind.ui.SignedInUser.Companion.texts
import com.evmeria.camfind.ui.SignedInUser.Companion.waitFor
import org.junit.Assert.assertFalse
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import java.io.Serializable

/**
 * The questions of "My feed", opened as the feed's questions strip opens them ("more", with the
 * category as a Serializable extra): questions of the user's interests are listed, plain posts not.
 */
@RunWith(RobolectricTestRunner::class)
class QuestionsActivityTest {

    @Test
    fun myFeedQuestionsListOnlyQuestions() {
        val author = SignedInUser("curious")
        author.post("yellow lemon", categoryId = 8, content = "Is this lemon ripe?")
        author.post("white plate", categoryId = 8, content = "My new plate")
        val me = SignedInUser("helper")
        me.api.putListUserInterests(listOf(8)).blockingFirst()

        val intent = Intent(RuntimeEnvironment.getApplication(), QuestionsActivity::class.java).putExtra("category_id", 39 as Serializable?)
        val activity = Robolectric.buildActivity(QuestionsActivity::class.java, intent).setup().get()

        val list = activity.findViewById<RecyclerView>(R.id.recyclerView)
        waitFor { texts(list).any { it.contains("Is this lemon ripe?") } }
        assertFalse(texts(list).any { it.contains("white plate") })
    }
}
