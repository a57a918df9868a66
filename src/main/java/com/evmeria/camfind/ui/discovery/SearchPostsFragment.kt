/*
 * Shows the post results of a search as a list whose adapter belongs to a SearchViewModel shared
 * at activity scope, so this fragment only displays what the view model fetches. Tapping a row
 * opens PostActivity for that post, and an observer on the view model's placeholder flag shows or
 * hides the empty layout.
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
import com.evmeria.camfind.databinding.FragmentSearchPostsBinding
import com.evmeria.camfind.ui.postactivity.PostActivity
import com.evmeria.camfind.utils.extension.OnItemClickListener
import com.evmeria.camfind.utils.extension.addOnItemClickListener

class SearchPostsFragment : Fragment() {

    private lateinit var viewModel: SearchViewModel
    private lateinit var binding: FragmentSearchPostsBinding

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_search_posts, container, false)
        // The view model is scoped to the host activity, so this fragment gets the same instance,
        // and the same postsAdapter, as any other caller for that activity; postsAdapter is
        // lateinit, so it must be assigned before this view is created or initAdapter throws.
        viewModel = ViewModelProviders.of(activity!!).get(SearchViewModel::class.java)
        initAdapter()
        return binding.root
    }

    private fun initAdapter() {
        val linearLayoutManager = LinearLayoutManager(activity!!)
        binding.recyclerView.layoutManager = linearLayoutManager
        binding.recyclerView.adapter = viewModel.postsAdapter
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.recyclerView.addOnItemClickListener(object : OnItemClickListener {
            override fun onItemClicked(position: Int, view: View) {
                // Block repeated taps while the post screen opens
                view.postDelayed({ view.isEnabled = true }, 700)
                view.isEnabled = false
                val intent = Intent(context, PostActivity::class.java)
                // The id goes under the key "postId", and the opened screen has to read it with
                // that same key.
                intent.putExtra("postId", viewModel.postsAdapter.getItemAt(position).id)
                startActivity(intent)
            }
        })

        // The fragment is the lifecycle owner here. A null value leaves the empty layout as it is,
        // true shows it, and false sets it to GONE so it takes no space in the layout.
        viewModel.postsPlaceholderVisibility.observe(this,
            Observer<Boolean> { shown ->
                if (shown != null) {
                    if (shown)
                        binding.emptyLayout.visibility = View.VISIBLE
                    else
                        binding.emptyLayout.visibility = View.GONE
                }
            })
    }

}
