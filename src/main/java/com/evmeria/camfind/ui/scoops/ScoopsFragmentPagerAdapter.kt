/*
 * Serves a fixed list of fragments to a pager, one page per fragment in the given order. Page
 * titles come from each fragment's type: a ScoopsFoldersFragment is titled "Folders", and an
 * ImageFolderFragment or any other fragment is titled "All".
 */
package com.evmeria.camfind.ui.scoops

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentPagerAdapter


class ScoopsFragmentPagerAdapter(private val fragmentManager: FragmentManager, listFragment: List<Fragment>) : FragmentPagerAdapter(fragmentManager) {
    private val listFragment: List<Fragment> = listFragment

    override fun getItem(position: Int): Fragment {
        return listFragment[position]
    }

    override fun getCount(): Int {
        return listFragment.size
    }

    override fun getPageTitle(position: Int): CharSequence? {
        return if (listFragment[position] is ImageFolderFragment) {
            "All"
        } else if (listFragment[position] is ScoopsFoldersFragment) {
            "Folders"
        } else {
            "All"
        }
    }
}
