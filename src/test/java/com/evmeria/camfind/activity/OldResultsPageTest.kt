package com.evmeria.camfind.activity

import android.content.Intent
import android.view.View
import android.view.ViewGroup
import android.widget.ListView
import android.widget.TextView
import android.widget.VideoView
import androidx.recyclerview.widget.RecyclerView
import com.evmeria.camfind.R
import com.evmeria.camfind.activity.moviesearch.MoviePlayingActivity
import com.evmeria.camfind.activity.search.SearchListsActivity
import com.evmeria.camfind.activity.shoppingsearch.ShoppingResultActivity
import com.evmeria.camfind.constants.Constants
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/**
 * The older version's results page for a keyword (SearchListsActivity) against the local
 * stand-ins of the services it searches: its shopping and movie rows and the screens they open.
 */
@RunWith(RobolectricTestRunner::class)
class OldResultsPageTest {

    private val context = RuntimeEnvironment.getApplication()
    @get:Rule
    val screens = OldScreens(context)

    private fun resultsPage(keyword: String): SearchListsActivity =
        Robolectric.buildActivity(SearchListsActivity::class.java,
            Intent(context, SearchListsActivity::class.java).putExtra(Constants.BUNDLE_SEARCHTEXT, keyword)).setup().get()

    private fun list(page: SearchListsActivity) =
        page.window.decorView.findViewById<ViewGroup>(android.R.id.content).getChildAt(0) as RecyclerView

    /** The page's row that shows the view of that id (the row's kind). */
    private fun row(page: SearchListsActivity, id: Int): View? {
        val list = list(page)
        return (0 until list.childCount).map { list.getChildAt(it) }.firstOrNull { it.findViewById<View>(id) != null }
    }

    @Test
    fun shoppingRowSumsUpTheShopItemsAndOpensTheirList() {
        val page = resultsPage("mug")

        val shop = screens.await { row(page, R.id.txtMinMaxPriceText)?.takeIf { it.findViewById<View>(R.id.ivStar1) == null } }!!
        assertEquals("Ceramic Coffee Mug", shop.findViewById<TextView>(R.id.txtShopItemName).text.toString())
        assertEquals("2 related items", shop.findViewById<TextView>(R.id.txtrelatedItem).text.toString())
        shop.findViewById<View>(R.id.baseLayout).performClick()

        val opened = shadowOf(page).nextStartedActivity
        assertEquals(ShoppingResultActivity::class.java.name, opened.component!!.className)
        val shopping = Robolectric.buildActivity(ShoppingResultActivity::class.java, opened).setup().get()
        val list = shopping.findViewById<ListView>(R.id.listview)
        assertEquals(2, screens.await { list.adapter?.count?.takeIf { it > 0 } })
        // Priced in the currency of the kept locale's country (en_US by default).
        assertEquals("$12.50", list.getChildAt(0).findViewById<TextView>(R.id.txtPriceText).text.toString())
    }

    @Test
    fun tappedMovieOfEachKeywordPlaysItsOwnTrailer() {
        // The results page is reached from the main screen, which sets up the analytics the rows report to.
        screens.mainScreen()
        for ((keyword, trailer) in listOf("apple" to "sample-trailer-101", "mug" to "sample-trailer-102")) {
            val page = resultsPage(keyword)
            // The movies come last, below the screen.
            val movie = screens.await { list(page).scrollToPosition(list(page).adapter!!.itemCount - 1); row(page, R.id.ivStar1) }!!
            movie.findViewById<View>(R.id.baseLayout).performClick()

            val opened = shadowOf(page).nextStartedActivity
            assertEquals(MoviePlayingActivity::class.java.name, opened.component!!.className)
            val player = Robolectric.buildActivity(MoviePlayingActivity::class.java, opened).setup().get()
            val video = player.window.decorView.findViewById<ViewGroup>(android.R.id.content).getChildAt(0) as VideoView
            val playing = screens.await { shadowOf(video).videoURIString }!!
            assertTrue(playing, playing.endsWith("/trailers.example/${trailer}_480p.mov"))
            assertTrue(!player.isFinishing)
        }
    }
}
