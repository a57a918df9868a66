/*
 * Collects a collection name and, on save, either creates a bookmarks collection or renames an
 * existing one through the view model shared with the parent fragment, passing the saved name to
 * onResult. newInstance stores the mode flag and optional collection in the arguments, which are
 * read lazily. onCreateView, onViewCreated and onActivityCreated must all have run before
 * onSaveClick, since it needs both the view and the view model.
 */
package com.evmeria.camfind.ui.bookmarks

import android.os.Bundle
import android.os.Handler
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProviders
import com.evmeria.camfind.R
import com.evmeria.camfind.databinding.FragmentCollectionActionsBinding
import com.evmeria.camfind.model.BookmarksCollection
import com.evmeria.camfind.utils.animateHideToTop
import com.evmeria.camfind.utils.animateShowFromTop

class CollectionsActionsFragment : Fragment(), CollectionAction {

    /**
     * Handler() binds to the Looper of the thread that creates the fragment; it only schedules the
     * delayed hide of the error label.
     */
    private val handler = Handler()

    /**
     * Does nothing if the fragment is no longer attached to an activity when the delay runs out.
     */
    private val hideErrorRunnable = Runnable {
        activity?.runOnUiThread { binding.error.animateHideToTop() }
    }

    private lateinit var binding: FragmentCollectionActionsBinding

    /**
     * Null when the one-argument newInstance was used, because that variant stores no collection.
     */
    private val currentCollection: BookmarksCollection? by lazy {
        arguments?.getParcelable<BookmarksCollection>(CURRENT_COLLECTION)
    }

    /**
     * Throws only if the fragment has no arguments at all; a bundle without the flag yields false,
     * which means create mode.
     */
    private val changeName: Boolean by lazy {
        arguments?.getBoolean(CHANGE_NAME) ?: throw NullPointerException("null cannot be cast to non-null type kotlin.Boolean")
    }

    private lateinit var viewModel: MainBookmarksViewModel

    /**
     * Assigned by the host and forwarded to the view model, which calls it with the saved name
     * only after the request succeeds.
     */
    var onResult : ((String) -> Unit)? = null

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_collection_actions, container, false)
        return binding.root
    }

    private fun initiateViewModel() {
        // parentFragment!! throws unless this is a child fragment; scoping to the parent gives the
        // same instance that the parent and its other children use.
        viewModel = ViewModelProviders.of(parentFragment!!).get(MainBookmarksViewModel::class.java)
        binding.viewModel = viewModel
        binding.lifecycleOwner = this
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        if (changeName) {
            val collectionEditText: EditText = requireView().findViewById(R.id.collection_name)
            collectionEditText.setText(currentCollection?.title)
        }
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        // Runs after onViewCreated, so binding already exists when the view model is assigned to
        // it.
        initiateViewModel()
    }

    private fun hideErrorWithDelay() {
        // Removing first restarts the countdown: empty saves at 0 s and 3 s hide the error once,
        // at 7 s, not at 4 s.
        handler.removeCallbacks(hideErrorRunnable)
        handler.postDelayed(hideErrorRunnable, 4000)
    }

    override fun onSaveClick(state: MainBookmarkFragmentState) {
        val collectionEditText: EditText = requireView().findViewById(R.id.collection_name)
        val collectionName = collectionEditText.text.toString()
        // Only a completely empty field is rejected; any other text, spaces included, is sent to
        // the view model.
        if (collectionName == "") {
            val error = getString(R.string.collection_name_required)
            showError(error)
            hideErrorWithDelay()
        } else {
            if (changeName) {
                viewModel.updateCollectionName(currentCollection?.id, collectionName, onResult)
            }
            else {
                viewModel.createCollection(collectionName,onResult)
            }
        }
    }

    private fun showError(error: String) {
        binding.error.text = error
        binding.error.animateShowFromTop()
    }

    companion object {

        private const val CHANGE_NAME = "change_name"

        private const val CURRENT_COLLECTION = "collection"


        fun newInstance(state: MainBookmarkFragmentState, collection: BookmarksCollection?): CollectionsActionsFragment {
            return CollectionsActionsFragment().apply {
                arguments = Bundle().apply {
                    // True only for CHANGE_COLLECTION_NAME_STATE; every other state puts the
                    // fragment in create mode.
                    putBoolean(CHANGE_NAME, state == MainBookmarkFragmentState.CHANGE_COLLECTION_NAME_STATE)
                    putParcelable(CURRENT_COLLECTION, collection)
                }
            }
        }

        fun newInstance(state: MainBookmarkFragmentState): CollectionsActionsFragment {
            return CollectionsActionsFragment().apply {
                arguments = Bundle().apply {
                    putBoolean(
                        CHANGE_NAME,
                        state == MainBookmarkFragmentState.CHANGE_COLLECTION_NAME_STATE
                    )
                }
            }
        }
    }
}
