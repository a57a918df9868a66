/*
 * Shows a horizontal strip of images related to a recognition, and opens viewers from it. The
 * strip is filled in one of two ways: updateFragment(name) lets the view model load images for a
 * name and location, and updateFragment(list) hands over ready RelatedImage items converted to
 * Value. Host callbacks are found by checking the target fragment first, then ancestor fragments,
 * then the activity. The view model's visibility LiveData shows or hides this fragment and
 * switches a host-provided image button between enabled and disabled. Tapping an item opens
 * PhotoViewerWithFunctionsActivity with the whole gallery. The "more" button or the host button
 * opens RelatedImagesActivity with the name, image URL and location.
 */
package com.evmeria.camfind.ui.main.imagesearch

import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView

import androidx.core.app.ActivityOptionsCompat
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.Fragment
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProviders
import androidx.recyclerview.widget.LinearLayoutManager

import com.evmeria.camfind.R
import com.evmeria.camfind.databinding.FragmentListSearchRelatedImageBinding
import com.evmeria.camfind.model.RelatedImage
import com.evmeria.camfind.model.Value
import com.evmeria.camfind.ui.main.IRecognitionResponse
import com.evmeria.camfind.ui.main.LocationInterface
import com.evmeria.camfind.ui.photoviewers.ListType
import com.evmeria.camfind.ui.photoviewers.PhotoViewerWithFunctionsActivity
import com.evmeria.camfind.utils.SnackBarHelper
import com.evmeria.camfind.utils.extension.OnItemClickListener
import com.evmeria.camfind.utils.extension.addOnItemClickListener

/// Walk up the parent fragments and return the first one implementing T
private inline fun <reified T> findParent(fragment: Fragment): T? {
    // Starts at the direct parent, so the fragment itself is never returned.
    var parent = fragment.parentFragment
    while (parent != null) {
        // The reified T is what makes this runtime type check possible in a generic function.
        if (parent is T) return parent as T
        parent = parent.parentFragment
    }
    return null
}

class ListSearchRelatedImageFragment : Fragment() {

    private lateinit var binding: FragmentListSearchRelatedImageBinding
    private lateinit var viewModel: ListSearchRelatedImageViewModel

    /**
     * Written by both updateFragment overloads and read when RelatedImagesActivity is started, so
     * that launch throws if no update came first.
     */
    private lateinit var searchName: String

    companion object {
        fun newInstance() = ListSearchRelatedImageFragment()
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        /// Create and set data-binding
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_list_search_related_image, container, false)

        /// Initialize viewModel (Note the use of .of(this) instead of .of(activity)
        viewModel = ViewModelProviders.of(this).get(ListSearchRelatedImageViewModel::class.java)

        /// Set layout manager of recycler
        binding.imagesResultRecycler.layoutManager = LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false)

        // Set on more button, when clicked, open RelatedImagesActivity
        binding.more.setOnClickListener { startRelatedImagesActivity() }

        return binding.root
    }

    /**
     * Must run after onCreateView, because it uses the lateinit viewModel.
     */
    fun updateFragment(name: String) {

        searchName = name

        // The !! throws NullPointerException if no target, ancestor or activity implements
        // LocationInterface.
        val locationInterface: LocationInterface = ((targetFragment as? LocationInterface)
            ?: findParent<LocationInterface>(this)
            ?: activity as? LocationInterface)!!

        // The location may be null; it is passed through to the view model as is.
        viewModel.bindViewModel(name, locationInterface.recognitionLocation)
    }

    /**
     * No name is given here, so the host's recognition name is used for later launches of
     * RelatedImagesActivity.
     */
    fun updateFragment(value: List<RelatedImage>) {

        val responseInterface: IRecognitionResponse = ((targetFragment as? IRecognitionResponse)
            ?: findParent<IRecognitionResponse>(this)
            ?: activity as? IRecognitionResponse)!!

        searchName = responseInterface.getRecognitionName()

        // Each RelatedImage becomes a Value whose main URL prefers image_url, falling back to
        // image_small_url and then to an empty string. For example, a null image_url with a small
        // URL of "a.jpg" gives "a.jpg".
        viewModel.setRelatedImagesList(ArrayList(value.map {
            Value(
                null, null,
                it.image_url ?: it.image_small_url
                ?: "",
                null, null,
                it.height,
                null, null, null, "", "", null,
                it.image_small_url,
                "",
                it.width
            )
        }))
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        // Throws RuntimeException if no host provides the button.
        val imageButton = getImageButton()

        imageButton.setOnClickListener { startRelatedImagesActivity() }
        // The button stays disabled until the visibility LiveData reports VISIBLE.
        imageButton.isEnabled = false
        viewModel.visibility.observe(viewLifecycleOwner, Observer {
            // The observer is bound to viewLifecycleOwner, so the view exists while it fires.
            view!!.visibility = it

            if (it == View.VISIBLE) {
                imageButton.setImageDrawable(context!!.getDrawable(R.drawable.ic_img_black))
                imageButton.isEnabled = true
            } else {
                imageButton.isEnabled = false
                imageButton.setImageDrawable(context!!.getDrawable(R.drawable.ic_img_gray))
            }
        })

        // Each error string is shown as a snackbar over this fragment's layout.
        viewModel.recognitionError.observe(viewLifecycleOwner, Observer { error ->
            SnackBarHelper.show(view = binding.root, string = error)
        })

        /// Set onClickListener on recycler item
        binding.imagesResultRecycler.addOnItemClickListener(object : OnItemClickListener {
            override fun onItemClicked(position: Int, view: View) {
                // Disabled to ignore repeated taps while the viewer opens; it is re-enabled 700 ms
                // later below.
                view.isEnabled = false
                /// Create a Bundle to send data to the PhotoViewerWithFunctionsActivity. The data contains;
                ///     position: the position of the photo
                ///     gallery: the ArrayList<Value> which contains photo data
                ///
                val bundle = Bundle()
                bundle.putInt("position", position)
                // The position is an index into this same adapter list.
                bundle.putParcelableArrayList("gallery", viewModel.searchRelatedImageListAdapter.getList())

                /// Create a new intent to start PhotoViewerWithFunctionsActivity
                val intent = Intent(
                    view.context, PhotoViewerWithFunctionsActivity::class.java
                )

                /// Store the Bundle in the intent to pass to the new Activity
                intent.putExtras(bundle)

                /// Store the type of gallery
                intent.putExtra("type", ListType.GALLERY)

                /// Allow shared transitions from the old activity to new activity
                val options = ActivityOptionsCompat.makeSceneTransitionAnimation(activity!!, view, getString(R.string.transition_detail_photo))

                /// Now start the new activity
                view.context.startActivity(intent, options.toBundle())

                // Posted on the root view, so the re-enable runs on the main thread after the
                // delay.
                binding.root.postDelayed(Runnable {
                    view.isEnabled = true
                }, 700)
            }
        })

        // Set view model on data binding
        binding.viewModel = viewModel
    }

    /**
     * Both launch buttons are disabled for 700 ms to block a second launch.
     */
    private fun startRelatedImagesActivity() {
        val imageButton = getImageButton()

        binding.more.isEnabled = false
        imageButton.isEnabled = false
        imageButton.postDelayed(Runnable {
            // After the delay this re-enables the activity's view with id img, and the !! throws
            // if that view is absent.
            activity!!.findViewById<ImageView>(R.id.img)!!.isEnabled = true
        }, 700)
        val intent = Intent(context, RelatedImagesActivity::class.java)
        intent.putExtra("recognition_name", searchName)
        val responseInterface: IRecognitionResponse = ((targetFragment as? IRecognitionResponse)
            ?: findParent<IRecognitionResponse>(this)
            ?: activity as? IRecognitionResponse)!!
        intent.putExtra("recognition_image", responseInterface.getRecognitionImageUrl())
        val locationInterface: LocationInterface = ((targetFragment as? LocationInterface)
            ?: findParent<LocationInterface>(this)
            ?: activity as? LocationInterface)!!
        // Gets a null extra when the host has no location.
        intent.putExtra(
            "recognition_location",
            locationInterface.recognitionLocation?.value
        )
        startActivity(intent)

        // Re-enables "more" after the new activity has been started.
        binding.more.postDelayed(Runnable {
            binding.more.isEnabled = true
        }, 700)
    }

    /**
     * Uses the same lookup order as the other host callbacks.
     */
    private fun getImageButton(): ImageView {
        val fragment = (targetFragment as? RelatedImageButtonProvider)
            ?: findParent<RelatedImageButtonProvider>(this)
            ?: activity as? RelatedImageButtonProvider
        // Throws both when no host is found and when the host's button is null.
        return fragment?.relatedImageButton
            ?: throw RuntimeException("parent is not RelatedImageButtonProvider")
    }

    /**
     * Implemented by a host that owns the button for opening related images, which this fragment
     * enables, disables and listens to.
     */
    interface RelatedImageButtonProvider {
        val relatedImageButton: ImageView?
    }

}
