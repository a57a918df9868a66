/*
 * Shows a two-column staggered grid of related images for a recognition result passed in through
 * intent extras. onCreate reads the name, image URL and optional location, hands them to
 * RelatedImagesActivityViewModel, observes its error and loading LiveData, binds it to the layout
 * and passes the name and URL to the ads fragment. onStart adds a click listener to the grid that
 * opens PhotoViewerWithFunctionsActivity with the adapter's whole list and the tapped position,
 * using a shared-element transition. The IRecognitionResponse methods return the name and URL
 * stored in onCreate.
 */
package com.evmeria.camfind.ui.main.imagesearch

import android.content.Intent
import android.location.Location
import android.os.Bundle
import android.view.View
import androidx.appcompat.app.AppCompatActivity
import androidx.core.app.ActivityOptionsCompat
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProviders
import androidx.recyclerview.widget.StaggeredGridLayoutManager
import com.evmeria.camfind.R
import com.evmeria.camfind.databinding.ActivityRelatedImagesBinding
import com.evmeria.camfind.ui.main.IRecognitionResponse
import com.evmeria.camfind.ui.main.ads.AdsFragment
import com.evmeria.camfind.ui.photoviewers.ListType
import com.evmeria.camfind.ui.photoviewers.PhotoViewerWithFunctionsActivity
import com.evmeria.camfind.utils.SnackBarHelper
import com.evmeria.camfind.utils.extension.OnItemClickListener
import com.evmeria.camfind.utils.extension.addOnItemClickListener

class RelatedImagesActivity : AppCompatActivity(), IRecognitionResponse {

    lateinit var binding: ActivityRelatedImagesBinding

    private lateinit var activityViewModel: RelatedImagesActivityViewModel
    private lateinit var recognitionResultName: String
    private lateinit var recognitionResultImageUrl: String

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = DataBindingUtil.setContentView(this, R.layout.activity_related_images)
        // Two vertical columns whose cell heights vary and follow each item's dimension ratio,
        // which the adapter sets.
        binding.relatedImagesResultRecycler.layoutManager = StaggeredGridLayoutManager(2, StaggeredGridLayoutManager.VERTICAL)
        binding.back.setOnClickListener { onBackPressed() }

        // Both extras are required: if either is missing, the !! throws and onCreate crashes
        // before these lateinit fields are set.
        recognitionResultName = intent.extras?.getString("recognition_name")!!
        recognitionResultImageUrl = intent.extras?.getString("recognition_image")!!

        activityViewModel = ViewModelProviders.of(this).get(RelatedImagesActivityViewModel::class.java)
        // The location extra is optional, so null is passed when the caller did not supply one.
        activityViewModel.bindViewModel(recognitionResultName, intent.extras?.getParcelable<Location>("recognition_location"))

        activityViewModel.recognitionError.observe(this, Observer { SnackBarHelper.show(binding.root, it) })

        // The loading animation is shown while isLoading is true and hidden otherwise.
        activityViewModel.isLoading.observe(this, Observer { if (it) binding.loadingAnimation.visibility = View.VISIBLE else binding.loadingAnimation.visibility = View.GONE })

        binding.viewModel = activityViewModel

        // The non-null cast throws if the layout has no fragment with this id or if it is another
        // type.
        val adsFragment = supportFragmentManager.findFragmentById(R.id.ads_fragment) as AdsFragment
        adsFragment.setPostData(recognitionResultName, recognitionResultImageUrl)
    }

    override fun onStart() {
        super.onStart()
        // onStart runs each time the activity becomes visible, not only once after onCreate.
        binding.relatedImagesResultRecycler
            .addOnItemClickListener(object : OnItemClickListener {
                override fun onItemClicked(position: Int, view: View) {
                    // Disabling the tapped view ignores repeat taps while the viewer is starting,
                    // and the postDelayed at the end re-enables it after 700 ms.
                    view.isEnabled = false
                    val bundle = Bundle()
                    bundle.putInt("position", position)
                    bundle.putParcelableArrayList(
                        "gallery",
                        activityViewModel.relatedImagesActivityListAdapter.getList()
                    )
                    val intent = Intent(
                        view.context,
                        PhotoViewerWithFunctionsActivity::class.java
                    )
                    intent.putExtras(bundle)
                    intent.putExtra("type", ListType.GALLERY)
                    // The shared element is paired through the transition_detail_photo name, which
                    // the viewer must use for the same animation.
                    val options = ActivityOptionsCompat.makeSceneTransitionAnimation(
                        this@RelatedImagesActivity, view, getString(R.string.transition_detail_photo)
                    )
                    view.context.startActivity(intent, options.toBundle())
                    binding.root.postDelayed({ view.isEnabled = true }, 700)
                }
            })
    }

    /**
     * Returns the value read in onCreate, so it is valid only after onCreate has run.
     */
    override fun getRecognitionName(): String = recognitionResultName

    override fun getRecognitionImageUrl(): String = recognitionResultImageUrl


    override fun onSupportNavigateUp(): Boolean {
        onBackPressed()
        return super.onSupportNavigateUp()
    }

    override fun onBackPressed() {
        super.onBackPressed()
        finish()
    }
}
