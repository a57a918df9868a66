/*
 * Lists search history in a RecyclerView backed by the view model's adapter and mirrors adapter
 * removals back to the view model. Rows leave the adapter through a swipe handler or the Clear
 * history menu item. A data observer registered in onStart and unregistered in onStop turns each
 * removal into either a single-item delete or a full clear. getSearchHistory runs on every start,
 * and the loading LiveData switches between the list and an empty layout. Tapping a row opens
 * RecognitionImageActivity with that row's image URL.
 */
package com.evmeria.camfind.ui.profile.settings

import android.os.Bundle
import android.view.View

import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.PopupMenu
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProviders
import androidx.recyclerview.widget.ItemTouchHelper
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.evmeria.camfind.R
import com.evmeria.camfind.databinding.ActivitySearchHistoryBinding
import com.evmeria.camfind.injection.ViewModelFactory
import com.evmeria.camfind.ui.main.recognition.RecognitionImageActivity
import com.evmeria.camfind.utils.extension.OnItemClickListener
import com.evmeria.camfind.utils.extension.addOnItemClickListener

import android.content.Intent

import java.net.URLDecoder

class SearchHistoryActivity : AppCompatActivity() {

    lateinit var binding: ActivitySearchHistoryBinding
    internal lateinit var viewModel: SearchHistoryActivityViewModel
    /**
     * Kept so onStop can unregister the same instance that onStart registered.
     */
    private var historyObserver: RecyclerView.AdapterDataObserver? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = DataBindingUtil.setContentView(this, R.layout.activity_search_history)

        viewModel = ViewModelProviders.of(this, ViewModelFactory(application)).get(SearchHistoryActivityViewModel::class.java)

        binding.searchHistoryRecycler.layoutManager = LinearLayoutManager(this)
        binding.searchHistoryRecycler.adapter = viewModel.searchHistoryAdapter

    }

    override fun onStart() {
        historyObserver = object : RecyclerView.AdapterDataObserver() {
            // The adapter count is read when the notification arrives. A removal of several rows,
            // such as removeAll, or a remaining count of one takes the clear-all branch, and that
            // branch also leaves the screen.
            override fun onItemRangeRemoved(positionStart: Int, itemCount: Int) {
                // A single removed item is deleted on its own; otherwise the whole history is cleared
                if (itemCount == 1 && viewModel.searchHistoryAdapter.itemCount != 1)
                    viewModel.removeSearchHistoryItem(viewModel.searchHistoryAdapter.getItemAt(positionStart))
                else {
                    viewModel.removeSearchHistory()
                    onBackPressed()
                }
            }
        }.also { viewModel.searchHistoryAdapter.registerAdapterDataObserver(it) }

        super.onStart()
        binding.cancel.setOnClickListener { onBackPressed() }

        binding.more.setOnClickListener { openMenu(binding.more) }

        // The emitted value is ignored; each change only checks whether the adapter now holds any
        // rows.
        viewModel.isLoading.observe(this, Observer { _ ->
            if (viewModel.searchHistoryAdapter.itemCount > 0) {
                binding.searchHistoryRecycler.visibility = View.VISIBLE
                binding.emptyLayout.visibility = View.GONE
            } else {
                binding.searchHistoryRecycler.visibility = View.GONE
                binding.emptyLayout.visibility = View.VISIBLE
            }
        })

        binding.searchHistoryRecycler.addOnItemClickListener(object : OnItemClickListener {
            override fun onItemClicked(position: Int, view: View) {
                view.transitionName = position.toString()
                // The item's image string is URL-decoded as UTF-8 before it is sent under the
                // "image_url" key, with request code 101.
                startActivityForResult(Intent(this@SearchHistoryActivity, RecognitionImageActivity::class.java)
                        .putExtra("image_url", URLDecoder.decode(viewModel.searchHistoryAdapter.getItemAt(position).image, "UTF-8")), 101)
            }
        })

        val swipeHandler = object : SearchHistorySwipeHandler(this) {

        }
        val itemTouchHelper = ItemTouchHelper(swipeHandler)
        itemTouchHelper.attachToRecyclerView(binding.searchHistoryRecycler)

        // History is reloaded on every start, not only on first creation.
        viewModel.getSearchHistory()
    }

    private fun openMenu(v: View) {
        val menu = PopupMenu(this, v)
        menu.setOnMenuItemClickListener {
            // Only Clear history acts; emptying the adapter fires the observer, which clears the
            // stored history and closes the screen.
            if (it.itemId == R.id.clear_history)
                viewModel.searchHistoryAdapter.removeAll()
            true
        }
        menu.inflate(R.menu.search_history_menu)
        menu.show()
    }

    override fun onStop() {
        // Pairing this with registration in onStart keeps observers from piling up over repeated
        // start and stop cycles.
        historyObserver?.let { viewModel.searchHistoryAdapter.unregisterAdapterDataObserver(it) }
        historyObserver = null
        super.onStop()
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
