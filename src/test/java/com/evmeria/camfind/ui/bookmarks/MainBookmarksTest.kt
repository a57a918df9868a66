package com.evmeria.camfind.ui.bookmarks

import android.view.View
import android.widget.EditText
import android.widget.TextView
import androidx.lifecycle.ViewModelProviders
import androidx.navigation.fragment.NavHostFragment
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager.widget.ViewPager
import com.evmeria.camfind.R
import com.evmeria.camfind.ui.ProfileJobsSupport.views
import com.evmeria.camfind.ui.SignedInUser
import com.evmeria.camfind.ui.SignedInUser.Companion.texts
import com.evmeria.camfind.ui.SignedInUser.Companion.waitFor
import com.evmeria.camfind.ui.main.MainActivity
import com.evmeria.camfind.ui.profile.MainProfileFragment
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

/**
 * The profile's bookmarks: a bookmarked post is listed under "all"; on the collections tab a new
 * collection is named and saved, and it is listed there and kept by the server; Back closes it
 * once opened. The move dialog tells of a collection the server refuses.
 */
@RunWith(RobolectricTestRunner::class)
class MainBookmarksTest {

    /** A signed-in user who has bookmarked one post of another user's for each of [results]. */
    private fun collectorOf(vararg results: String): SignedInUser {
        val author = SignedInUser("maker")
        val posts = results.map { author.post(it) }
        val me = SignedInUser("collector")
        posts.forEach { me.api.postBookmark(me.user.id, it).blockingFirst() }
        return me
    }

    /** The main screen on the profile's bookmarks, once its list is shown. */
    private fun openBookmarks(): MainActivity {
        val main = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        main.findViewById<View>(R.id.action_profile).performClick()
        waitFor { main.findViewById<View>(R.id.user_bookmarks) != null }
        main.findViewById<View>(R.id.user_bookmarks).performClick()
        waitFor { main.findViewById<View>(R.id.bookmark_list) != null }
        return main
    }

    @Test
    fun bookmarkIsListedAndACollectionIsCreated() {
        val me = collectorOf("purple grape")

        val main = openBookmarks()
        waitFor { main.findViewById<RecyclerView>(R.id.bookmark_list).adapter?.itemCount == 1 }

        main.findViewById<ViewPager>(R.id.view_pager_scoops).currentItem = 1
        waitFor { main.findViewById<View>(R.id.collection_list) != null }
        main.findViewById<View>(R.id.action_button).performClick()
        waitFor { main.findViewById<View>(R.id.collection_name) != null }
        main.findViewById<TextView>(R.id.collection_name).text = "Fruit"
        main.findViewById<View>(R.id.action_button).performClick()

        waitFor { me.api.getAllBookmarksCollections().blockingFirst().any { it.title == "Fruit" } }
        waitFor { texts(main.findViewById<RecyclerView>(R.id.collection_list)).contains("Fruit") }
        assertEquals(listOf("purple grape"), me.api.getAllBookmarks(page = 1).blockingFirst().map { it.post?.search_result })

        // An open collection is closed by Back, which stays on the profile tab.
        val list = main.findViewById<RecyclerView>(R.id.collection_list)
        (0 until list.childCount).map { list.getChildAt(it) }.first { texts(it).contains("Fruit") }.performClick()
        val fragment = ((main.supportFragmentManager.findFragmentById(R.id.content_frame) as MainProfileFragment)
            .childFragmentManager.findFragmentById(R.id.profile_nav_host) as NavHostFragment).childFragmentManager.primaryNavigationFragment as MainBookmarksFragment
        waitFor { fragment.viewModel.fragmentBookmarkState.value == MainBookmarkFragmentState.BOOKMARK_COLLECTION_STATE }
        main.onBackPressed()
        waitFor { fragment.viewModel.fragmentBookmarkState.value == MainBookmarkFragmentState.COLLECTION_SELECT_STATE }
        assertTrue(main.supportFragmentManager.findFragmentById(R.id.content_frame) is MainProfileFragment)

        // Deleted elsewhere and opened again, the collection fails to load and its loading ends.
        me.api.deleteCollection(collectionId = me.api.getAllBookmarksCollections().blockingFirst().single().id).blockingFirst()
        (0 until list.childCount).map { list.getChildAt(it) }.first { texts(it).contains("Fruit") }.performClick()
        waitFor { fragment.viewModel.fragmentBookmarkState.value == MainBookmarkFragmentState.BOOKMARK_COLLECTION_STATE }
        waitFor { fragment.bookmarksFragment.isAdded && ViewModelProviders.of(fragment.bookmarksFragment).get(BookmarksFragmentViewModel::class.java).isLoading.value == false }
    }

    @Test
    fun theMoveDialogTellsOfACollectionTheServerRefuses() {
        val me = collectorOf("blue plum")
        val gone = me.api.createCollection(collectionTitle = "Gone").blockingFirst()

        val main = openBookmarks()
        waitFor { main.findViewById<RecyclerView>(R.id.bookmark_list)?.childCount == 1 }
        main.findViewById<View>(R.id.action_button).performClick()
        main.findViewById<RecyclerView>(R.id.bookmark_list).getChildAt(0).performClick()
        main.findViewById<View>(R.id.move_bookmark_button).performClick()
        val dialog = { main.supportFragmentManager.findFragmentByTag("move_to_dialog")?.view }
        waitFor { dialog()?.findViewById<RecyclerView>(R.id.collection_list)?.childCount == 1 }
        val error = dialog()!!.findViewById<TextView>(R.id.error)

        // A collection deleted elsewhere takes no bookmark, and the dialog says so.
        me.api.deleteCollection(collectionId = gone.id).blockingFirst()
        dialog()!!.findViewById<RecyclerView>(R.id.collection_list).getChildAt(0).performClick()
        waitFor { error.text.toString() == main.getString(R.string.stage_error) }

        // A blank name is refused by the server when the new collection is made.
        error.text = ""
        dialog()!!.findViewById<View>(R.id.new_collection).performClick()
        views(dialog()!!).filterIsInstance<EditText>().single { it.id == R.id.collection_name }.setText("   ")
        dialog()!!.findViewById<View>(R.id.save_button).performClick()
        waitFor { error.text.toString() == main.getString(R.string.stage_error) }
        assertEquals(emptyList<Any>(), me.api.getAllBookmarksCollections().blockingFirst())
    }

    @Test
    fun aRowTappedAfterADeleteInSelectionModeIsTheOneSelected() {
        collectorOf("green pear", "yellow lemon", "red cherry")

        val main = openBookmarks()
        val list = main.findViewById<RecyclerView>(R.id.bookmark_list)
        waitFor { list.adapter?.itemCount == 3 }

        // In selection mode the first row's bookmark is removed, then the row that moved up is tapped.
        main.findViewById<View>(R.id.action_button).performClick()
        list.findViewHolderForAdapterPosition(0)!!.itemView.findViewById<View>(R.id.bookmarkButton).performClick()
        waitFor { list.adapter?.itemCount == 2 && list.childCount == 2 }
        list.findViewHolderForAdapterPosition(0)!!.itemView.performClick()
        val adapter = list.adapter as BookmarksListAdapter
        val selected = adapter.selectedArray.value!!.let { flags -> (0 until flags.size()).filter { flags.valueAt(it) }.map { flags.keyAt(it) } }
        assertEquals(listOf(adapter.getItemByPosition(0).post?.search_result), selected.map { adapter.getItemByPosition(it).post?.search_result })
    }
}
