/*
 * Shows a dialog with a five-page swipeable tutorial. onCreateView inflates the layout, wires the
 * next and close buttons, and marks the tutorial as shown. onActivityCreated runs after that, so
 * the binding exists when it builds the pager. Each page change swaps the title, description and
 * button text, and the swipe offset drives the animation's progress. The next button moves forward
 * a page, and on the last page it dismisses the dialog.
 */
package com.evmeria.camfind.ui.profile

import android.app.Dialog
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout

import androidx.databinding.DataBindingUtil
import androidx.fragment.app.DialogFragment
import androidx.viewpager.widget.ViewPager

import com.evmeria.camfind.R
import com.evmeria.camfind.base.EmptyFragment
import com.evmeria.camfind.base.ViewPagerEmptyFragmentsAdapter
import com.evmeria.camfind.databinding.FragmentProfileTutorialBinding
import com.evmeria.camfind.utils.SharedPreferencesHelper

class ProfileTutorialFragment : DialogFragment() {
    /**
     * Assigned in onCreateView, which Android calls before onActivityCreated, so setupViewPager
     * can use it safely.
     */
    private lateinit var binding: FragmentProfileTutorialBinding
    lateinit var adapter: ViewPagerEmptyFragmentsAdapter

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        // Uses the child manager because the pages live inside this dialog fragment.
        adapter = ViewPagerEmptyFragmentsAdapter(childFragmentManager)
        setupViewPager()
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val dialog = super.onCreateDialog(savedInstanceState)
        dialog.window!!.run {
            // Clears the window background so only the layout's own background and shape show.
            decorView.setBackgroundResource(android.R.color.transparent)
        }
        return dialog
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_profile_tutorial, container, false)
        binding.nextButton.setOnClickListener { nextTutorialFragment() }
        binding.close.setOnClickListener { dismiss() }
        // Set when the view is created, so closing early still counts as having seen the tutorial.
        SharedPreferencesHelper.profileTutorialShowed = true
        return binding.root
    }

    override fun onResume() {
        super.onResume()
        dialog!!.window!!.run {
            // Makes the dialog span the full width while its height follows its content.
            setLayout(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.WRAP_CONTENT)
        }
    }

    private fun setupViewPager() {
        // Five blank pages, one per case in onPageSelected; the text lives in this fragment's own
        // views, not in the pages.
        for (i in 1..5)
            adapter.addFragment(EmptyFragment())
        binding.viewPager.adapter = adapter
        binding.viewPager.addOnPageChangeListener(object : ViewPager.OnPageChangeListener {
            override fun onPageScrollStateChanged(state: Int) {
                return
            }

            override fun onPageSelected(position: Int) {
                when (position) {
                    0 -> {
                        binding.title.text = getString(R.string.text_profile_tutorial_title_1)
                        binding.description.text = getString(R.string.text_profile_tutorial_description_1)
                        binding.nextButton.text = getString(R.string.text_next)
                    }
                    1 -> {
                        binding.title.text = getString(R.string.text_profile_tutorial_title_2)
                        binding.description.text = getString(R.string.text_profile_tutorial_description_2)
                        binding.nextButton.text = getString(R.string.text_next)
                    }
                    2 -> {
                        binding.title.text = getString(R.string.text_profile_tutorial_title_3)
                        binding.description.text = getString(R.string.text_profile_tutorial_description_3)
                        binding.nextButton.text = getString(R.string.text_next)
                    }
                    3 -> {
                        binding.title.text = getString(R.string.text_profile_tutorial_title_4)
                        binding.description.text = getString(R.string.text_profile_tutorial_description_4)
                        binding.nextButton.text = getString(R.string.text_next)
                    }
                    4 -> {
                        binding.title.text = getString(R.string.text_profile_tutorial_title_5)
                        binding.description.text = getString(R.string.text_profile_tutorial_description_5)
                        // The last page relabels the button to OK, matching nextTutorialFragment,
                        // which dismisses there.
                        binding.nextButton.text = getString(R.string.text_ok)
                    }
                }
                return
            }

            override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {
                // Animation progress follows the swipe position across all pages
                binding.tutorialAnimation.progress = (position * (1F / adapter.count)) + (positionOffset * (1F / adapter.count))
                return
            }
        })
        // Links the dots indicator to the pager so the highlighted dot tracks the current page.
        binding.tabDots.setupWithViewPager(binding.viewPager, true)
    }

    private fun nextTutorialFragment() {
        // Checks against the adapter's last index, so the final tap closes the dialog instead of
        // moving past the end.
        if (binding.viewPager.currentItem != adapter.lastIndex)
            binding.viewPager.currentItem++
        else
            dismiss()
    }
}
