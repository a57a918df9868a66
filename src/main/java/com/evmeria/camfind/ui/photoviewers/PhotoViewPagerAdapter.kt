/*
 * Serves a fixed list of photo fragments to a pager by position. The page count is the list's
 * size, so valid positions run from 0 to size minus one.
 */
package com.evmeria.camfind.ui.photoviewers

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentStatePagerAdapter

/**
 * One page per photo of the viewer.
 */
class PhotoViewPagerAdapter(manager: FragmentManager, private val fragments: ArrayList<out Fragment>) :
    FragmentStatePagerAdapter(manager) {

    override fun getItem(position: Int): Fragment = fragments[position]

    override fun getCount(): Int = fragments.size
}
