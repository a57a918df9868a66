/*
 * Shows the users that a given user follows, loading more pages as the list is scrolled and
 * switching to a separate search list while a query is typed. The user id and a count are read
 * from the launching intent, and both recyclers use adapters held by FollowingFollowersViewModel.
 * Pages are requested through getFollowing with one shared callback, which only toggles between
 * the list and the empty-state layout; the callbacks never touch the adapters. Loading state lives
 * in viewModel.isLoading: the scroll listener checks and sets it, and onStart observes it to show
 * or hide the spinner.
 */
package com.evmeria.camfind.ui.users

import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.SearchView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.ViewModelProviders
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.evmeria.camfind.R
import com.evmeria.camfind.databinding.ActivityFollowersFollowingBinding
import com.evmeria.camfind.model.FollowersResponse
import com.evmeria.camfind.utils.ApiCallBack
import com.evmeria.camfind.utils.extension.OnItemClickListener
import com.evmeria.camfind.utils.extension.addOnItemClickListener

class FollowingActivity : AppCompatActivity() {

    lateinit var binding: ActivityFollowersFollowingBinding
    private lateinit var viewModel: FollowingFollowersViewModel

    /**
     * Lazy, so the intent is read only on first use; a missing extras bundle or a value that is
     * not a Long throws at that point.
     */
    private val userId: Long by lazy { intent.extras!!.get("user_id") as Long }
    /**
     * When zero, typed queries are ignored; otherwise paging stops once the adapter's itemCount
     * reaches it.
     */
    private val count: Long by lazy { intent.extras!!.get("count") as Long }


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = DataBindingUtil.setContentView(this, R.layout.activity_followers_following)
        binding.title.text = getString(R.string.text_following)

        viewModel =
            ViewModelProviders.of(this).get(FollowingFollowersViewModel::class.java)
        findViewById<RecyclerView>(R.id.following_followers_recycler).apply {
            layoutManager = LinearLayoutManager(this@FollowingActivity)
            adapter = viewModel.followersFollowingAdapter
        }

        findViewById<RecyclerView>(R.id.search_recycler).apply {
            layoutManager = LinearLayoutManager(this@FollowingActivity)
            adapter = viewModel.searchAdapter
        }

        // Clears the background of the platform search field's inner plate.
        binding.searchView.findViewById<View>(R.id.search_plate).background = null
        binding.searchView.setOnQueryTextListener(object : SearchView.OnQueryTextListener {
            override fun onQueryTextSubmit(query: String?): Boolean {

                return true
            }

            override fun onQueryTextChange(newText: String?): Boolean {
                if (count != 0L) {
                    // Only queries longer than three characters search, so "abcd" searches and
                    // "abc" does nothing, leaving whichever list is showing; clearing the text
                    // returns to the main list.
                    if (!newText.isNullOrEmpty() && newText.isNotBlank() && newText.length > 3) {
                        searchData(newText)
                    } else if (newText.isNullOrEmpty()) {
                        showList(true)
                        showSearchList(false)
                    }
                }

                return true
            }
        })

        binding.searchView.setOnClickListener { binding.searchView.isIconified = false }


        // Loads the next page once the end of the list is reached
        binding.followingFollowersRecycler.addOnScrollListener(object :
            RecyclerView.OnScrollListener() {
            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                super.onScrolled(recyclerView, dx, dy)
                (binding.followingFollowersRecycler.layoutManager as LinearLayoutManager).apply {
                    val visibleItemCount = childCount
                    val total = itemCount
                    val pastVisibleItems = findFirstVisibleItemPosition()
                    // Example: 10 visible rows starting at position 40 with 50 items gives 10 + 40
                    // >= 50, so the end is reached.
                    if (visibleItemCount + pastVisibleItems >= total) {
                        // The isLoading check keeps repeated scroll events from sending duplicate
                        // requests, and a null value blocks loading just as true does; position -1
                        // means nothing is laid out; count > total stops once every item is
                        // loaded.
                        if (viewModel.isLoading.value == false && pastVisibleItems >= 0 && count > total) {
                            addNewData()
                            viewModel.isLoading.value = true
                        }
                    }
                }
            }
        })

    }

    /**
     * Shared by the first load and every later page.
     */
    private val callback = object : ApiCallBack<FollowersResponse>() {
        override fun onResponse(response: FollowersResponse) {
            // A response with count 0 shows the empty-state layout instead of the list.
            showList(response.count > 0)

        }

        override fun onFailure(t: Throwable) {
            showList(false)
        }
    }


    /**
     * A successful search only reveals the search list.
     */
    private val searchCallback = object : ApiCallBack<FollowersResponse>() {
        override fun onResponse(response: FollowersResponse) {
            showSearchList(true)
        }

        override fun onFailure(t: Throwable) {
            // Search failures are ignored
        }
    }


    override fun onStart() {
        super.onStart()
        // Opens the profile of the tapped row, looked up in the main adapter by position.
        binding.followingFollowersRecycler.addOnItemClickListener(object : OnItemClickListener {
            override fun onItemClicked(position: Int, view: View) {
                view.context.startActivity(
                    Intent(
                        view.context,
                        ProfilePageActivity::class.java
                    ).putExtra("user_id", viewModel.followersFollowingAdapter.getItemAt(position).id)
                )
            }
        })

        binding.back.setOnClickListener {
            onBackPressed()
        }
        // Shows the loading animation only while isLoading is exactly true.
        viewModel.isLoading.observe(this, { it ->
            if (it == true) {
                binding.loadingAnimation.visibility = View.VISIBLE
            } else {
                binding.loadingAnimation.visibility = View.GONE
            }
        })
        // Runs on every start, so returning to this screen requests data again with the view
        // model's current pageCount.
        getData()
    }

    private fun showList(value: Boolean) {
        if (value) {
            binding.followingFollowersRecycler.visibility = View.VISIBLE
            findViewById<ConstraintLayout>(R.id.empty_following).visibility = View.GONE
        } else {
            binding.followingFollowersRecycler.visibility = View.GONE
            findViewById<ConstraintLayout>(R.id.empty_following).visibility = View.VISIBLE

        }

    }

    /**
     * Passing false restores the main list and hides search results.
     */
    private fun showSearchList(value: Boolean) {
        if (value) {
            binding.followingFollowersRecycler.visibility = View.GONE
            binding.searchRecycler.visibility = View.VISIBLE
        } else {
            binding.followingFollowersRecycler.visibility = View.VISIBLE
            binding.searchRecycler.visibility = View.GONE
        }
    }


    private fun getData() {
        viewModel.getFollowing(
            userId, viewModel.pageCount, callback
        )
    }

    /**
     * Same request as getData; which page it fetches depends entirely on viewModel.pageCount.
     */
    private fun addNewData() {
        viewModel.getFollowing(
            userId, viewModel.pageCount, callback
        )
    }


    private fun searchData(text: String) {
        viewModel.searchFollowing(userId, text, searchCallback)
    }


    override fun onSupportNavigateUp(): Boolean {
        onBackPressed()
        return super.onSupportNavigateUp()
    }

    /**
     * finish() follows super so the activity closes even when super does not finish it.
     */
    override fun onBackPressed() {
        super.onBackPressed()
        finish()
    }
}
