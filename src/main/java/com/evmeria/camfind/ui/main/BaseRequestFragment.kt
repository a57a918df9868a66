/*
 * Shows a permission prompt whose image, texts and buttons depend on the type string in its
 * arguments, either location or camera. newInstance stores the type under TYPE, and onCreateView
 * inflates the binding before setupView fills it. The buttons call into the hosting activity,
 * which must be MainActivity because every handler casts to it. Skipping the location step records
 * a denial in SharedPreferencesHelper and swaps in the camera-type prompt, so the location prompt
 * leads on to the camera prompt.
 */
package com.evmeria.camfind.ui.main

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.Fragment
import com.evmeria.camfind.R
import com.evmeria.camfind.databinding.FragmentBaseRequestPermissionBinding
import com.evmeria.camfind.utils.SharedPreferencesHelper
import com.evmeria.camfind.utils.replaceFragmentInActivity

/**
 * A fragment for choice for a user of permission types
 */
class BaseRequestFragment: Fragment() {

    companion object {
        /**
         * This is the argument key for the type; its value must equal TYPE_LOCATION or TYPE_CAMERA
         * for setupView to configure anything.
         */
        const val TYPE = "type"
        const val TYPE_LOCATION = "type_location"
        const val TYPE_CAMERA = "type_camera"


        fun newInstance(type: String) : BaseRequestFragment{
            return BaseRequestFragment().apply {
                val args = Bundle()
                args.putString(TYPE, type)
                arguments = args
            }
        }
    }

    private lateinit var binding: FragmentBaseRequestPermissionBinding

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?,
                              savedInstanceState: Bundle?): View? {

        // The binding must be assigned before setupView, because both setup methods write straight
        // into its views.
        binding = DataBindingUtil.inflate<FragmentBaseRequestPermissionBinding>(inflater,
            R.layout.fragment_base_request_permission, container, false)

        setupView()

        return binding.root
    }

    /**
     * Setup view by type value
     */
    private fun setupView(){
        // With no arguments, null.toString() yields "null", which matches no branch, so the views
        // keep their layout defaults.
        when (arguments?.get(TYPE).toString()) {
            TYPE_LOCATION -> {
                setupLocationPermissionFragment()
            }
            TYPE_CAMERA -> {
                setupCameraPermissionFragment()
            }
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
    }
    
    /**
     * Setup view of Camera permission
     */
    private fun setupCameraPermissionFragment(){
        binding.image.setImageResource(R.drawable.ic_camera_turn_on)

        binding.title.text = getString(R.string.text_turn_on_camera)
        binding.description.text = getString(R.string.text_description_turn_on_camera)

        binding.firstButton.text = getString(R.string.text_continue)
        binding.firstButton.setOnClickListener {
            (activity as MainActivity).requestPermissionCamera()
        }

        // The camera prompt offers no skip, so the second button is hidden and only Continue can
        // move on.
        binding.secondButton.visibility = View.GONE
        binding.secondButton.setOnClickListener {
        }
    }

    /**
     * Setup view of Location permission
     */
    private fun setupLocationPermissionFragment(){
        binding.image.setImageResource(R.drawable.ic_location_turn_on)

        binding.title.text = getString(R.string.text_turn_on_regional_search)
        binding.description.text = getString(R.string.text_description_turn_on_regional_search)

        binding.firstButton.text = getString(R.string.text_allow_location)
        binding.secondButton.text = getString(R.string.text_skip_this_step)

        binding.firstButton.setOnClickListener {
            (activity as MainActivity).requestPermissionLocation()
        }
        binding.secondButton.setOnClickListener {
            // This literal is stored as the location choice before moving to the camera prompt,
            // even though no system permission dialog was shown.
            SharedPreferencesHelper.locationPermission = "PERMISSION_DENIED"
            (activity as MainActivity).replaceFragmentInActivity((activity as MainActivity).findOrCreateViewFragment(BaseRequestFragment.TYPE_CAMERA),
                R.id.content_frame)
        }
    }
}
