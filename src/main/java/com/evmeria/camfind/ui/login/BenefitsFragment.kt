/*
 * Shows a looping pager of benefit slides with dot indicators, a Lottie animation scrubbed by the
 * scroll position, and buttons that lead to registration or login. setupViewPager fills the pager
 * with nine empty pages, and the first and last of them act as wrap-around copies. When scrolling
 * settles on either end, the pager jumps without animation to the inner page it mirrors, so the
 * user can keep swiping in either direction. The page index drives the description text, the
 * selected dot and the animation progress.
 */
package com.evmeria.camfind.ui.login

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.ImageView
import android.widget.TextView
import androidx.navigation.findNavController
import androidx.fragment.app.Fragment
import androidx.viewpager.widget.ViewPager
import com.airbnb.lottie.LottieAnimationView
import com.google.android.material.tabs.TabLayout
import com.evmeria.camfind.R
import com.evmeria.camfind.base.EmptyFragment
import com.evmeria.camfind.base.ViewPagerEmptyFragmentsAdapter

/**
 * A fragment containing the benefits screen of the app.
 */
class BenefitsFragment : Fragment() {

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        return inflater.inflate(R.layout.fragment_benefits, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Closes the whole hosting activity, not just this screen.
        requireView().findViewById<ImageView>(R.id.button_close).setOnClickListener {
            activity?.finish()
        }

        setupViewPager()

        requireView().findViewById<Button>(R.id.button_sign_up).setOnClickListener {
            val bundle = Bundle()
            // Both buttons pass the same itStart value of 1 to their destination.
            bundle.putInt("itStart", 1)
            view.findNavController().navigate(R.id.goToRegistration, bundle)
        }
        requireView().findViewById<TextView>(R.id.button_login).setOnClickListener {
            val bundle = Bundle()
            bundle.putInt("itStart", 1)
            view.findNavController().navigate(R.id.goToLoginFromBenefits, bundle)
        }
    }

    companion object {
        fun newInstance(): BenefitsFragment {
            return BenefitsFragment()
        }
    }


    private fun setupViewPager() {
        val adapter = ViewPagerEmptyFragmentsAdapter(childFragmentManager)

        // Adds nine pages and nine tabs. The two tab removals below leave seven dots, one for each
        // inner page from 1 to 7.
        for (i in 1..9) {
            adapter.addFragment(EmptyFragment())
            requireView().findViewById<TabLayout>(R.id.tab_dots).addTab(
                requireView().findViewById<TabLayout>(R.id.tab_dots).newTab()
            )
        }


        requireView().findViewById<TabLayout>(R.id.tab_dots).removeTab(
            requireView().findViewById<TabLayout>(R.id.tab_dots).getTabAt(
                requireView().findViewById<TabLayout>(R.id.tab_dots).tabCount - 1
            )
        )
        requireView().findViewById<TabLayout>(R.id.tab_dots).removeTab(
            requireView().findViewById<TabLayout>(R.id.tab_dots).getTabAt(
                requireView().findViewById<TabLayout>(R.id.tab_dots).tabCount - 1
            )
        )
        requireView().findViewById<ViewPager>(R.id.view_pager).adapter = adapter
        // Starts on page 1, the first inner page, so that a swipe back can reach the copy at page
        // 0.
        requireView().findViewById<ViewPager>(R.id.view_pager).setCurrentItem(1, false)
        requireView().findViewById<ViewPager>(R.id.view_pager).addOnPageChangeListener(object :
            ViewPager.OnPageChangeListener {
            override fun onPageScrollStateChanged(state: Int) {
                // The jump happens only once scrolling is idle, so the swap is not seen mid-swipe.
                // Settling on lastIndex returns to page 1, and settling on page 0 goes to
                // lastIndex - 1, which is the page it mirrors.
                if (state == ViewPager.SCROLL_STATE_IDLE) {
                    val current = requireView().findViewById<ViewPager>(R.id.view_pager).currentItem
                    if (current == adapter.lastIndex) {
                        requireView().findViewById<ViewPager>(R.id.view_pager)
                            .setCurrentItem(1, false)
                    } else if (current == 0) {
                        requireView().findViewById<ViewPager>(R.id.view_pager)
                            .setCurrentItem(adapter.lastIndex - 1, false)
                    }
                }
            }

            override fun onPageScrolled(
                position: Int,
                positionOffset: Float,
                positionOffsetPixels: Int
            ) {
                // Progress rises linearly across the pages. For example, with lastIndex 8, page 4
                // scrolled halfway gives 4/8 + 0.5/8 = 0.5625.
                requireView().findViewById<LottieAnimationView>(R.id.benefits_animation).progress =
                    1F / adapter.lastIndex * position + 1F / adapter.lastIndex * positionOffset
            }

            override fun onPageSelected(position: Int) {
                // The dots are offset by one page from the pager, so page 1 selects the first dot.
                requireView().findViewById<TabLayout>(R.id.tab_dots).getTabAt(position - 1)
                    ?.select()
                when (position) {
                    // Page 0 repeats the text of page 7, and page 8 repeats the text of page 1,
                    // matching the inner pages these copies stand in for.
                    0 -> {
                        requireView().findViewById<TextView>(R.id.description_text).text = getString(R.string.text_benefits7)
                    }
                    1 -> {
                        requireView().findViewById<TextView>(R.id.description_text).text = getString(R.string.text_benefits1)
                    }
                    2 -> {
                        requireView().findViewById<TextView>(R.id.description_text).text = getString(R.string.text_benefits2)
                    }
                    3 -> {
                        requireView().findViewById<TextView>(R.id.description_text).text = getString(R.string.text_benefits3)
                    }
                    4 -> {
                        requireView().findViewById<TextView>(R.id.description_text).text = getString(R.string.text_benefits4)
                    }
                    5 -> {
                        requireView().findViewById<TextView>(R.id.description_text).text = getString(R.string.text_benefits5)
                    }
                    6 -> {
                        requireView().findViewById<TextView>(R.id.description_text).text = getString(R.string.text_benefits6)
                    }
                    7 -> {
                        requireView().findViewById<TextView>(R.id.description_text).text = getString(R.string.text_benefits7)
                    }
                    8 -> {
                        requireView().findViewById<TextView>(R.id.description_text).text = getString(R.string.text_benefits1)
                    }
                }
            }
        })
        // The default of 1 applies only when the extra is absent. openPage is null only when there
        // is no activity or intent. The intent is read a second time below rather than reusing
        // openPage.
        val openPage: Int? = activity?.intent?.getIntExtra("page_benefits", 1)
        if (openPage != null)
            requireView().findViewById<ViewPager>(R.id.view_pager).currentItem =
                requireActivity().intent.getIntExtra("page_benefits", 1)
    }

}
