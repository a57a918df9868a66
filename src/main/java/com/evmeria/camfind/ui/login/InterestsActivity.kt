/*
 * Shows a grid of categories, lets the user toggle interests, sends the selection and then opens
 * the main screen. The screen observes three LiveData fields from InterestsViewModel: the error
 * message, the category list and the result code of the put. Each new category list builds a fresh
 * InterestsAdapter, and taps toggle category ids in that adapter's selectList. Only an accepted
 * put moves on to MainActivity.
 */
package com.evmeria.camfind.ui.login

import android.content.Intent
import android.os.Bundle
import androidx.annotation.StringRes
import androidx.appcompat.app.AppCompatActivity
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProviders
import com.google.android.material.snackbar.Snackbar
import com.evmeria.camfind.R
import com.evmeria.camfind.databinding.ActivityInterestsBinding
import com.evmeria.camfind.injection.ViewModelFactory
import com.evmeria.camfind.ui.main.MainActivity
import java.net.HttpURLConnection

class InterestsActivity: AppCompatActivity() {
    private lateinit var binding: ActivityInterestsBinding
    private lateinit var viewModel: InterestsViewModel
    private var errorSnackbar: Snackbar? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = DataBindingUtil.setContentView(this, R.layout.activity_interests)
        viewModel = ViewModelProviders.of(this, ViewModelFactory(this.application)).get(InterestsViewModel::class.java)
        viewModel.errorMessage.observe(this, Observer { errorMessage ->
            if (errorMessage != null) showError(errorMessage) else hideError()
        })
        viewModel.postCategoriesList.observe(this, Observer { categories ->
            categories?.let {categoryList->
                val adapter = InterestsAdapter(this, categoryList.toTypedArray())
                binding.categoryList.adapter = adapter
                binding.categoryList.setOnItemClickListener { _, _, _, id ->
                    val cellId = id.toInt()
                    if (adapter.selectList.contains(cellId)) adapter.selectList.remove(cellId) else adapter.selectList.add(cellId)
                    adapter.notifyDataSetChanged()
                    // The button is re-enabled and its listener rebound on every tap; it receives
                    // the adapter's own list, so a click sends the selection as it stands then.
                    checkOkBottom(adapter.selectList)
                }
            }
        })

        viewModel.putInterestResultCode.observe(this, Observer { resultCode ->
            if (resultCode == HttpURLConnection.HTTP_ACCEPTED) {
                val intent = Intent(this, MainActivity::class.java).apply {
                    flags = Intent.FLAG_ACTIVITY_CLEAR_TOP or Intent.FLAG_ACTIVITY_NEW_TASK
                }
                startActivity(intent)
                // Finishing here removes this screen, so going back from MainActivity does not
                // return to it.
                finish()
            }
        })

        // The binding gets the view model so the layout can read its fields directly.
        binding.viewModel = viewModel
    }

    private fun checkOkBottom(selectedList: MutableList<Int>) {
        binding.buttonDone.isEnabled = selectedList.isNotEmpty()
        binding.buttonDone.setOnClickListener {
            viewModel.putInterest(selectedList)
        }
    }

    private fun showError(@StringRes errorMessage: Int) {
    }

    private fun hideError() {
    }

    // Back navigation is disabled on this screen
    override fun onBackPressed() {

    }
}
