/*
 * Shows reminders in two tabs, each a RemindersListFragment for the "oncoming" or "past" period,
 * paged by a ViewPager whose titles feed the TabLayout. The add button opens
 * PickReminderTypeActivity, and the back image finishes the screen.
 */
package com.evmeria.camfind.ui.reminders

import android.content.Intent
import android.os.Bundle
import android.widget.ImageView
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.Toolbar
import androidx.viewpager.widget.ViewPager
import com.google.android.material.tabs.TabLayout
import com.evmeria.camfind.R

class RemindersListActivity : AppCompatActivity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_reminders_list)

        val toolbar = findViewById<Toolbar>(R.id.toolbar)
        setSupportActionBar(toolbar)
        // The toolbar shows no title or up arrow; the layout's own back image handles navigation.
        supportActionBar!!.setDisplayHomeAsUpEnabled(false)
        supportActionBar!!.setDisplayShowTitleEnabled(false)
        val back = findViewById<ImageView>(R.id.back)
        back.setOnClickListener { finish() }

        // Tabs appear in the order they are added: upcoming first, past second.
        val adapter = RemindersPageAdapter(supportFragmentManager)
        adapter.add(RemindersListFragment.newInstance("oncoming"), getString(R.string.text_uncomming))
        adapter.add(RemindersListFragment.newInstance("past"), getString(R.string.text_past))

        val mViewPager = findViewById<ViewPager>(R.id.view_pager)
        mViewPager.adapter = adapter

        val tabLayout = findViewById<TabLayout>(R.id.tabs_reminders)
        // setupWithViewPager takes tab titles from the pager's adapter, so it must run after the
        // adapter is set.
        tabLayout.setupWithViewPager(mViewPager)
        val addReminder = findViewById<ImageView>(R.id.add_reminder)
        addReminder.setOnClickListener { openPickReminderTypeActivity() }
    }

    private fun openPickReminderTypeActivity() {
        val intent = Intent(this, PickReminderTypeActivity::class.java)
        startActivity(intent)
    }
}
