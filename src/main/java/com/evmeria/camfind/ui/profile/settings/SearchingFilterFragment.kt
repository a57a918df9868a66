/*
 * Edits the user's search filter toggles, sharing MainProfileSettingsViewModel with the host
 * activity so user data and loading state come from that activity-scoped instance. onCreateView
 * fills the form whenever user emits a non-null value. Save first checks connectivity, then sends
 * the five toggle states with callback to saveSearchingFilter. Callback closes the screen on
 * success and otherwise shows a snackbar. While isLoading is true, the save button is disabled and
 * the animation is shown.
 */
package com.evmeria.camfind.ui.profile.settings

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.Fragment
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProviders
import com.evmeria.camfind.R
import com.evmeria.camfind.base.App
import com.evmeria.camfind.databinding.FragmentSearchingFilterBinding
import com.evmeria.camfind.model.User
import com.evmeria.camfind.utils.ApiCallBack
import com.evmeria.camfind.utils.SnackBarHelper
import com.evmeria.camfind.utils.network.ConnectivityReceiver
import retrofit2.Response

class SearchingFilterFragment : Fragment() {

    lateinit var binding: FragmentSearchingFilterBinding
    private lateinit var viewModel: MainProfileSettingsViewModel

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_searching_filter, container, false)
        // Scoping to the activity shares the instance with sibling screens. activity!! throws if
        // the fragment is not attached.
        viewModel = ViewModelProviders.of(activity!!).get(MainProfileSettingsViewModel::class.java)

        viewModel.user.observe(this, Observer {
            if (it != null) {
                binding.setData(it)
            }
        })

        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.cancel.setOnClickListener {
            activity!!.onBackPressed()
        }
        binding.save.setOnClickListener {
            // When offline, the request is never sent, so isLoading keeps its current value.
            if(!ConnectivityReceiver.isConnected(App.applicationContext())){
                SnackBarHelper.show(binding.root, getString(R.string.text_the_Internet_connection_appear_to_be_offline))
                return@setOnClickListener
            }
            // These booleans are positional, so their order must match saveSearchingFilter's
            // parameters.
            viewModel.saveSearchingFilter(
                binding.localResultsToggle.isChecked,
                binding.relatedImagesToggle.isChecked,
                binding.relatedPostsToggle.isChecked,
                binding.videosToggle.isChecked,
                binding.webSearchToggle.isChecked,
                callback
            )
        }
        viewModel.isLoading.observe(this, Observer {
            // Comparing with true treats a null value like false, which re-enables save.
            if (it == true) {
                binding.loadingAnimation.visibility = View.VISIBLE
                binding.save.isEnabled = false
            } else {
                binding.save.isEnabled = true
                binding.loadingAnimation.visibility = View.GONE
            }
        })
    }

    /**
     * Created with the fragment but reads binding, so responses must arrive after onCreateView has
     * assigned it.
     */
    private val callback = object : ApiCallBack<User>() {
        override fun onResponse(response: Response<User>) {
            if (response.isSuccessful) {
                // The safe call skips navigation if the fragment has been detached when the
                // response arrives.
                activity?.onBackPressed()
            } else if (response.code() == 500) {
                SnackBarHelper.show(binding.root,"Error on updating Searching Filter")
            } else {
                SnackBarHelper.show(binding.root,"Error on updating Searching Filter")
            }
        }

        // Transport failures such as no network show the offline text, not the update error.
        override fun onFailure(t: Throwable) {
            SnackBarHelper.show(binding.root, getString(R.string.text_the_Internet_connection_appear_to_be_offline))
        }

    }
}
