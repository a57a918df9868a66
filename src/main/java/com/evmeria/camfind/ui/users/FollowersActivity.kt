/*
 * Shows the followers of the user whose id arrives in the launching intent, with a paged main list
 * and a separate search list on the same screen. onStart asks the view model for a page, and the
 * shared callback switches between the list and the empty view. Scrolling to the end asks for
 * another page while the view model is not loading. Typing four or more characters runs a search,
 * and clearing the query swaps back to the main list.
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
import com.evmeria.camfind.model.FollowingResponse
import com.evmeria.camfind.utils.ApiCallBack
import com.evmeria.camfind.utils.extension.OnItemClickListener
import com.evmeria.camfind.utils.extension.addOnItemClickListener

class FollowersActivity : AppCompatActivity() {

    lateinit var binding: ActivityFollowersFollowingBinding

    private lateinit var viewModel: FollowingFollowersViewModel

    /**
     * Both extras must be present and hold Long values, since the bundle is force-unwrapped and
     * cast; the first read otherwise throws.
     */
    private val userId by lazy { intent.extras!!.get("user_id") as Long }
    /**
     * Total follower count. Zero turns search off, and no more pages are asked for once the
     * adapter holds this many rows.
     */
    private val count by lazy { intent.extras!!.get("count") as Long }

    /**
     * Shared by the first load and every later page, so any page whose count is zero hides the
     * list and shows the empty view.
     */
    private val callback = object : ApiCallBack<FollowingResponse>() {
        override fun onResponse(response: FollowingResponse) {
            showList(response.count > 0)
        }

        override fun onFailure(t: Throwable) {
            showList(false)
        }
    }

    /**
     * Any search response shows the search list, even one with no results; a failure leaves the
     * views as they are.
     */
    private val searchCallback = object : ApiCallBack<FollowingResponse>() {
        override fun onResponse(response: FollowingResponse) {
            showSearchList(true)
        }

        override fun onFailure(t: Throwable) {

        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        binding = DataBindingUtil.setContentView(this, R.layout.activity_followers_following)
        binding.title.text = getString(R.string.text_followers)
        viewModel = ViewModelProviders.of(this).get(FollowingFollowersViewModel::class.java)

        findViewById<RecyclerView>(R.id.following_followers_recycler).layoutManager =
            LinearLayoutManager(this)
        findViewById<RecyclerView>(R.id.following_followers_recycler).adapter =
            viewModel.followersFollowingAdapter

        findViewById<RecyclerView>(R.id.search_recycler).layoutManager = LinearLayoutManager(this)
        findViewById<RecyclerView>(R.id.search_recycler).adapter = viewModel.searchAdapter

        binding.searchView.findViewById<View>(R.id.search_plate).background = null

        binding.searchView.setOnQueryTextListener(object : SearchView.OnQueryTextListener {
            override fun onQueryTextSubmit(query: String?): Boolean {
                return true
            }

            override fun onQueryTextChange(newText: String?): Boolean {
                // With no followers there is nothing to search, so typing changes nothing.
                if (count == 0L) {
                    return true
                }

                // Searches start at four characters. "abc" neither searches nor resets anything,
                // while clearing the box brings back the main list and hides the search results.
                if (!newText.isNullOrBlank() && newText.length > 3) {
                    searchData(newText)
                } else if (newText.isNullOrEmpty()) {
                    showList(true)
                    showSearchList(false)
                }

                return true
            }
        })

        binding.searchView.setOnClickListener {
            binding.searchView.isIconified = false
        }

        // Loads the next page once the end of the list is reached
        binding.followingFollowersRecycler.addOnScrollListener(object :
            RecyclerView.OnScrollListener() {
            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                super.onScrolled(recyclerView, dx, dy)
                val manager = binding.followingFollowersRecycler.layoutManager as LinearLayoutManager
                val visibleItemCount = manager.childCount
                val totalItemCount = manager.itemCount
                val pastVisibleItems = manager.findFirstVisibleItemPosition()

                // With 10 rows on screen, the first visible at 40 and 50 loaded, 10 + 40 >= 50, so
                // the end is reached. Paging also needs isLoading to be exactly false (null blocks
                // it), a real first position (-1 when nothing is laid out) and count above the
                // rows already loaded.
                if (visibleItemCount + pastVisibleItems >= totalItemCount) {
                    if (viewModel.isLoading.value == false && pastVisibleItems >= 0
                        && count > totalItemCount
                    ) {
                        addNewData()
                        // Set right after the request so later scroll events cannot start another
                        // one until the flag is false again.
                        viewModel.isLoading.value = true
                    }
                }
            }
        })
    }

    override fun onStart() {
        super.onStart()

        // Opens the profile of the tapped row, looked up by its position in the main adapter.
        binding.followingFollowersRecycler.addOnItemClickListener(object : OnItemClickListener {
            override fun onItemClicked(position: Int, view: View) {
                view.context.startActivity(
                    Intent(view.context, ProfilePageActivity::class.java)
                        .putExtra("user_id", viewModel.followersFollowingAdapter.getItemAt(position).id)
                )
            }
        })

        binding.back.setOnClickListener { onBackPressed() }

        // Mirrors the loading flag onto the animation, so the flag set while paging shows it.
        viewModel.isLoading.observe(this, { value ->
            if (value == true)
                binding.loadingAnimation.visibility = View.VISIBLE
            else
                binding.loadingAnimation.visibility = View.GONE
        })

        // Asks for whichever page viewModel.pageCount holds each time the screen starts.
        getData()
    }

    /**
     * Switches only between the main list and the empty placeholder; the search list is left as it
     * is.
     */
    private fun showList(value: Boolean) {
        if (value) {
            binding.followingFollowersRecycler.visibility = View.VISIBLE
            findViewById<ConstraintLayout>(R.id.empty_followers).visibility = View.GONE
        } else {
            binding.followingFollowersRecycler.visibility = View.GONE
            findViewById<ConstraintLayout>(R.id.empty_followers).visibility = View.VISIBLE
        }
    }

    /**
     * Shows one of the two lists and hides the other.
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
        viewModel.getFollowers(userId, viewModel.pageCount, callback)
    }

    /**
     * Sends the same request as getData, so which page comes back depends only on
     * viewModel.pageCount.
     */
    private fun addNewData() {
        viewModel.getFollowers(userId, viewModel.pageCount, callback)
    }

    private fun searchData(text: String) {
        viewModel.searchFollowers(userId, text, searchCallback)
    }

    override fun onSupportNavigateUp(): Boolean {
        onBackPressed()
        return super.onSupportNavigateUp()
    }

    override fun onBackPressed() {
        super.onBackPressed()
        finish()
    }
}
