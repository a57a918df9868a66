/*
 * Shows a two-column staggered grid of posts related to a recognition result whose name and image
 * URL arrive as intent extras. RelatedPostsActivityViewModel loads the posts, and the activity
 * reacts to its error, loading and bookmark LiveData: errors become snackbars, loading toggles a
 * spinner, and a new bookmark slides in a move-to-collection banner for four seconds. Tapping the
 * banner opens MoveToCollectionDialogFragment for the current post. The same name and image URL
 * are handed to the ads fragment and exposed through IRecognitionResponse.
 */
package com.evmeria.camfind.ui.main.postsearch

import android.os.Bundle
import android.os.Handler
import android.view.View
import androidx.appcompat.app.AppCompatActivity
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProviders
import androidx.recyclerview.widget.SimpleItemAnimator
import androidx.recyclerview.widget.StaggeredGridLayoutManager
import com.evmeria.camfind.R
import com.evmeria.camfind.databinding.ActivityRelatedPostsBinding
import com.evmeria.camfind.ui.bookmarks.MoveToCollectionDialogFragment
import com.evmeria.camfind.ui.main.IRecognitionResponse
import com.evmeria.camfind.ui.main.ads.AdsFragment
import com.evmeria.camfind.utils.SnackBarHelper
import com.evmeria.camfind.utils.animateHideToTop
import com.evmeria.camfind.utils.animateShowFromTop

class RelatedPostsActivity : AppCompatActivity(), IRecognitionResponse {

    lateinit var binding: ActivityRelatedPostsBinding
    private lateinit var activityViewModel: RelatedPostsActivityViewModel
    private lateinit var recognitionResultName: String
    private lateinit var recognitionResultImageUrl: String

    private val handler = Handler()

    private val hideMoveToCollectionRunnable = Runnable {
        runOnUiThread { binding.moveToCollection.animateHideToTop() }
    }


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = DataBindingUtil.setContentView(this, R.layout.activity_related_posts)

        binding.relatedPostsActivityResultRecycler.layoutManager = StaggeredGridLayoutManager(2, StaggeredGridLayoutManager.VERTICAL)
        (binding.relatedPostsActivityResultRecycler.itemAnimator as SimpleItemAnimator).supportsChangeAnimations = false

        binding.back.setOnClickListener { onBackPressed() }
        // Both extras are required; a missing one throws here through !!, before the view model is
        // created.
        recognitionResultName = intent?.extras?.getString("recognition_name")!!
        recognitionResultImageUrl = intent.extras?.getString("recognition_image")!!

        activityViewModel = ViewModelProviders.of(this).get(RelatedPostsActivityViewModel::class.java)
        // A retained view model already holds its posts after a configuration change.
        if (lastNonConfigurationInstance == null)
            activityViewModel.bindViewModel(recognitionResultName)
        activityViewModel.recognitionError.observe(this, Observer {
            SnackBarHelper.show(binding.root, it)
        })
        activityViewModel.isLoading.observe(this, Observer {
            if (it)
                binding.loadingAnimation.visibility = View.VISIBLE
            else binding.loadingAnimation.visibility = View.GONE
        })

        activityViewModel.isPostBookmarked.observe(this, Observer {
            // False values are ignored, so unbookmarking leaves the banner as it is.
            if (!it) return@Observer

            // Hiding, cancelling and showing again restarts the timer, so a second bookmark while
            // the banner is up keeps it visible for a full 4000 ms after the latest one.
            binding.moveToCollection.animateHideToTop()
            handler.removeCallbacks(hideMoveToCollectionRunnable)

            binding.moveToCollection.animateShowFromTop()
            handler.postDelayed(hideMoveToCollectionRunnable, 4000)
        })

        binding.moveToCollection.setOnClickListener {
            it.animateHideToTop()
            // Cancels the pending auto-hide so it doesn't run again on a banner that is already
            // hidden.
            handler.removeCallbacks(hideMoveToCollectionRunnable)
            // currentPost must be set by the time the banner is tapped, or !! throws.
            val photoUrl = activityViewModel.currentPost!!.image_url
            val collectionId = arrayListOf(activityViewModel.currentPost!!.id.toString())

            MoveToCollectionDialogFragment.newInstance(photoUrl, collectionId).apply {
                show(supportFragmentManager, "move_to_dialog")
                onChooseResult = {

                }
            }
        }

        binding.viewModel = activityViewModel
        val adsFragment = supportFragmentManager.findFragmentById(R.id.ads_fragment) as AdsFragment
        // Must come after the extras are read above, since both getters read lateinit fields that
        // throw if unset.
        adsFragment.setPostData(getRecognitionName(), getRecognitionImageUrl())
    }



    override fun onSupportNavigateUp(): Boolean {
        onBackPressed()
        return super.onSupportNavigateUp()
    }

    override fun onBackPressed() {
            super.onBackPressed()
            finish()
    }

    override fun getRecognitionName(): String {
        return recognitionResultName
    }

    override fun getRecognitionImageUrl(): String {
        return recognitionResultImageUrl
    }
}
