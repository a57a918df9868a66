/*
 * Seeds two entries through the Room DAO and opens SearchHistoryActivity. It checks that the rows
 * show the stored titles in insertion order. It then calls the swipe handler's onSwiped on the
 * first row's holder directly, rather than performing a gesture. It waits until both the database
 * and the list have dropped that entry.
 */
package com.evmeria.camfind.ui.profile.settings

import android.widget.TextView
import androidx.recyclerview.widget.ItemTouchHelper
import androidx.recyclerview.widget.RecyclerView
import androidx.room.Room
import com.evmeria.camfind.R
import com.evmeria.camfind.model.SearchHistory
import com.evmeria.camfind.model.database.AppDatabase
import com.evmeria.camfind.ui.ProfileJobsSupport.waitFor
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

/** The search history screen lists the entries stored in Room and deletes a swiped one. */
@RunWith(RobolectricTestRunner::class)
class SearchHistoryActivityTest {

    @Test
    fun listsStoredSearchesAndDeletesASwipedOne() {
        // allowMainThreadQueries lets the DAO calls below run on the test thread.
        val dao = Room.databaseBuilder(RuntimeEnvironment.getApplication(), AppDatabase::class.java, "search_history")
            .allowMainThreadQueries().build().searchHistoryDao()
        // Clearing first makes the two inserts the only rows, whatever the database held, so the
        // count of 2 is exact.
        dao.deleteAll()
        dao.insertAll(SearchHistory("a", "red lamp", "http://127.0.0.1/lamp.png", 1L),
            SearchHistory("b", "blue mug", "http://127.0.0.1/mug.png", 2L))

        val activity = Robolectric.buildActivity(SearchHistoryActivity::class.java).setup().get()
        val list = activity.findViewById<RecyclerView>(R.id.search_history_recycler)
        waitFor { list.childCount == 2 }
        // Titles are read from each laid-out row's text view, so the order shown is the order the
        // entries were inserted.
        assertEquals(listOf("red lamp", "blue mug"),
            (0 until list.childCount).map { list.getChildAt(it).findViewById<TextView>(R.id.text).text.toString() })

        // The row's swipe goes to the screen's swipe handler.
        object : SearchHistorySwipeHandler(activity) {}.onSwiped(list.findViewHolderForAdapterPosition(0)!!, ItemTouchHelper.LEFT)
        // The wait needs both the stored and the shown count at 1, so it passes only when the
        // delete has reached both.
        waitFor { dao.getAllSearchHistory().size == 1 && list.childCount == 1 }

        assertEquals(listOf("blue mug"), dao.getAllSearchHistory().map { it.title })
        // The adapter's count is checked as well as childCount, which counts only views laid out
        // on screen.
        assertEquals(1, list.adapter!!.itemCount)
    }
}
