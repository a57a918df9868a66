/*
 * Shows shop results for a recognized item, taking its name and image URL from the starting
 * intent's extras and passing both to the embedded ads fragment. On first creation it asks the
 * view model to search by that name. Afterwards it only watches the view model's error and loading
 * LiveData and hands the view model to the layout binding. The filter icon opens a popup whose two
 * entries re-sort the loaded results by price without a new request.
 */
package com.evmeria.camfind.ui.main.buysimilarsearch

import android.os.Bundle
import android.view.MenuItem
import android.view.View
import android.widget.ImageView
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.PopupMenu
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProviders
import androidx.recyclerview.widget.LinearLayoutManager
import com.evmeria.camfind.R
import com.evmeria.camfind.databinding.ActivityBuySimilarBinding
import com.evmeria.camfind.ui.main.IRecognitionResponse
import com.evmeria.camfind.ui.main.ads.AdsFragment
import com.evmeria.camfind.utils.SnackBarHelper

class BuySimilarActivity : AppCompatActivity(), IRecognitionResponse, PopupMenu.OnMenuItemClickListener {

    private lateinit var binding: ActivityBuySimilarBinding
    private lateinit var activityViewModel: BuySimilarActivityViewModel

    /**
     * Filled in onCreate, and returned by the IRecognitionResponse getters; calling either getter
     * before onCreate throws UninitializedPropertyAccessException.
     */
    private lateinit var recognitionResultName: String
    private lateinit var recognitionResultImageUrl: String

    public override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = DataBindingUtil.setContentView(this,
            R.layout.activity_buy_similar
        )
        // A RecyclerView without a layout manager lays out no rows, so this must be set before
        // results arrive.
        binding.buySimilarResultRecycler.layoutManager = LinearLayoutManager(this)

        findViewById<ImageView>(R.id.back).setOnClickListener { onBackPressed() }
        // The filter icon itself is the popup's anchor, so the menu opens next to it.
        findViewById<ImageView>(R.id.filter).setOnClickListener { openMenu(findViewById<ImageView>(R.id.filter)) }

        // The `!!` throws NullPointerException when the extra is absent, so this activity must be
        // started with string extras "recognition_name" and "recognition_image".
        recognitionResultName = intent?.extras?.getString("recognition_name")!!
        recognitionResultImageUrl = intent.extras?.getString("recognition_image")!!

        activityViewModel =
            ViewModelProviders.of(this)
                .get(BuySimilarActivityViewModel::class.java)

        // The result goes into the adapter held by the view model, not into LiveData. Observers
        // attached below still get any error or loading value, since LiveData hands its latest
        // value to new observers.
        // A retained instance means the view model, and the search it holds, survived recreation.
        if (lastNonConfigurationInstance == null) {
            // Reads the same extra that was stored in recognitionResultName above.
            activityViewModel.getSearchShopResult(intent?.extras?.getString("recognition_name")!!)
        }

        activityViewModel.recognitionError.observe(
            this, Observer {
                // Each error message is shown as a snackbar attached to the layout root.
                SnackBarHelper.show(
                    binding.root,
                    it
                )
            }
        )
        activityViewModel.isLoading.observe(
            this, Observer {
                // The animation is visible only while the value is true and is removed from layout
                // otherwise.
                if (it) binding.loadingAnimation.visibility = View.VISIBLE else
                    binding.loadingAnimation.visibility = View.GONE
            })

        // Exposes the view model to the layout's binding expressions.
        binding.viewModel = activityViewModel

        // The unchecked cast throws unless the layout holds an AdsFragment under ads_fragment.
        val adsFragment = supportFragmentManager.findFragmentById(R.id.ads_fragment) as AdsFragment
        // The ads fragment gets the same name and image URL, read back through this activity's
        // IRecognitionResponse getters.
        adsFragment.setPostData(getRecognitionName(),getRecognitionImageUrl())
    }

    override fun onSupportNavigateUp(): Boolean {
        onBackPressed()
        return super.onSupportNavigateUp()
    }

    public override fun onBackPressed() {
        super.onBackPressed()
        finish()
    }

    private fun openMenu(v: View) {
        /** Instantiating PopupMenu class  */
        val popup = PopupMenu(this, v)

        /** Registering popup with OnMenuItemClickListener and adding the menu items  */
        popup.setOnMenuItemClickListener(this)
        popup.inflate(R.menu.buy_similar_filter)

        popup.show()
    }

    override fun getRecognitionName(): String {
        return recognitionResultName
    }

    override fun getRecognitionImageUrl(): String {
        return recognitionResultImageUrl
    }

    /**
     * Returning true marks the click as handled; any other item id returns false and is left to
     * other handlers.
     */
    override fun onMenuItemClick(item: MenuItem?): Boolean {
        val id = item?.itemId
        if (id == R.id.action_filter_ascending) {
            activityViewModel.sortByPrice(true)
            return true
        } else if (id == R.id.action_filter_descending) {
            activityViewModel.sortByPrice(false)
            return true
        }
        return false
    }
}
