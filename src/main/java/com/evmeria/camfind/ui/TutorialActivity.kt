/*
 * Runs a six-page tutorial pager, then opens MainActivity. The pages are empty fragments. What the
 * user sees is one animation whose progress follows the pager scroll, plus description text and
 * button labels swapped in onPageSelected. Next moves one page forward, or leaves from the last
 * page the same way Skip does. Leaving sets the tutorialShown preference that SplashActivity
 * checks.
 */
package com.evmeria.camfind.ui

import android.content.Intent
import android.os.Bundle
import android.view.View

import androidx.appcompat.app.AppCompatActivity
import androidx.databinding.DataBindingUtil
import androidx.viewpager.widget.ViewPager

import com.evmeria.camfind.R
import com.evmeria.camfind.base.EmptyFragment
import com.evmeria.camfind.base.ViewPagerEmptyFragmentsAdapter
import com.evmeria.camfind.databinding.ActivityTutorialBinding
import com.evmeria.camfind.ui.main.MainActivity
import com.evmeria.camfind.utils.SharedPreferencesHelper

class TutorialActivity : AppCompatActivity() {
    private lateinit var binding: ActivityTutorialBinding
    /**
     * Built when the activity is constructed; its fragments are added later in setupViewPager.
     */
    private val adapter = ViewPagerEmptyFragmentsAdapter(supportFragmentManager)

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = DataBindingUtil.setContentView(this, R.layout.activity_tutorial)
        setupViewPager()
        binding.nextButton.setOnClickListener { nextTutorialFragment() }
        binding.skipButton.setOnClickListener { startMainActivity() }
    }

    private fun nextTutorialFragment() {
        // On the last page, Next acts as the finishing button and leaves the tutorial.
        if (binding.viewPager.currentItem != adapter.lastIndex) {
            binding.viewPager.currentItem = binding.viewPager.currentItem + 1
        } else
            startMainActivity()
    }

    private fun setupViewPager() {
        // Six pages, one for each of the six description strings in onPageSelected.
        for (i in 1..6) {
            adapter.addFragment(EmptyFragment())
        }
        binding.viewPager.adapter = adapter
        binding.viewPager.addOnPageChangeListener(object : ViewPager.OnPageChangeListener {
            override fun onPageScrollStateChanged(state: Int) {}
            override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {
                // Maps the scroll across the pages onto the animation. With 6 pages, position 2 at
                // offset 0.5 gives 2/6 + 0.5/6 ≈ 0.417. Resting on the last page gives 5/6.
                binding.tutorialAnimation.progress = position * (1f / adapter.count) + positionOffset * (1f / adapter.count)
            }

            override fun onPageSelected(position: Int) {
                // On the last page, Skip is hidden and Next is relabelled to start.
                if (position == adapter.lastIndex) {
                    binding.skipButton.visibility = View.INVISIBLE
                    binding.nextButton.text = getString(R.string.text_lets_start)
                } else {
                    binding.skipButton.visibility = View.VISIBLE
                    binding.nextButton.text = getString(R.string.text_next)
                }
                // Positions outside 0..5 leave the description text as it was.
                when (position) {
                    0 -> binding.descriptionText.text = getString(R.string.text_tutorial1)
                    1 -> binding.descriptionText.text = getString(R.string.text_tutorial2)
                    2 -> binding.descriptionText.text = getString(R.string.text_tutorial3)
                    3 -> binding.descriptionText.text = getString(R.string.text_tutorial4)
                    4 -> binding.descriptionText.text = getString(R.string.text_tutorial5)
                    5 -> binding.descriptionText.text = getString(R.string.text_tutorial6)
                }
            }

        })
        // Runs after the adapter is set so the dots match the pages. Passing true refreshes them
        // when the adapter's data changes.
        binding.tabDots.setupWithViewPager(binding.viewPager, true)
    }

    private fun startMainActivity() {
        // MainActivity is started only while the flag is still false. In every case the tutorial
        // finishes.
        if (!SharedPreferencesHelper.tutorialShown) {
            SharedPreferencesHelper.tutorialShown = true
            startActivity(Intent(this, MainActivity::class.java))
        }
        finish()
    }
}
