/*
 * Shows a two-column grid of bookmarks, either those of one collection or all bookmarks, and lets
 * the user select items and move them to another collection. Setup follows the fragment lifecycle:
 * onCreateView inflates the binding and gets the view model, onViewCreated starts the first load,
 * and onActivityCreated installs the adapter, layout manager and listeners. Selected items are
 * found through the view model's selectedArray, a sparse map from adapter position to a Boolean,
 * and mapped to bookmarks through the adapter. The callbacks onMoveFinish, onDelete and
 * onItemClick are assigned by the host.
 */
package com.evmeria.camfind.ui.bookmarks

import android.os.Bundle
import android.util.SparseArray
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import android.widget.Toast
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.Fragment
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProviders
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.evmeria.camfind.R
import com.evmeria.camfind.databinding.FragmentBookmarksBinding
import com.evmeria.camfind.model.Bookmark
import com.evmeria.camfind.model.BookmarksCollection
import com.evmeria.camfind.utils.extension.default

class BookmarksFragment : Fragment() {

    private lateinit var binding: FragmentBookmarksBinding
    private lateinit var viewModel: BookmarksFragmentViewModel

    /**
     * Read once, on first access, from the arguments set by newInstance; null when there are no
     * arguments or no collection was stored.
     */
    private val bookmarksCollection: BookmarksCollection? by lazy { arguments?.getParcelable<BookmarksCollection>(COLLECTION) }
    /**
     * Null only when arguments is null; with arguments present but the key absent, getBoolean
     * yields false.
     */
    private val selectedState: Boolean? by lazy { arguments?.getBoolean(SELECTED_STATE) }
    var onMoveFinish: () -> Unit = {}
    /**
     * Passed to setAdapter in onActivityCreated as its value at that moment, so it must be
     * assigned before then; later reassignment does not reach the adapter.
     */
    var onDelete: (() -> Unit)? = null
    var onItemClick: ((Bookmark) -> Unit)? = null

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_bookmarks, container, false)
        viewModel = ViewModelProviders.of(this).get(BookmarksFragmentViewModel::class.java)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The first page is requested here, before onActivityCreated hands the adapter to the view
        // model.
        getBookmarkList()
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        // Changes the view model's add-to-collection mode only when arguments exist.
        this.updateSelectionMode()
        binding.viewModel = viewModel
        val listener = this
        viewModel.setAdapter(
            BookmarksListAdapter(
                mLifecycleOwner = listener,
                selectionMode = viewModel.selectionMode,
                selectedArray = MutableLiveData<SparseArray<Boolean>>()
                    .default(SparseArray())),
            onDelete,
            onItemClick
        )

        binding.lifecycleOwner = listener

        requireView()
            .findViewById<RecyclerView>(R.id.bookmark_list)
            .layoutManager = GridLayoutManager(context, 2)

        requireView()
            .findViewById<TextView>(R.id.move_bookmark_button)
            .setOnClickListener {
                showMoveToCollectionDialog()
            }

        // Loads the next page once the last item becomes visible
        requireView()
            .findViewById<RecyclerView>(R.id.bookmark_list)
            .addOnScrollListener(object : RecyclerView.OnScrollListener() {
                // itemCount is the adapter's total, not the visible count, so the check fires when
                // the last item is on screen; with 20 items, a last visible position of 19
                // triggers the next page.
                override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                    super.onScrolled(recyclerView, dx, dy)
                    if (!viewModel.isListEnded) {
                        val layoutManager =
                            requireView().findViewById<RecyclerView>(R.id.bookmark_list)
                                .layoutManager as GridLayoutManager
                        val visibleItemCount = layoutManager.itemCount
                        val lastVisibleItem = layoutManager.findLastVisibleItemPosition()
                        if (lastVisibleItem == visibleItemCount - 1) {
                            // A null loading value does not equal false, so no page is requested
                            // before loading state is set; lastVisibleItem >= 0 rules out an empty
                            // list, where both sides are -1.
                            if (viewModel.isLoading.value == false && lastVisibleItem >= 0) {
                                getBookmarkList()
                            }
                        }
                    }
                }
            })

        viewModel.isLoading.observe(listener, Observer {
            if (it == true) binding.loadingAnimation.visibility =
                View.VISIBLE
            else binding.loadingAnimation.visibility =
                View.GONE
        })
    }

    private fun updateSelectionMode() {
        selectedState?.let { viewModel.updateAddToCollectionMode(it) }
    }

    /**
     * Ids are turned back into Longs; a bookmark without a post gives the string "null", which
     * fails to parse and is dropped.
     */
    fun updateCollectionClick() {
        viewModel.updateCollection(
            bookmarksCollection?.id,
            getSelectedBookmarksIdList().mapNotNull { it.toLongOrNull() },
            onMoveFinish
        )
    }

    private fun showMoveToCollectionDialog() {
        val selectedBookmarksIdList = getSelectedBookmarksIdList()
        if (selectedBookmarksIdList.size > 0) {
            MoveToCollectionDialogFragment
                .newInstance(getSelectedBookmarksList()[0].post?.image_url, selectedBookmarksIdList, viewModel.bookmarkCollectionList)
                .apply{ this.onChooseResult = ({
                    onMoveFinish()
                }) }
                .show(activity?.supportFragmentManager, "move_to_dialog")
        }
        else
            Toast.makeText(context, "Select at least one item", Toast.LENGTH_SHORT).show()
    }


    /**
     * Only entries whose value is true count; positions explicitly marked false are skipped.
     */
    private fun getSelectedBookmarksList(): ArrayList<Bookmark> {
        val selectedArray = viewModel.selectedArray.value
        val selectedBookmarksList = ArrayList<Bookmark>()
        selectedArray?.let {
            for (i in 0 until it.size()) {
                val key = it.keyAt(i)
                if (it.valueAt(i))
                    selectedBookmarksList.add(viewModel.imageFolderAdapter.getItemByPosition(key))
            }
        }
        return selectedBookmarksList
    }

    private fun getSelectedBookmarksIdList(): ArrayList<String> {
        val selectedArray = viewModel.selectedArray.value
        val selectedBookmarksIdList = ArrayList<String>()
        selectedArray?.let {
            for (i in 0 until it.size()) {
                val key = it.keyAt(i)
                if (it.valueAt(i))
                    selectedBookmarksIdList.add(
                        viewModel.imageFolderAdapter.getItemByPosition(key)
                            .post?.id.toString()
                    )
            }
        }
        return selectedBookmarksIdList

    }
    companion object {
        private const val COLLECTION = "collection"
        private const val SELECTED_STATE = "selected_state"
        fun newInstance(collection: BookmarksCollection?, selectedState: Boolean = false): BookmarksFragment {
            return BookmarksFragment().apply {
                arguments = Bundle().apply {
                    putParcelable(COLLECTION, collection)
                    putBoolean(SELECTED_STATE, selectedState)
                }
            }
        }
    }

    fun getBookmarkList() {
        // A null selectedState fails this test, so it takes the same path as selection mode: the
        // collection list plus all bookmarks are loaded instead of one collection.
        if (bookmarksCollection != null && selectedState == false)
            viewModel.getBookmarkList(bookmarksCollection!!.id)
        else {
            viewModel.getCollectionList()
            viewModel.getBookmarkList()
        }
    }

    fun updateSelectionMode(selectionMode: Boolean) {
        viewModel.updateSelectionMode(selectionMode)
    }

    fun notEmpty(): Boolean {
        // Throws if emptyVisible has no value yet, so this must not be called before the first
        // load has set it.
        return !viewModel.emptyVisible.value!!
    }

    fun selectAll() {
        // Marks every item as selected through the view model.
        viewModel.setSelectedArray(true)
    }

}
