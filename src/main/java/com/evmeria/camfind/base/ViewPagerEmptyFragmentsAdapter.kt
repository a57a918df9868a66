/*
 * Serves fragments to a pager from a list that addFragment appends to, in order. Fragments added
 * after the pager has read getCount need notifyDataSetChanged, which this adapter does not call.
 */
package com.evmeria.camfind.base

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentPagerAdapter
import java.util.ArrayList

class ViewPagerEmptyFragmentsAdapter(manager: FragmentManager) : FragmentPagerAdapter(manager) {

    private val mFragmentList = ArrayList<Fragment>()

    override fun getItem(position: Int): Fragment {
        return mFragmentList[position]
    }

    override fun getCount(): Int {
        return mFragmentList.size
    }

    fun addFragment(fragment: Fragment) {
        mFragmentList.add(fragment)
    }

    /**
     * Returns -1 while the list is empty.
     */
    val lastIndex: Int get() {
        return mFragmentList.lastIndex
    }
}
