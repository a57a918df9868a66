package com.evmeria.camfind.ui.reminders

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import com.evmeria.camfind.ui.discovery.SearchPagerAdapter

/**
 * Pages of the reminder screens with the titles their tabs show, in the order added.
 */
class RemindersPageAdapter(manager: FragmentManager) : SearchPagerAdapter(manager) {

    fun add(fragment: Fragment, title: String) = addFragment(fragment, title)
}
