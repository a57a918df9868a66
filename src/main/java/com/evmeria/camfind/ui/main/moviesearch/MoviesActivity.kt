/*
 * Shows a vertically scrolling list of video search results for a name passed in through the
 * launching intent. It pages through results as the user scrolls, shows a loading animation, and
 * shows errors in a snackbar. onCreate reads the extras and hands the name to
 * MoviesActivityViewModel, which fetches the first page at once. The scroll listener asks the same
 * ViewModel for later pages, and the LiveData observers turn its loading flag and error messages
 * into view changes. The layout gets the ViewModel through data binding, and the ads fragment
 * receives the same name and image url.
 */
package com.evmeria.camfind.ui.main.moviesearch

import android.os.Bundle
import android.view.View
import androidx.appcompat.app.AppCompatActivity
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProviders
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.evmeria.camfind.R
import com.evmeria.camfind.databinding.ActivityMoviesBinding
import com.evmeria.camfind.ui.main.IRecognitionResponse
import com.evmeria.camfind.ui.main.ads.AdsFragment
import com.evmeria.camfind.utils.SnackBarHelper

class MoviesActivity : AppCompatActivity(), IRecognitionResponse {

    lateinit var binding: ActivityMoviesBinding
    private lateinit var viewModel: MoviesActivityViewModel
    private lateinit var recognitionResultName: String
    private lateinit var recognitionResultImageUrl: String

    override fun getRecognitionName() = recognitionResultName
    override fun getRecognitionImageUrl() = recognitionResultImageUrl

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = DataBindingUtil.setContentView(this, R.layout.activity_movies)

        binding.moviesActivityResultRecycler.layoutManager =
                LinearLayoutManager(this, RecyclerView.VERTICAL, false)

        binding.back.setOnClickListener { onBackPressed() }

        // Both extras are forced non-null with !!, so launching without "recognition_name" or
        // "recognition_image" throws here. They are set before any caller can use the getters
        // above, which would otherwise hit uninitialized lateinit fields.
        recognitionResultName = intent?.extras?.getString("recognition_name")!!
        recognitionResultImageUrl = intent.extras?.getString("recognition_image")!!

        viewModel = ViewModelProviders.of(this).get(MoviesActivityViewModel::class.java)
        // Starts the first search right away; every later page is requested only by the scroll
        // listener below.
        viewModel.bindViewModel(recognitionResultName)

        // Load the next page when the second-to-last item becomes visible
        binding.moviesActivityResultRecycler.addOnScrollListener(object :
                RecyclerView.OnScrollListener() {
            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                super.onScrolled(recyclerView, dx, dy)
                val layoutManager = binding.moviesActivityResultRecycler.layoutManager as LinearLayoutManager
                val itemCount = layoutManager.itemCount
                // For example, with 25 items loaded the next request fires when position 23 is the
                // last visible one. The loading flag must be exactly false, so nothing is
                // requested while it is still null before the first response, or while it is true.
                if (layoutManager.findLastVisibleItemPosition() == itemCount - 2 &&
                        viewModel.nextPageToken != null && viewModel.isLoading().value == false) {

                    viewModel.getVideoSearchResult(recognitionResultName)
                    // Set immediately so further scroll events before the response fail the check
                    // above; the ViewModel sets it back to false when the request succeeds or
                    // fails.
                    viewModel.isLoading().value = true
                }
            }
        })

        viewModel.recognitionError.observe(this, Observer {
            SnackBarHelper.show(binding.root, it)
        })

        viewModel.isLoading().observe(this, Observer {
            if (it)
                binding.loadingAnimation.visibility = View.VISIBLE
            else
                binding.loadingAnimation.visibility = View.GONE
        })

        // The layout's bindings read the adapter and visibility LiveData from this same ViewModel
        // instance.
        binding.viewModel = viewModel

        val fragment = supportFragmentManager.findFragmentById(R.id.ads_fragment)
        (fragment as AdsFragment)?.setPostData(getRecognitionName(), getRecognitionImageUrl())
    }
}
