/*
 * Serves a fixed list of fragments to a view pager and picks each tab title from the fragment's
 * type.
 */
package com.evmeria.camfind.ui.bookmarks

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentPagerAdapter

class BookmarksFragmentsPagerAdapter (private val fragmentManager: FragmentManager, private val listFragment: List<Fragment>) : FragmentPagerAdapter(fragmentManager) {
    override fun getItem(position: Int) = listFragment[position]

    override fun getCount() = listFragment.size

    override fun getPageTitle(position: Int): CharSequence? {
        // Any type other than the two matched here falls back to the "All" title.
        return when (listFragment[position]) {
            is BookmarksFragment -> "All"
            is BookmarksCollectionFragment -> "Collections"
            else -> "All"
        }
    }
}
