/*
 * Lists web search results for the recognition name passed in the intent, with an optional pinned
 * custom link at the top, and hands the name and image URL to the ads fragment. The
 * WebSearchActivityViewModel is kept across configuration changes and owns the adapter, the page
 * count and the loading, visibility and error LiveData. onCreate observes that data and loads the
 * next page when scrolling reaches the end, but not while isLoading is true. Back and up
 * navigation both end the activity.
 */
package com.evmeria.camfind.ui.main.websearch

import android.os.Bundle
import android.view.View
import androidx.appcompat.app.AppCompatActivity
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProviders
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.google.firebase.analytics.FirebaseAnalytics
import com.evmeria.camfind.R
import com.evmeria.camfind.databinding.ActivityWebSearchBinding
import com.evmeria.camfind.model.WebPagesValue
import com.evmeria.camfind.module.NetworkModule
import com.evmeria.camfind.ui.main.IRecognitionResponse
import com.evmeria.camfind.ui.main.ads.AdsFragment
import com.evmeria.camfind.utils.SnackBarHelper

class WebSearchActivity : AppCompatActivity(), IRecognitionResponse {
    /**
     * Reads a lateinit field, so calling this before onCreate sets the name throws.
     */
    override fun getRecognitionName(): String = recognitionResultName

    override fun getRecognitionImageUrl(): String? = recognitionResultImageUrl

    private lateinit var recognitionResultName: String
    private var recognitionResultImageUrl: String? = null
    private lateinit var firebaseAnalytics: FirebaseAnalytics
    private lateinit var viewModel: WebSearchActivityViewModel
    /**
     * Reads the intent on every call. The !! throws if the intent carries no extras, while a
     * missing key just returns null.
     */
    private fun getCustomLink(): WebPagesValue? =  intent.extras!!.getParcelable("custom_link")
    lateinit var binding: ActivityWebSearchBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        firebaseAnalytics = FirebaseAnalytics.getInstance(this)

        binding = DataBindingUtil.setContentView(this, R.layout.activity_web_search)

        binding.webSearchActivityResultRecycler.layoutManager = LinearLayoutManager(this, RecyclerView.VERTICAL, false)
        binding.back.setOnClickListener { onBackPressed() }

        // Both !! make the activity crash on start if the extras or the recognition_name string
        // are absent.
        recognitionResultName = intent.extras!!.getString("recognition_name")!!
        // ViewModelProviders returns the same instance after rotation, so the adapter and the
        // results it already loaded carry over.
        viewModel = ViewModelProviders.of(this).get(WebSearchActivityViewModel::class.java)
        // Inserted at the front; later results are appended after it, so it stays first.
        // Skipped when the retained adapter already holds items, so it is added only once.
        if(getCustomLink() != null && viewModel.webSearchActivityListAdapter.itemCount == 0) {
            viewModel.webSearchActivityListAdapter.addItemToFirstPosition(getCustomLink()!!)
        }

        // A retained view model already holds its results after a configuration change.
        if (lastNonConfigurationInstance == null)
            viewModel.bindViewModel(firebaseAnalytics, recognitionResultName)

        // Load the next page once the end of the list is reached
        binding.webSearchActivityResultRecycler.addOnScrollListener(
                object : RecyclerView.OnScrollListener() {
                    // The bottom counts as reached when the visible children plus the first
                    // visible position cover all items. For example, 3 + 2 >= 5 for five items.
                    override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                        super.onScrolled(recyclerView, dx, dy)
                        val layoutManager = binding.webSearchActivityResultRecycler.layoutManager as LinearLayoutManager
                        val visibleItemCount = layoutManager.childCount
                        val totalItemCount = layoutManager.itemCount
                        val pastVisibleItems = layoutManager.findFirstVisibleItemPosition()
                        if (visibleItemCount + pastVisibleItems >= totalItemCount) {
                            // findFirstVisibleItemPosition returns -1 when nothing is laid out, so
                            // an empty list loads no page. A null isLoading also blocks loading,
                            // because null == false is false.
                            if(viewModel.isLoading.value == false && pastVisibleItems >= 0) {
                                // No page is requested once the count reaches PAGING_MAX_PAGE; each
                                // request asks for count + 1.
                                if (viewModel.pageCount < NetworkModule.PAGING_MAX_PAGE) {
                                    viewModel.getSearchShopResult(firebaseAnalytics, recognitionResultName, viewModel.pageCount+1)
                                    // Marks loading right after the request, so later scroll
                                    // events skip this block until isLoading is false again.
                                    viewModel.isLoading.setValue(true)
                                }
                            }
                        }
                    }
                }
        )

        viewModel.recognitionError.observe(this, Observer { text ->
            SnackBarHelper.show(binding.root, text)
        })

        viewModel.isLoading.observe(this){
            // The !! throws if isLoading is ever set to null.
            if (it!!) {
                binding.loadingAnimation.visibility = View.VISIBLE
            }
            else {
                binding.loadingAnimation.visibility = View.GONE
            }
        }

        viewModel.visibility.observe(this) {
            // Any other value, including INVISIBLE or null, hides the recycler with GONE.
            if (it != null && it == View.VISIBLE) {
                binding.webSearchActivityResultRecycler.visibility = View.VISIBLE
            }
            else {
                binding.webSearchActivityResultRecycler.visibility = View.GONE
            }
        }

        binding.viewModel = viewModel

        // The cast throws if no AdsFragment with id ads_fragment is in the layout.
        val fragment = supportFragmentManager.findFragmentById(R.id.ads_fragment) as AdsFragment
        fragment.setPostData(getRecognitionName(), getRecognitionImageUrl())
    }

    override fun onSupportNavigateUp(): Boolean {
        onBackPressed()
        return super.onSupportNavigateUp()
    }

    override fun onBackPressed() {
        // finish runs after the superclass handling, so the activity closes even when that
        // handling only pops a fragment back stack entry.
        super.onBackPressed()
        finish()
    }
}
