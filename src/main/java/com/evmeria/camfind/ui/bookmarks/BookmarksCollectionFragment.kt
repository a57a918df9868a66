/*
 * Shows the bookmark collections as a two-column grid whose items and click handling come from a
 * view model shared with the parent fragment. The layout is inflated with data binding in
 * onCreateView, the view model is attached in onActivityCreated, and each onResume asks it to
 * reload the list. onActivityCreated must run before refreshList, because viewModel is lateinit
 * and is only set there. A tap maps the grid position to an adapter item and reports that item to
 * the view model.
 */
package com.evmeria.camfind.ui.bookmarks

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProviders
import androidx.recyclerview.widget.GridLayoutManager
import com.evmeria.camfind.R
import com.evmeria.camfind.databinding.FragmentBookmarksCollectionsBinding
import com.evmeria.camfind.model.BookmarksCollection
import com.evmeria.camfind.utils.extension.OnItemClickListener
import com.evmeria.camfind.utils.extension.addOnItemClickListener
import kotlinx.android.synthetic.main.fragment_bookmarks_collections.*

class BookmarksCollectionFragment : Fragment() {

    private lateinit var binding: FragmentBookmarksCollectionsBinding

    private lateinit var viewModel: BookmarksCollectionFragmentViewModel

    // Read lazily from the arguments that newInstance stores under COLLECTION; the cast throws if
    // the fragment was created without them.
    private val bookmarksCollection: BookmarksCollection by lazy {
        arguments?.getParcelable<BookmarksCollection>(COLLECTION) as BookmarksCollection
    }

    companion object {

        private const val COLLECTION = "collection"

        fun newInstance(collection: BookmarksCollection): BookmarksCollectionFragment {
            val fragment = BookmarksCollectionFragment()
            val args = Bundle()
            args.putParcelable(COLLECTION, collection)
            fragment.arguments = args
            return fragment
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val binding = DataBindingUtil
                .inflate<FragmentBookmarksCollectionsBinding>(inflater, R.layout.fragment_bookmarks_collections, container, false)

        this.binding = binding

        return binding.root
    }

    override fun onResume() {
        super.onResume()
        refreshList()
    }

    fun refreshList() {
        viewModel.getCollectionList()
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        // Scoped to the parent fragment, so sibling fragments under the same parent see the same
        // adapters and LiveData; the !! requires this fragment to be nested inside another
        // fragment.
        viewModel = ViewModelProviders.of(this.parentFragment!!).get(BookmarksCollectionFragmentViewModel::class.java)
        binding.viewModel = viewModel
        binding.lifecycleOwner = this

        collection_list.layoutManager = GridLayoutManager(context, 2)

        collection_list.addOnItemClickListener(object : OnItemClickListener {
            override fun onItemClicked(position: Int, view: View) = viewModel.onCollectionClick(viewModel.bookmarkCollectionAdapter.getItemByPosition(position))
        })
    }
}
