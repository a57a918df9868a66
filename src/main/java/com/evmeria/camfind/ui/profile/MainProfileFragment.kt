package com.evmeria.camfind.ui.profile

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.navigation.fragment.NavHostFragment
import com.evmeria.camfind.R
import com.evmeria.camfind.utils.BackPressListener

/**
 * The Profile tab: hosts the profile graph, which starts on the user's profile and leads to the
 * bookmarks, scoops, follows and settings screens.
 */
class MainProfileFragment : Fragment(), BackPressListener {

    companion object {
        fun newInstance() = MainProfileFragment()
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return inflater.inflate(R.layout.fragment_main_profile, container, false)
    }

    /**
     * Back goes to the graph's current screen when it listens for it, else pops the graph; only at
     * the graph's start is the tab given up (true).
     */
    override fun onBackPressed(): Boolean {
        val host = childFragmentManager.findFragmentById(R.id.profile_nav_host) as NavHostFragment
        val screen = host.childFragmentManager.primaryNavigationFragment
        if (screen is BackPressListener) return screen.onBackPressed()
        if (host.navController.currentDestination?.id == host.navController.graph.startDestination) return true
        host.navController.popBackStack()
        return false
    }
}
