package com.evmeria.camfind.ui.profile

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import com.evmeria.camfind.R

/**
 * The Profile tab: hosts the profile graph, which starts on the user's profile and leads to the
 * bookmarks, scoops, follows and settings screens.
 */
class MainProfileFragment : Fragment() {

    companion object {
        fun newInstance() = MainProfileFragment()
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return inflater.inflate(R.layout.fragment_main_profile, container, false)
    }
}
