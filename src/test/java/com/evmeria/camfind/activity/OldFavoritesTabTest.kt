package com.evmeria.camfind.activity

import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.evmeria.camfind.R
import com.evmeria.camfind.constants.Constants
import com.evmeria.camfind.provider.favorite.FavoriteProviderHelper
import com.evmeria.camfind.provider.stream.StreamModel
import com.evmeria.camfind.provider.stream.StreamProviderHelper
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

/**
 * The favourites tab of the older version's main screen: the photos starred on the stream are
 * listed there, and the selected ones removed.
 */
@RunWith(RobolectricTestRunner::class)
class OldFavoritesTabTest {

    private val context = RuntimeEnvironment.getApplication()
    @get:Rule
    val screens = OldScreens(context)

    /** What the stream's star keeps of a public photo. */
    private fun star(token: String, name: String) {
        val stream = StreamModel()
        stream.setId(token)
        stream.setName(name)
        stream.setUrl("//127.0.0.1/api.cloudsight.ai/api/images/$token.jpg")
        FavoriteProviderHelper.addFavorite(context, token)
        StreamProviderHelper.addFavorite(context, stream)
    }

    @Test
    fun favoritesTabListsTheStarredImagesAndRemovesTheSelectedOne() {
        star("tok-red-circle", "red circle")
        star("tok-blue-circle", "blue circle")
        val main = screens.mainScreen().get()

        screens.selectTab(main, Constants.TAB_ID_FAVORITES)
        val grid = main.findViewById<RecyclerView>(R.id.stream_list)
        screens.await { grid.getChildAt(1) }!!
        assertEquals(2, grid.adapter!!.itemCount)

        // "Select", a tap on the newest favourite, the trash and "Delete 1 Favorite".
        (main.findViewById<ViewGroup>(R.id.actionbar_right_frame)).getChildAt(0).performClick()
        grid.getChildAt(0).performClick()
        main.findViewById<View>(R.id.iv_trash).performClick()
        main.findViewById<View>(R.id.txtDelete).performClick()
        screens.idle()

        assertEquals(1, grid.adapter!!.itemCount)
        assertEquals(listOf("red circle"), StreamProviderHelper.getAllFavorites(context).map { it.name })
        assertEquals(listOf("tok-red-circle"), FavoriteProviderHelper.getAllFavorites(context))
    }
}
