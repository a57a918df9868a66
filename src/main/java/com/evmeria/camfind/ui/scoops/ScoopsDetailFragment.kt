/*
 * Shows one image whose path is passed as a fragment argument. newInstance puts the path in the
 * arguments bundle under FOLDER_PATH, onCreateView inflates the binding, and onActivityCreated has
 * Glide load that path into the photo view.
 */
package com.evmeria.camfind.ui.scoops

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.databinding.DataBindingUtil
import androidx.fragment.app.Fragment

import com.bumptech.glide.Glide
import com.evmeria.camfind.R
import com.evmeria.camfind.databinding.FragmentImageDetailBinding

class ScoopsDetailFragment : Fragment() {
    /**
     * Read lazily on first access, which here happens only after onActivityCreated has checked
     * that arguments exist.
     */
    private val folderPath: String by lazy { arguments?.getString(FOLDER_PATH) as String }
    lateinit var binding: FragmentImageDetailBinding

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // Inflate the layout for this fragment
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_image_detail, container, false)
        return binding.root
    }

    /**
     * Runs after onCreateView, so binding is already set when Glide targets binding.photo.
     */
    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        if (arguments != null) {
            Glide.with(this).load(folderPath).into(binding.photo)
        }
    }

    companion object {
        private const val FOLDER_PATH = "path"

        fun newInstance(folderPath: String) =
            ScoopsDetailFragment().apply {
                arguments = Bundle().apply {
                    putString(FOLDER_PATH, folderPath)
                }
            }
    }
}
