/*
 * Shows people search results as a vertical list backed by the peopleAdapter of the host
 * activity's SearchViewModel, so results written there by the activity's searches appear here.
 * Tapping a row opens that user's profile, and an empty-state layout is shown or hidden as the
 * view model's placeholder flag changes.
 */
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
import androidx.recyclerview.widget.LinearLayoutManager

import com.evmeria.camfind.R
import com.evmeria.camfind.databinding.FragmentSearchPeopleBinding
import com.evmeria.camfind.ui.users.ProfilePageActivity
import com.evmeria.camfind.utils.extension.OnItemClickListener
import com.evmeria.camfind.utils.extension.addOnItemClickListener

class SearchPeopleFragment : Fragment() {

  private lateinit var viewModel: SearchViewModel

  private lateinit var binding: FragmentSearchPeopleBinding

  override fun onCreateView(
    inflater: LayoutInflater,
    container: ViewGroup?,
    savedInstanceState: Bundle?
  ): View? {
    binding = DataBindingUtil.inflate(inflater, R.layout.fragment_search_people, container, false)
    // Scoping to the activity rather than the fragment makes this the same view model instance
    // that the search box drives.
    viewModel = ViewModelProviders.of(activity!!).get(SearchViewModel::class.java)

    binding.recyclerView.layoutManager = LinearLayoutManager(activity!!)
    binding.recyclerView.adapter = viewModel.peopleAdapter

    return binding.root
  }

  override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
    super.onViewCreated(view, savedInstanceState)

    binding.recyclerView.addOnItemClickListener(object : OnItemClickListener {
      override fun onItemClicked(position: Int, view: View) {
        // The tapped position is looked up in the adapter when the click happens, so it matches
        // the list as it is shown at that moment.
        view.context.startActivity(
          Intent(view.context, ProfilePageActivity::class.java)
            .putExtra("user_id", (viewModel.peopleAdapter.getItemAt(position)).id)
        )
      }
    })

    viewModel.peoplePlaceholderVisibility.observe(this, Observer {
      // A null flag leaves the empty layout as it is.
      if (it != null) {
        if (it) {
          binding.emptyLayout.visibility = View.VISIBLE
        } else {
          binding.emptyLayout.visibility = View.GONE
        }
      }
    })
  }
}
