/*
 * Hosts one category's feed, which is chosen by the required "category_id" argument. onViewCreated
 * puts a FeedFragment for that id into a child container and wires the title and search clicks.
 * onActivityCreated then gets the activity-scoped DiscoveryFeedViewModel, requests the unread
 * notification count, and sets the title from the shared category list. The callback marks the
 * notification icon as selected when unread items exist.
 */
package com.evmeria.camfind.ui.discovery

import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProviders
import androidx.navigation.findNavController
import com.evmeria.camfind.R
import com.evmeria.camfind.model.PostCategory
import com.evmeria.camfind.model.UnreadNotificationsResult
import com.evmeria.camfind.utils.ApiCallBack

open class CategoryFeedFragment : Fragment() {

    private lateinit var viewModel: DiscoveryFeedViewModel

    /**
     * A response can arrive after the view is gone; view?. makes that a no-op. On failure the icon
     * keeps its current state.
     */
    private val callback: ApiCallBack<UnreadNotificationsResult> =
        object : ApiCallBack<UnreadNotificationsResult>() {
            override fun onResponse(response: UnreadNotificationsResult) {
                // For example, a count of 3 selects the icon and 0 clears it.
                view?.findViewById<ImageView>(R.id.notification_button)?.isSelected =
                    response.unread_notifications_count > 0
            }

            override fun onFailure(t: Throwable) {
            }
        }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        return inflater.inflate(R.layout.fragment_categori_feed, container, false)
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        // Scoped to the activity, so other fragments of that activity see the same instance and
        // category list. activity!! throws if the fragment is detached.
        viewModel = ViewModelProviders.of(activity!!).get(DiscoveryFeedViewModel::class.java)
        viewModel.getUnreadNotificationsCount(callback)
        val observer = Observer<List<PostCategory>> { list ->
            if (!list.isNullOrEmpty()) {
                // single throws unless exactly one category matches the id. A null or empty list
                // is skipped, so the layout's title stays.
                requireView().findViewById<TextView>(R.id.title).text = list
                    .single { category -> category.id == arguments!!.getInt("category_id") }.title
            }
        }
        // Tied to the view lifecycle, so the observer stops before the view is destroyed and
        // requireView inside it has a view.
        viewModel.allCategoriesList.observe(viewLifecycleOwner, observer)
        requireView().findViewById<ImageView>(R.id.notification_button).setOnClickListener { v ->
            startActivity(Intent(v.context, NotificationsActivity::class.java))
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val transaction = childFragmentManager.beginTransaction()
        // replace runs on every view creation and swaps out any child feed that was restored into
        // the container.
        transaction.replace(
            R.id.fragment_category, FeedFragment.newInstance(
                arguments!!.getInt(
                    "category_id"
                )
            )
        ).commit()
        requireView().findViewById<TextView>(R.id.title).setOnClickListener {
            val dialog = FullScreenCategorisDialog()
            // Lets the dialog reach this fragment as its target, with request code 0.
            dialog.setTargetFragment(this, 0)
            dialog.show(fragmentManager?.beginTransaction(), FullScreenCategorisDialog.TAG)
        }
        requireView().findViewById<ImageView>(R.id.search).setOnClickListener {
            view.findNavController().navigate(R.id.action_to_searchFragment)
        }
    }
}
