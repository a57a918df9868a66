/*
 * Hosts a search screen with a search box, a Posts tab and a People tab, all sharing one
 * SearchViewModel scoped to this activity, which the tab fragments also fetch through the
 * activity. Typing in the box clears the view model's lists and starts a search once the text is
 * long enough. Taps on post items come back through listCallback. A comments tap loads the full
 * post, and its result reaches commentsCallback, which opens the comments screen or shows an
 * offline message.
 */
package com.evmeria.camfind.ui.discovery

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import android.view.inputmethod.InputMethodManager

import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.SearchView
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.ViewModelProviders

import com.evmeria.camfind.R
import com.evmeria.camfind.databinding.ActivitySearchBinding
import com.evmeria.camfind.model.CamFindDiscoveryPost
import com.evmeria.camfind.model.CamFindPost
import com.evmeria.camfind.ui.postactivity.CommentPostActivity
import com.evmeria.camfind.ui.users.ProfilePageActivity
import com.evmeria.camfind.utils.ApiCallBack
import com.evmeria.camfind.utils.ListCallback
import com.evmeria.camfind.utils.ShareUtil
import com.evmeria.camfind.utils.SnackBarHelper

import retrofit2.Response

class SearchActivity : AppCompatActivity() {

  private lateinit var viewModel: SearchViewModel

  private lateinit var binding: ActivitySearchBinding

  override fun onCreate(savedInstanceState: Bundle?) {
    super.onCreate(savedInstanceState)
    binding = DataBindingUtil.setContentView(this, R.layout.activity_search)
    viewModel = ViewModelProviders.of(this).get(SearchViewModel::class.java)
    // The posts adapter is created here because its click callback needs this activity, and the
    // People tab reads its adapter from this same view model.
    viewModel.postsAdapter = DiscoveryFeedAdapter(this, listCallback)

    setSupportActionBar(binding.toolbar)
    supportActionBar!!.setDisplayShowTitleEnabled(false)

    setupViewPager()
    binding.tabs.setupWithViewPager(binding.viewPager)

    // Clears the background of the search view's internal query plate.
    binding.searchView.findViewById<View>(R.id.search_plate).background = null

    viewModel.clearLists()

    // Tapping anywhere on the collapsed search view expands it for typing.
    binding.searchView.setOnClickListener { binding.searchView.isIconified = false }

    binding.searchView.setOnQueryTextListener(object :
      SearchView.OnQueryTextListener {
      // Text of one to three characters leaves the previous results as they are, so "cat" does
      // nothing while "cats" clears the lists and runs a search.
      override fun onQueryTextChange(newText: String?): Boolean {
        // Search only once more than three characters are typed
        if (!newText.isNullOrEmpty() && newText.length > 3) {
          viewModel.clearLists()
          viewModel.searchQuery(newText)
        } else if (newText.isNullOrEmpty()) {
          viewModel.clearLists()
        }
        return true
      }

      // Returning true marks submit as handled, so pressing the search key adds nothing to what
      // typing has already triggered.
      override fun onQueryTextSubmit(query: String?): Boolean {
        return true
      }
    })

    binding.back.setOnClickListener {
      hideKeyboard()
      onBackPressed()
    }
  }

  private val listCallback = object :
    ListCallback<CamFindDiscoveryPost> {
    override fun onItemClick(item: CamFindDiscoveryPost, position: Int, operation: String) {
      // Operation strings other than these three are ignored.
      when (operation) {
        "SHARE" -> {
          binding.root.context.startActivity(
            ShareUtil.getSharingPostIntent(
              item.search_result ?: "",
              item.id
            )
          )
        }
        "COMMENTS" -> {
          viewModel.getPublicPostById(item.id, commentsCallback)
        }
        "PROFILE" -> {
          startActivity(
            Intent(this@SearchActivity, ProfilePageActivity::class.java)
              .putExtra("user_id", item.user_id)
          )
        }
      }
    }
  }

  private val commentsCallback = object : ApiCallBack<CamFindPost>() {
    override fun onResponse(response: Response<CamFindPost>) {
      if (response.isSuccessful) {
        startActivity(
          Intent(this@SearchActivity, CommentPostActivity::class.java)
            .putExtra("post", response.body())
        )
      } else {
        // Non-success status codes get the same offline message as transport failures.
        SnackBarHelper.show(
          binding.root,
          getString(R.string.text_the_Internet_connection_appear_to_be_offline)
        )
      }
    }

    override fun onFailure(t: Throwable) {
      SnackBarHelper.show(
        binding.root,
        getString(R.string.text_the_Internet_connection_appear_to_be_offline)
      )
    }
  }

  private fun setupViewPager() {
    // Tab order and titles come from this adapter, so Posts is the first tab, and
    // setupWithViewPager must run after the adapter has been set.
    val adapter = SearchPagerAdapter(supportFragmentManager)
    adapter.addFragment(SearchPostsFragment(), "Posts")
    adapter.addFragment(SearchPeopleFragment(), "People")
    binding.viewPager.adapter = adapter
  }

  private fun hideKeyboard() {
    val imm = getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
    imm.hideSoftInputFromWindow(binding.root.windowToken, 0)
  }
}
