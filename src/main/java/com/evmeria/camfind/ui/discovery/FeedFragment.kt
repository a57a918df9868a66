/*
 * Shows one category's discovery feed in a vertical list, loading further pages as the user nears
 * the end and routing item actions to other screens. The view model is created in
 * onActivityCreated from the category id in the arguments. The adapter is attached there with the
 * list callback, so the listeners set in onViewCreated use the view model only after it exists.
 * The adapter reports an operation name that selects comments, share, loading, bookmark or profile
 * handling. A bookmarked post reveals a move-to-collection banner, which a shared handler hides
 * after a delay unless the user taps it first.
 */
package com.evmeria.camfind.ui.discovery

import android.content.Intent
import android.os.Bundle
import android.os.Handler
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.core.os.bundleOf
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProviders
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.evmeria.camfind.R
import com.evmeria.camfind.databinding.FragmentFeedBinding
import com.evmeria.camfind.injection.ViewModelFeedFactory
import com.evmeria.camfind.model.CamFindDiscoveryPost
import com.evmeria.camfind.model.CamFindPost
import com.evmeria.camfind.ui.bookmarks.MoveToCollectionDialogFragment
import com.evmeria.camfind.ui.postactivity.CommentPostActivity
import com.evmeria.camfind.ui.postactivity.PostActivity
import com.evmeria.camfind.ui.users.ProfilePageActivity
import com.evmeria.camfind.utils.ApiCallBack
import com.evmeria.camfind.utils.ListCallback
import com.evmeria.camfind.utils.ShareUtil
import com.evmeria.camfind.utils.SnackBarHelper
import com.evmeria.camfind.utils.animateHideToTop
import com.evmeria.camfind.utils.animateShowFromTop
import com.evmeria.camfind.utils.extension.OnItemClickListener
import com.evmeria.camfind.utils.extension.addOnItemClickListener
import retrofit2.Response

class FeedFragment : Fragment() {

    companion object {
        /**
         * Stores the id under the same key DiscoveryFragment uses when navigating;
         * onActivityCreated reads it back.
         */
        fun newInstance(categoryId: Int) = FeedFragment().apply {
            arguments = bundleOf("category_id" to categoryId)
        }
    }

    private lateinit var binding: FragmentFeedBinding
    private lateinit var viewModel: FeedViewModel

    /**
     * Schedules and cancels the delayed banner hide, so a newer bookmark action can reset the
     * timer.
     */
    private val handler = Handler()

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        val binding = DataBindingUtil.inflate<FragmentFeedBinding>(
                inflater, R.layout.fragment_feed, container,
                false)
        this.binding = binding

        return binding.root
    }


    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        requireView().findViewById<RecyclerView>(R.id.recyclerView).layoutManager = LinearLayoutManager(context, RecyclerView.VERTICAL, false)

        requireView().findViewById<RecyclerView>(R.id.recyclerView).addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                super.onScrolled(recyclerView, dx, dy)
                val mLayoutManager = recyclerView.layoutManager as LinearLayoutManager?
                val totalItemCount = mLayoutManager!!.itemCount
                val lastVisibleItem = mLayoutManager.findLastVisibleItemPosition()
                // Load the next page when the second to last item becomes visible
                if (lastVisibleItem == totalItemCount - 2) {
                    // A null flag counts as busy, so nothing loads until it is false. Setting it
                    // true right after the request stops further scroll events from asking for the
                    // same page.
                    if (viewModel.isLoading.value == false) {
                        viewModel.getDiscoveryFeedByCategory(viewModel.pageNumber)
                        viewModel.isLoading.value = true
                    }
                }
            }
        })
        requireView().findViewById<RecyclerView>(R.id.recyclerView).addOnItemClickListener(object : OnItemClickListener {
            override fun onItemClicked(position: Int, view: View) {
                // Disabling the row for 700 ms keeps repeated taps from opening the post screen
                // more than once.
                view.postDelayed({
                    view.isEnabled = true
                }, 700L)
                view.isEnabled = false
                val postActivity = Intent(context, PostActivity::class.java)
                postActivity.putExtra("postId", viewModel.feedAdapter.getItemAt(position).id)
                startActivity(postActivity)
            }
        })

        requireView().findViewById<TextView>(R.id.move_to_collection).setOnClickListener {
            // Hiding the banner and cancelling its pending hide stop a second hide animation from
            // running while the dialog opens.
            requireView().findViewById<View>(R.id.move_to_collection).animateHideToTop()

            handler.removeCallbacks(hideMoveToCollectionRunnable)

            // currentPost is assigned only in the bookmark branch, just before the banner is
            // shown, so this is the post last bookmarked.
            val dialogFragment = MoveToCollectionDialogFragment.newInstance(viewModel.currentPost.image_url, arrayListOf(viewModel.currentPost.id.toString()))
            dialogFragment.show(this@FeedFragment.activity?.supportFragmentManager, "move_to_dialog")
        }
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        // Null when no arguments exist; if the bundle lacks the key, getInt yields 0.
        val categoryId = arguments?.getInt("category_id")
        val factory = ViewModelFeedFactory(categoryId)
        viewModel = ViewModelProviders.of(this, factory).get(FeedViewModel::class.java)
        binding.viewModel = viewModel
        binding.lifecycleOwner = this

        // The adapter reports taps on comments, share, bookmark and profile through listCallback,
        // so the view model must already exist here.
        viewModel.feedAdapter = DiscoveryFeedAdapter(this, listCallback, viewModel.catId)
    }

    private val commentsCallback = object : ApiCallBack<CamFindPost>() {
        override fun onResponse(response: Response<CamFindPost>) {
            if (response.isSuccessful) {
                val i = Intent(context, CommentPostActivity::class.java)
                i.putExtra("post", response.body())
                startActivity(i)
            } else {
                // An unsuccessful response shows the same offline message as a network failure.
                SnackBarHelper.show(binding.root, getString(R.string.text_the_Internet_connection_appear_to_be_offline))
            }
        }

        override fun onFailure(t: Throwable) {
            SnackBarHelper.show(binding.root, getString(R.string.text_the_Internet_connection_appear_to_be_offline))
        }
    }

    private val listCallback = object : ListCallback<CamFindDiscoveryPost> {
        override fun onItemClick(item: CamFindDiscoveryPost, position: Int, operation: String) {
            when (operation) {
                "COMMENTS" -> {
                    viewModel.getPublicPostById(item.id, commentsCallback)
                }
                "SHARE" -> {
                    // A missing search result is shared as empty text together with the post id.
                    binding.root.context.startActivity(ShareUtil.getSharingPostIntent(if (item.search_result == null) "" else item.search_result!!, item.id))
                }
                "LOADING" -> {
                    viewModel.isLoading.value = true
                }
                "BOOKMARK" -> {
                    // The loading flag is reset first, then any visible banner is hidden and its
                    // pending hide cancelled, so a new timer starts fresh.
                    viewModel.isLoading.value = false

                    view?.findViewById<View>(R.id.move_to_collection)?.animateHideToTop()

                    handler.removeCallbacks(hideMoveToCollectionRunnable)


                    // Only a post that is now bookmarked brings the banner back, for 4000 ms;
                    // unbookmarking leaves it hidden.
                    if (item.is_post_bookmarked) {
                        viewModel.currentPost = item
                        view?.findViewById<View>(R.id.move_to_collection)?.animateShowFromTop()

                        handler.postDelayed(hideMoveToCollectionRunnable, 4000L)
                    }
                }

                "PROFILE" -> {
                    val intent = Intent(activity!!, ProfilePageActivity::class.java)
                    intent.putExtra("user_id", item.user_id)
                    startActivity(intent)
                }
            }
        }
    }

    private val hideMoveToCollectionRunnable = Runnable {
        // Does nothing once the fragment has lost its activity or view, because both lookups are
        // null-safe.
        activity?.runOnUiThread {
            view?.findViewById<View>(R.id.move_to_collection)?.animateHideToTop()
        }
    }
}

/**
 * Matches the literal key used in newInstance and by DiscoveryFragment for navigation arguments.
 */
const val CATEGORY_ID = "category_id"
