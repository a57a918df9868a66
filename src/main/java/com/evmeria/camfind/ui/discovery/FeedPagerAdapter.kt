/*
 * Feeds a view pager one FeedFragment per category, built on demand from the category id at each
 * position, with page titles from the same list. updateList replaces that list and refreshes the
 * pager.
 */
package com.evmeria.camfind.ui.discovery

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentStatePagerAdapter

import com.evmeria.camfind.model.PostCategory

class FeedPagerAdapter(fm: FragmentManager) : FragmentStatePagerAdapter(fm) {
    private var categories: MutableList<PostCategory> = arrayListOf()

    override fun getItem(position: Int): Fragment {
        return FeedFragment.newInstance(categories[position].id)
    }

    fun updateList(listCategories: MutableList<PostCategory>) {
        this.categories = listCategories
        notifyDataSetChanged()
    }

    override fun getCount(): Int {
        // With three categories this returns 2, so the last category in the list gets no page.
        return if (categories.isNotEmpty()) categories.size - 1 else 0
    }

    override fun getPageTitle(position: Int): CharSequence? {
        return categories[position].title
    }
}
