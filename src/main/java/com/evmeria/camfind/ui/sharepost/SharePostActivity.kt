/*
 * Hosts the share-post navigation graph: it takes the picture file or image URL and the
 * recognition result from the launching intent. It hands them to an activity-scoped
 * SharePostViewModel that the graph's fragments share. Up and Back are routed through the graph's
 * NavController.
 */
package com.evmeria.camfind.ui.sharepost

import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.ViewModelProviders
import androidx.navigation.fragment.NavHostFragment
import com.evmeria.camfind.R
import com.evmeria.camfind.databinding.ActivitySharePostBinding
import com.evmeria.camfind.model.ImageRecognitionResponse
import java.io.File

class SharePostActivity : AppCompatActivity() {
    lateinit var binding: ActivitySharePostBinding
    private lateinit var viewModel: SharePostViewModel

    /**
     * Lazy, so the intent extras are read on first use inside onCreate rather than when the
     * activity is constructed; a null file makes onCreate fall back to the URL.
     */
    private val imageFile by lazy { intent.extras?.get("picture") as File? }
    private val imageUrl by lazy { intent.extras?.get("image_url") as String? }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = DataBindingUtil.setContentView(this, R.layout.activity_share_post)
        viewModel = ViewModelProviders.of(this).get(SharePostViewModel::class.java)
        if (imageFile != null) viewModel.imageFile = imageFile else viewModel.imageUrl = imageUrl
        viewModel.recognitionResult = intent.extras?.get("recognition_intent") as ImageRecognitionResponse
        viewModel.categoriesListAdapter = CategoryListAdapter(this)
    }

    override fun onSupportNavigateUp() =
        NavHostFragment.findNavController(supportFragmentManager.findFragmentById(R.id.nav_host_share_post_fragment)!!).popBackStack()

    override fun onBackPressed() {
        val currentDest = NavHostFragment.findNavController(supportFragmentManager.findFragmentById(R.id.nav_host_share_post_fragment)!!).currentDestination
        // Back on the first screen closes the activity; on any deeper destination it pops one
        // step, the same as Up.
        if (currentDest?.id == R.id.share_post) finish()
        else onSupportNavigateUp()
    }
}
