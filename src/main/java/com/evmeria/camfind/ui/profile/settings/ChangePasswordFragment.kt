/*
 * Lets the user type a new password twice, checks it locally, and saves it through the
 * activity-scoped MainProfileSettingsViewModel. A save tap first checks connectivity, then checks
 * that both fields match, then applies PasswordValidator, and it stops at the first check that
 * fails. Only a "VALID" result sends the request, and callback either returns to the previous
 * screen or shows a snackbar. The keyboard is hidden after every save tap and on cancel.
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
import com.evmeria.camfind.databinding.FragmentChangePasswordBinding
import com.evmeria.camfind.model.User
import com.evmeria.camfind.utils.ApiCallBack
import com.evmeria.camfind.utils.SnackBarHelper
import com.evmeria.camfind.utils.network.ConnectivityReceiver
import com.evmeria.camfind.utils.validation.PasswordValidator

import retrofit2.Response

class ChangePasswordFragment : Fragment() {

    lateinit var binding: FragmentChangePasswordBinding
    private lateinit var viewModel: MainProfileSettingsViewModel

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = DataBindingUtil.inflate(
            inflater,
            R.layout.fragment_change_password,
            container,
            false
        )
        // This is the same activity-scoped view model that the other settings fragments share.
        viewModel = ViewModelProviders.of(activity!!).get(MainProfileSettingsViewModel::class.java)
        return binding.root
    }

    private val callback: ApiCallBack<User> = object : ApiCallBack<User>() {
        override fun onResponse(response: Response<User>) {
            if (response.isSuccessful) {
                activity?.onBackPressed()
            } else {
                if (response.code() == 500)
                    SnackBarHelper.show(binding.root, "Error on updating Password")
                else
                    SnackBarHelper.show(binding.root, "Error on updating Password")
            }
        }

        override fun onFailure(t: Throwable) {
            // A detached fragment has no context for getString, so the message is skipped.
            if (!isAdded) return
            SnackBarHelper.show(
                binding.root,
                getString(R.string.text_the_Internet_connection_appear_to_be_offline)
            )
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.cancel.setOnClickListener { hideKeyboard();activity!!.onBackPressed() }
        binding.save.setOnClickListener {
            // The connectivity check runs before any validation, so an offline tap only shows the
            // offline message.
            if (!ConnectivityReceiver.isConnected(App.applicationContext()))
                SnackBarHelper.show(binding.root, getString(R.string.text_the_Internet_connection_appear_to_be_offline))
            else if (binding.newPasswordEdit.text.toString() != binding.repeatPasswordEdit.text.toString())
                SnackBarHelper.show(binding.root, getString(R.string.text_password_not_match))
            else {
                val valid = PasswordValidator.isValid(binding.newPasswordEdit.text.toString())
                // The validator reports its result as a string. "VALID" sends the new password,
                // and "MIN_SYMBOL_COUNT_ERROR" shows the length message.
                when (valid) {
                    "VALID" -> viewModel.saveNewPassword(
                        binding.newPasswordEdit.text.toString(),
                        callback
                    )
                    "MIN_SYMBOL_COUNT_ERROR" -> SnackBarHelper.show(
                        binding.root,
                        getString(R.string.text_password_length_error)
                    )
                }
            }
            // Runs after whichever branch was taken, including the offline and mismatch cases.
            hideKeyboard()
        }
        viewModel.isLoading.observe(this, Observer { loading ->
            if (loading == true) {
                binding.loadingAnimation.visibility = View.VISIBLE
            } else {
                binding.loadingAnimation.visibility = View.GONE
            }
        })
    }

    private fun hideKeyboard() {
        val imm = activity?.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
        // Uses the window token of the fragment's view; the flag 0 requests no extra hiding
        // options.
        imm.hideSoftInputFromWindow(view?.windowToken, 0)
    }
}
