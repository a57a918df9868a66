/*
 * Inflates fragment_tutorial through data binding and shows it unchanged, with no variables bound.
 * The binding is kept only so its root can be returned.
 */
package com.evmeria.camfind.base

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.Fragment
import com.evmeria.camfind.R
import com.evmeria.camfind.databinding.FragmentTutorialBinding

class EmptyFragment : Fragment()  {

    private lateinit var binding: FragmentTutorialBinding

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        // attachToRoot is false because the fragment manager adds the returned view to container
        // itself.
        binding = DataBindingUtil.inflate<FragmentTutorialBinding>(inflater, R.layout.fragment_tutorial, container, false)
        return binding.root
    }

}
