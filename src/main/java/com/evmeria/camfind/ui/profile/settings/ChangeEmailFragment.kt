/*
 * A settings screen where the user enters a new email address and submits it through the
 * activity-scoped MainProfileSettingsViewModel. The request carries a shared callback that closes
 * the screen on success and shows a snackbar on error. onCreateView must run first, because it
 * sets up the binding and view model that the click handlers and the loading observer in
 * onViewCreated rely on. The view model's isLoading value shows or hides the loading animation.
 */
package com.evmeria.camfind.ui.profile.settings

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.InputMethodManager
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.Fragment
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProviders
import com.evmeria.camfind.R
import com.evmeria.camfind.base.App
import com.evmeria.camfind.databinding.FragmentChangeEmailBinding
import com.evmeria.camfind.model.User
import com.evmeria.camfind.utils.ApiCallBack
import com.evmeria.camfind.utils.SnackBarHelper
import com.evmeria.camfind.utils.network.ConnectivityReceiver
import com.evmeria.camfind.utils.validation.EmailValidator
import retrofit2.Response

class ChangeEmailFragment: Fragment() {

    lateinit var binding: FragmentChangeEmailBinding
    private lateinit var viewModel: MainProfileSettingsViewModel
    /**
     * Response handler passed to saveEmailSettings; the isAdded checks keep getString and the
     * binding from being used once the fragment is detached from its activity.
     */
    private val callback = object : ApiCallBack<User>(){
        override fun onResponse(response: Response<User>) {
            if (response.isSuccessful){
                activity?.onBackPressed()
            }else if (isAdded){
                // A 422 status gets the "already taken" message; 500 and every other failure code
                // share the generic update-error message.
                when(response.code()){
                    422-> SnackBarHelper.show(binding.root, getString(R.string.text_email_has_already_been_taken))
                    500-> SnackBarHelper.show(binding.root, getString(R.string.text_error_on_updating_email))
                    else-> SnackBarHelper.show(binding.root, getString(R.string.text_error_on_updating_email))
                }
            }
        }

        // A failure with no HTTP response at all is always reported as the offline message.
        override fun onFailure(t: Throwable) {
            if (isAdded) SnackBarHelper.show(binding.root, getString(R.string.text_the_Internet_connection_appear_to_be_offline))
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding =  DataBindingUtil.inflate(inflater, R.layout.fragment_change_email, container, false)
        // Scoping to the activity means fragments of the same activity share one view model
        // instance; activity!! throws if the fragment is not attached.
        viewModel = ViewModelProviders.of(activity!!).get(MainProfileSettingsViewModel::class.java)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.cancel.setOnClickListener {
            hideKeyboard()
            activity!!.onBackPressed()
        }
        binding.save.setOnClickListener {
            // Connectivity is checked before validation, so an offline user sees the offline
            // snackbar and nothing is sent.
            if(!ConnectivityReceiver.isConnected(App.applicationContext())) {
                SnackBarHelper.show(binding.root, getString(R.string.text_the_Internet_connection_appear_to_be_offline))
            }else {
                // Only submit when the validator accepts the entered address
                if (EmailValidator.isValid(binding.emailEdit.text.toString()) == "VALID") {
                    viewModel.saveEmailSettings(binding.emailEdit.text.toString(), callback)
                }
            }
            // The keyboard is hidden on every save tap, whether or not a request was made.
            hideKeyboard()
        }
        viewModel.isLoading.observe(this, Observer {
            // Any value other than true, including null, hides the animation.
            if (it == true){
                binding.loadingAnimation.visibility = View.VISIBLE
            }else{
                binding.loadingAnimation.visibility = View.GONE
            }
        })
    }

    private fun hideKeyboard(){
        // The cast is to a non-null type, so calling this while the fragment has no activity
        // throws.
        val imm = activity?.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
        imm.hideSoftInputFromWindow(view?.windowToken, 0)
    }
}
