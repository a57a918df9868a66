/*
 * Shows a horizontal strip of posts related to the current recognition and lets the user open the
 * full list in RelatedPostsActivity. The host is found as the target fragment, then an ancestor
 * fragment, then the activity. It supplies either a recognition name, which the view model turns
 * into posts through network calls, or saved posts, which are converted here. The view model's
 * visibility LiveData drives both this view and the host's similar-posts button, and its error
 * LiveData is shown in a snackbar. Hosts may call updateFragment only after onCreateView, since
 * the view model is created there.
 */
package com.evmeria.camfind.ui.main.postsearch

import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.Fragment
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProviders
import androidx.recyclerview.widget.LinearLayoutManager
import com.evmeria.camfind.R
import com.evmeria.camfind.databinding.FragmentRelatedPostsBinding
import com.evmeria.camfind.model.CamFindPost
import com.evmeria.camfind.model.SavedPost
import com.evmeria.camfind.ui.main.IRecognitionResponse
import com.evmeria.camfind.utils.SnackBarHelper

class RelatedPostsFragment : Fragment() {

    /**
     * Implemented by the host that owns the similar-posts button; returning null makes
     * getSimilarPostsButton throw.
     */
    interface SimilarPostsButtonProvider {
        fun getSimilarPostsButton(): ImageView?
    }

    companion object {
        fun newInstance(): RelatedPostsFragment = RelatedPostsFragment()
    }

    private lateinit var binding: FragmentRelatedPostsBinding
    private lateinit var viewModel: RelatedPostsFragmentViewModel

    /**
     * Set by either updateFragment overload; launching the related-posts screen before one of them
     * has run throws, because this is lateinit.
     */
    private lateinit var searchName: String

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?,
                              savedInstanceState: Bundle?): View? {
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_related_posts, container, false)
        viewModel = ViewModelProviders.of(this).get(RelatedPostsFragmentViewModel::class.java)
        binding.relatedPostsRecycler.layoutManager = LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false)
        // This button and the host's similar-posts button both open the same screen.
        binding.more.setOnClickListener { startRelatedPostsActivity() }
        return binding.root
    }

    /**
     * Starts a fresh lookup: the view model hides the strip and fetches posts for this name.
     */
    fun updateFragment(name: String) {
        searchName = name
        viewModel.bindViewModel(name)
    }

    fun updateFragment(value: List<SavedPost>) {
        // The name comes from the IRecognitionResponse host rather than from the saved posts;
        // without such a host the !! throws.
        searchName = (getParentFragment(this, IRecognitionResponse::class.java) ?: activity as? IRecognitionResponse)!!.getRecognitionName()
        val posts = mutableListOf<CamFindPost>()
        value.forEach {
            // Only fields that SavedPost carries are copied; bookmark state is reset to false and
            // the remaining detail fields are left null.
            posts.add(CamFindPost(is_question = it.is_question, id = it.id,
                    category = it.category, content = it.content, status = it.status,
                    image_url = it.image_url, user_id = it.user_id, username = it.username,
                    user_avatar = it.user_avatar, views_count = it.views_count, search_result = it.search_result,
                    comments_count = it.comments_count, image_height = it.image_height,
                    image_width = it.image_width, question_status = it.question_status,
                    created_at = it.created_at, is_post_bookmarked = false, bookmarks_count = null,
                    custom_link = null, custom_location = null, keywords = null, movies = null, related_images = null,
                    saved_posts = null, setting = null, similar_items = null, source_link = null, web_results = null))
        }
        // Goes straight to the adapter with no network call; an empty list leaves the current
        // visibility unchanged.
        viewModel.setRelatedPosts(posts)
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        val similarPostsButton = getSimilarPostsButton()
        similarPostsButton.setOnClickListener { startRelatedPostsActivity() }
        // Stays disabled until the view model reports posts, so the button can't open an empty
        // list.
        similarPostsButton.isEnabled = false
        viewModel.visibility.observe(viewLifecycleOwner, Observer { value ->
            binding.root.visibility = value.toInt()
            // Example: posts arrive, visibility becomes VISIBLE, the strip shows, and the button
            // turns black and enabled; GONE gives a gray, disabled button.
            if (value == View.VISIBLE) {
                similarPostsButton.setImageDrawable(context!!.getDrawable(R.drawable.ic_simpost_black))
                similarPostsButton.isEnabled = true
            } else {
                similarPostsButton.isEnabled = false
                similarPostsButton.setImageDrawable(context!!.getDrawable(R.drawable.ic_simpost_gray))
            }
        })
        viewModel.recognitionError.observe(viewLifecycleOwner, Observer { value -> SnackBarHelper.show(binding.root, value) })
        binding.viewModel = viewModel
    }

    private fun startRelatedPostsActivity() {
        // Disabled for 700 ms after launching, so a quick double tap doesn't start the activity
        // twice.
        binding.more.isEnabled = false
        val intent = Intent(activity, RelatedPostsActivity::class.java)
        intent.putExtra("recognition_name", searchName)
        // Requires an IRecognitionResponse host, otherwise the !! throws.
        intent.putExtra("recognition_image", (getParentFragment(this, IRecognitionResponse::class.java) ?: activity as? IRecognitionResponse)!!.getRecognitionImageUrl())
        startActivity(intent)
        binding.more.postDelayed({ binding.more.isEnabled = true }, 700)
    }

    /**
     * Uses the same host search as the recognition data and throws if no host provides a button.
     */
    private fun getSimilarPostsButton(): ImageView =
            (getParentFragment(this, SimilarPostsButtonProvider::class.java) ?: activity as? SimilarPostsButtonProvider)
                    ?.getSimilarPostsButton() ?: throw RuntimeException("parent is not SimilarPostsButtonProvider")

    // Returns the target fragment if it implements the given type, otherwise the nearest such parent fragment.
    private fun <T> getParentFragment(childFragment: Fragment, javaClass: Class<T>): T? {
        val targetFragment = childFragment.targetFragment
        if (javaClass.isInstance(targetFragment))
            return javaClass.cast(targetFragment)
        // Example: if the target fragment doesn't match and the direct parent doesn't implement
        // the type but the grandparent does, the grandparent is returned.
        var parent = childFragment.parentFragment
        while (parent != null) {
            if (javaClass.isInstance(parent))
                return javaClass.cast(parent)
            else
                parent = parent.parentFragment
        }
        return null
    }
}
