/*
 * Shows the first share-post screen: the recognized image and name, a description box, and buttons
 * for a custom location and weblink. It reads and writes the activity-scoped SharePostViewModel
 * that SharePostActivity filled in onCreate, so that data must be set before onActivityCreated
 * runs here. Chosen locations and links arrive through the postCustomLocation and postCustomLink
 * LiveData. Their observers switch each button between placeholder text and the chosen value plus
 * a basket button that clears it. Next saves the description and moves on to the category screen.
 */
package com.evmeria.camfind.ui.sharepost

import android.app.Activity
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.View.GONE
import android.view.View.VISIBLE
import android.view.ViewGroup
import android.view.inputmethod.InputMethodManager
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProviders
import androidx.navigation.fragment.NavHostFragment
import com.evmeria.camfind.R
import com.evmeria.camfind.databinding.FragmentSharePostBinding
import com.evmeria.camfind.utils.load
import com.evmeria.camfind.utils.loadFile

class SharePostFragment : Fragment() {
    private lateinit var viewModel: SharePostViewModel
    lateinit var binding: FragmentSharePostBinding

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_share_post, container, false)
        binding.cancel.setOnClickListener { hideKeyboard(); activity?.finish() }
        // The description is copied into the ViewModel only on Next, not when opening the location
        // or weblink screens or on Cancel.
        binding.next.setOnClickListener {
            hideKeyboard()
            viewModel.postContent = binding.description.text.toString()
            NavHostFragment.findNavController(fragmentManager!!.findFragmentById(R.id.nav_host_share_post_fragment)!!).navigate(R.id.goToCategory)
        }
        binding.location.setOnClickListener {
            hideKeyboard()
            NavHostFragment.findNavController(fragmentManager!!.findFragmentById(R.id.nav_host_share_post_fragment)!!).navigate(R.id.goToCustomPlace)
        }
        binding.locationBasket.setOnClickListener {
            // Setting null makes the observer restore the placeholder text; the basket is hidden
            // here because the observer only ever makes it visible.
            viewModel.postCustomLocation.value = null
            binding.locationBasket.visibility = GONE
        }
        binding.weblinkBasket.setOnClickListener {
            viewModel.postCustomLink.value = null
            binding.weblinkBasket.visibility = GONE
        }
        binding.weblink.setOnClickListener {
            hideKeyboard()
            NavHostFragment.findNavController(fragmentManager!!.findFragmentById(R.id.nav_host_share_post_fragment)!!).navigate(R.id.goToCustomWeblink)
        }
        return binding.root
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        // Scoped to the activity, so this is the same instance SharePostActivity filled in
        // onCreate.
        viewModel = ViewModelProviders.of(activity!!).get(SharePostViewModel::class.java)

        viewModel.postRemoteImageUrl = viewModel.recognitionResult.url!!
        viewModel.postSearchResult = viewModel.recognitionResult.name
        viewModel.postToken = viewModel.recognitionResult.token

        viewModel.postCustomLink.observe(viewLifecycleOwner) {
            if (viewModel.postCustomLink.value == null) binding.weblink.text = getString(R.string.text_custom_weblink)
            else {
                binding.weblink.text = it.link
                binding.weblinkBasket.visibility = VISIBLE
            }
        }
        viewModel.postCustomLocation.observe(viewLifecycleOwner) {
            if (viewModel.postCustomLocation.value == null) binding.location.text = getString(R.string.text_custom_location)
            else {
                binding.location.text = it.title
                binding.locationBasket.visibility = VISIBLE
            }
        }

        // A local file wins; otherwise the image is loaded from the recognition result's URL, not
        // from viewModel.imageUrl.
        if (viewModel.imageFile != null) binding.image.loadFile(viewModel.imageFile!!, false)
        else binding.image.load(viewModel.recognitionResult.url)

        binding.name.text = viewModel.recognitionResult.name
        // Sets the placeholders directly so the buttons show text at once; when a value is already
        // present, the observers fill it in instead.
        if (viewModel.postCustomLink.value == null) binding.weblink.text = getString(R.string.text_custom_weblink)
        if (viewModel.postCustomLocation.value == null) binding.location.text = getString(R.string.text_custom_location)

    }

    private fun hideKeyboard() {
        // Hides the soft keyboard for this fragment's window so it does not stay open over the
        // next screen.
        val inputMethodManager = activity?.getSystemService(Activity.INPUT_METHOD_SERVICE) as InputMethodManager
        inputMethodManager.hideSoftInputFromWindow(view?.windowToken, 0)
    }
}
