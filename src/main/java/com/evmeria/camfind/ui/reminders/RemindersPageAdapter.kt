package com.evmeria.camfind.ui.reminders

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentPagerAdapter

/**
 * Pages of the reminder screens with the titles their tabs show, in the order added.
 */
class RemindersPageAdapter(manager: FragmentManager) : FragmentPagerAdapter(manager) {

    private val fragments = ArrayList<Fragment>()
    private val titles = ArrayList<String>()

    override fun getItem(position: Int): Fragment = fragments[position]

    override fun getCount(): Int = fragments.size

    override fun getPageTitle(position: Int): CharSequence = titles[position]

    fun add(fragment: Fragment, title: String) {
        fragments.add(fragment)
        titles.add(title)
    }
}
