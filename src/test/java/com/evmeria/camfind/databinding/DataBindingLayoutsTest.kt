package com.evmeria.camfind.databinding

import android.os.Looper
import android.view.LayoutInflater
import android.view.View
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.ViewModelProviders
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.evmeria.camfind.R
import com.evmeria.camfind.model.SearchHistory
import com.evmeria.camfind.ui.bookmarks.BookmarksCollectionFragmentViewModel
import com.evmeria.camfind.ui.profile.settings.SearchHistoryAdapter
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertSame
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import java.time.Duration

/**
 * Layouts inflated through DataBindingUtil as their screens inflate them: the app's mapper finds
 * each binding by its root tag and the bound values reach the views.
 */
@RunWith(RobolectricTestRunner::class)
class DataBindingLayoutsTest {

    private val activity = Robolectric.buildActivity(AppCompatActivity::class.java)
        .apply { get().setTheme(R.style.AppTheme_NoActionBar) }.setup().get()

    /** Bindings rebind on the next frame (Choreographer), as on a device. */
    private fun nextFrame() = shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50))

    /** activity_main binds no variable: its fields are the views with their ids, as MainActivity sets it. */
    @Test
    fun plainLayoutMapsItsViews() {
        val binding = DataBindingUtil.setContentView<ActivityMainBinding>(activity, R.layout.activity_main)

        assertSame(activity.findViewById<View>(R.id.bottom_navigation), binding.bottomNavigation)
        assertSame(binding.root, DataBindingUtil.findBinding<ActivityMainBinding>(binding.bottomNavigation)?.root)
    }

    /** item_search_history reads its row model's title in executeBindings, bound by SearchHistoryAdapter. */
    @Test
    fun boundVariableReachesItsView() {
        val adapter = SearchHistoryAdapter()
        val list = RecyclerView(activity).apply { layoutManager = LinearLayoutManager(activity); this.adapter = adapter }
        activity.setContentView(list)
        adapter.updateList(listOf(SearchHistory("1", "red mug", null, 0L)))
        list.measure(0, 0); list.layout(0, 0, 480, 800)
        nextFrame()

        val row = DataBindingUtil.getBinding<ItemSearchHistoryBinding>(list.getChildAt(0))!!
        assertEquals("red mug", row.text.text.toString())
    }

    /**
     * dialog_fragment_move_to_collection includes the chooser and the new-collection layouts;
     * bound as MoveToCollectionDialogFragment binds them, the view model's values reach the views
     * of both includes, and a later LiveData change swaps which include shows.
     */
    @Test
    fun includedLayoutsGetTheirBoundValues() {
        val binding = DataBindingUtil.inflate<DialogFragmentMoveToCollectionBinding>(
            LayoutInflater.from(activity), R.layout.dialog_fragment_move_to_collection, null, false)
        activity.setContentView(binding.root) // shown, as the dialog shows it
        val viewModel = ViewModelProviders.of(activity).get(BookmarksCollectionFragmentViewModel::class.java)
        viewModel.emptyVisible.value = true
        viewModel.isClickable.value = false
        binding.lifecycleOwner = activity
        binding.viewModel = viewModel
        binding.collectionContainer.viewModel = viewModel
        binding.createNewCollection.viewModel = viewModel
        binding.executePendingBindings()

        assertEquals(View.VISIBLE, binding.collectionContainer.root.visibility)
        assertEquals(View.GONE, binding.createNewCollection.root.visibility)
        assertEquals(View.VISIBLE, binding.collectionContainer.collectionEmpty.visibility)
        assertEquals(View.GONE, binding.collectionContainer.collectionList.visibility)
        assertSame(viewModel.selectFolderAdapter, binding.collectionContainer.collectionList.adapter)
        assertFalse(binding.collectionContainer.newCollection.isEnabled)

        viewModel.showCreateFolderLayout.value = true
        nextFrame()

        assertEquals(View.GONE, binding.collectionContainer.root.visibility)
        assertEquals(View.VISIBLE, binding.createNewCollection.root.visibility)
    }
}
