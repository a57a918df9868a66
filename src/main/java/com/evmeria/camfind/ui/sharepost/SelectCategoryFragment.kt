/*
 * Final share-post step: the user picks a category and publishes the post. The list's adapter and
 * item-click handling come from the activity-scoped SharePostViewModel. Observers enable Publish
 * only while postCategoryId is non-null and show the loading animation while isLoading is true.
 * Publishing calls viewModel.post with a callback, and on success the callback restarts
 * MainActivity on the discovery screen and finishes this activity. Back clears the selection
 * before popping.
 */
package com.evmeria.camfind.ui.sharepost

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.InputMethodManager
import android.widget.Button
import android.widget.ImageView
import android.widget.ListView
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.Fragment
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProviders
import androidx.navigation.findNavController
import com.airbnb.lottie.LottieAnimationView
import com.evmeria.camfind.R
import com.evmeria.camfind.databinding.FragmentSelectCategoryBinding
import com.evmeria.camfind.model.User
import com.evmeria.camfind.ui.main.MainActivity
import com.evmeria.camfind.utils.ApiCallBack
import com.evmeria.camfind.utils.SnackBarHelper
import retrofit2.Response

class SelectCategoryFragment : Fragment() {
    lateinit var binding: FragmentSelectCategoryBinding
    /**
     * Assigned in onActivityCreated, which runs after onViewCreated; the click handlers set in
     * onViewCreated read it only when clicked.
     */
    lateinit var viewModel: SharePostViewModel
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_select_category, container, false)
        return binding.root
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        viewModel = ViewModelProviders.of(activity!!).get(SharePostViewModel::class.java)

        // A null category disables Publish, so the button follows whatever the list selection
        // writes into the view model.
        viewModel.postCategoryId.observe(this, Observer { categoryId:Int? ->
            requireView().findViewById<Button>(R.id.publish).isEnabled = categoryId != null
        })
        // Shows the animation while loading is true and removes it from layout otherwise.
        viewModel.isLoading.observe(this, Observer { isLoading:Boolean? ->
            if (isLoading!!){
                requireView().findViewById<LottieAnimationView>(R.id.loading_animation).visibility = View.VISIBLE
            }else{
                requireView().findViewById<LottieAnimationView>(R.id.loading_animation).visibility = View.GONE
            }
        })
        // The adapter and click listener are held by the view model, so selection state lives
        // there rather than in this fragment.
        requireView().findViewById<ListView>(R.id.categories_list).adapter = viewModel.categoriesListAdapter
        requireView().findViewById<ListView>(R.id.categories_list).choiceMode = ListView.CHOICE_MODE_SINGLE
        requireView().findViewById<ListView>(R.id.categories_list).onItemClickListener = viewModel.onItemClickListener

        // Hides any soft keyboard open on this window when the screen appears.
        val inputManager: InputMethodManager = activity?.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
        inputManager.hideSoftInputFromWindow(view?.windowToken, 0)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        requireView().findViewById<Button>(R.id.publish).setOnClickListener {
            // Checks the category again even though the observer already disables the button
            // without one.
            if (viewModel.postCategoryId.value  != null)  {
                viewModel.post(callback)
            }
        }

        requireView().findViewById<ImageView>(R.id.back).setOnClickListener {
            // Clears both the chosen ID and the adapter's highlighted row (-1), so reopening this
            // step starts with no selection and Publish disabled.
            viewModel.postCategoryId.value = null
            viewModel.categoriesListAdapter.selectedItemPosition = -1
            view.findNavController().popBackStack()
        }
    }

    /**
     * Handles the post request, where a non-2xx response is reported separately from a transport
     * failure.
     */
    private val callback = object : ApiCallBack<User>(){
        override fun onResponse(response: Response<User>) {
            if (response.isSuccessful){
                val intent = Intent(activity, MainActivity::class.java)
                // CLEAR_TOP removes activities above an existing MainActivity, so the share-post
                // screens are not left on the back stack.
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TOP)
                // Passes the extra that MainActivity is given to choose its starting screen.
                intent.putExtra("FRAGMENT_INTENT_KEY", "DISCOVERY_FRAGMENT")
                startActivity(intent)
                activity?.finish()
            }else {
                SnackBarHelper.show(binding.root, "Error on sending your post")
            }
        }

        override fun onFailure(t: Throwable) {
            // Reached when the request could not complete, so an offline message is shown instead
            // of a server error.
            SnackBarHelper.show(binding.root, getString(R.string.text_the_Internet_connection_appear_to_be_offline))
        }

    }

}
