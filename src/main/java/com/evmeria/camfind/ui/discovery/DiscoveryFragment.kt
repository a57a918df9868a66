/*
 * Hosts a nested navigation host and switches its destination each time the activity-scoped feed
 * view model publishes a category. Any screen that sets that shared category therefore drives this
 * fragment's navigation. When the activity is created, it installs the interests adapter and
 * clears the feed badge on the main activity. It then requests interests whenever the category
 * list is observed empty, and routes category values to either the category feed or the general
 * discovery feed.
 */
package com.evmeria.camfind.ui.discovery

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.os.bundleOf
import androidx.fragment.app.Fragment
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProviders
import androidx.navigation.fragment.NavHostFragment
import androidx.navigation.fragment.findNavController
import com.evmeria.camfind.R
import com.evmeria.camfind.ui.main.MainActivity

class DiscoveryFragment : Fragment() {

    companion object {
        fun newInstance() = DiscoveryFragment()
    }

    private lateinit var viewModel: DiscoveryFeedViewModel

    /**
     * Resolved lazily because the nested host exists only after the layout is inflated; reading it
     * earlier would make the non-null cast throw.
     */
    val host: NavHostFragment by lazy {
        childFragmentManager.findFragmentById(R.id.discovery_nav_host) as NavHostFragment
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        return inflater.inflate(R.layout.fragment_discovery, container, false)

    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)

        // Scoping to the activity shares this instance with other fragments of the same activity.
        viewModel = ViewModelProviders.of(activity!!).get(DiscoveryFeedViewModel::class.java)
        viewModel.categoriesListAdapter = InterestsListAdapter(context!!)

        val activity = (this.targetFragment as? MainActivity)
                ?: getTargetActivityFromParent() as? MainActivity
        activity?.showFeedBadge(false)
        viewModel.allPostCategoriesList.observe(viewLifecycleOwner, Observer { list ->
            if (list == null || list.isEmpty()) {
                viewModel.getAllInterests()
            }
        })

        viewModel.correctCategory.observe(viewLifecycleOwner) { integer ->
            if (host.isAdded) {
                // A null value also takes the category branch and passes a null id; only exactly
                // 39 leads to the discovery feed.
                if (integer == null || integer != 39) {
                    host.findNavController().navigate(R.id.action_to_categoryFeedFragment, bundleOf("category_id" to integer))
                } else {
                    host.findNavController().navigate(R.id.action_to_discoveryFeedFragment)
                }
            }
        }
    }

    // Walks up the parent fragments, then falls back to the hosting activity
    private fun getTargetActivityFromParent(): MainActivity? {
        var parentFragment = parentFragment
        while (parentFragment != null) {
            val candidate: Any = parentFragment
            if (candidate is MainActivity) {
                return candidate
            }
            parentFragment = parentFragment.parentFragment
        }

        (activity as? MainActivity)?.let {
            return it
        }

        return null
    }
}
