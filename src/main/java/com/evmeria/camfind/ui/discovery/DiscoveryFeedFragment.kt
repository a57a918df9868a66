package com.evmeria.camfind.ui.discovery

import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.Fragment
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProviders
import androidx.navigation.findNavController
import com.evmeria.camfind.R
import com.evmeria.camfind.databinding.FragmentDiscoveryFeedBinding
import com.evmeria.camfind.model.UnreadNotificationsResult
import com.evmeria.camfind.utils.ApiCallBack

const val INTERESTS_SETTINGS = 567

/**
 * The discovery feed of the "my feed" category (39): the posts of the user's interests, with the
 * search, the notifications and the category picker above them.
 */
class DiscoveryFeedFragment : Fragment() {

    private lateinit var binding: FragmentDiscoveryFeedBinding
    private lateinit var viewModel: DiscoveryFeedViewModel

    private val callback = object : ApiCallBack<UnreadNotificationsResult>() {
        override fun onResponse(response: UnreadNotificationsResult) {
            binding.notificationButton.isSelected = response.unread_notifications_count > 0
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_discovery_feed, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        childFragmentManager.beginTransaction()
            .replace(R.id.feed_container, FeedFragment.newInstance(39))
            .commit()
        binding.title.setOnClickListener {
            val dialog = FullScreenCategorisDialog()
            dialog.setTargetFragment(this, INTERESTS_SETTINGS)
            dialog.show(parentFragmentManager.beginTransaction(), FullScreenCategorisDialog.TAG)
        }
        binding.search.setOnClickListener {
            view.findNavController().navigate(R.id.action_to_searchFragment)
        }
        binding.notificationButton.setOnClickListener { v ->
            startActivity(Intent(v.context, NotificationsActivity::class.java))
        }
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        viewModel = ViewModelProviders.of(activity!!).get(DiscoveryFeedViewModel::class.java)
        viewModel.getUnreadNotificationsCount(callback)
        viewModel.allCategoriesList.observe(this, Observer { list ->
            list?.firstOrNull { category -> category.id == 39 }?.let { binding.title.text = it.title }
        })
    }
}
