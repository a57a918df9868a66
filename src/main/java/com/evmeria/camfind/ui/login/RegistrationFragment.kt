/*
 * Runs the sign-up screen and checks each action before it acts. The terms checkbox gates email,
 * Facebook and Twitter sign-up, and email sign-up also needs the email and password validators to
 * return "VALID". Once the checks pass, a listener subscribes to the view model's
 * notificationToken. Each emission sets isLoading, and a non-empty token then either creates the
 * account or hands off to the hosting BenefitsActivity for social login. canLogin drives
 * navigation to the interests screen and requestError shows a snackbar, while the offline dialog
 * is built in onActivityCreated, before any tap can show it.
 */
package com.evmeria.camfind.ui.login

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.InputMethodManager
import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.Fragment
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProviders
import androidx.navigation.findNavController
import com.evmeria.camfind.R
import com.evmeria.camfind.base.App
import com.evmeria.camfind.utils.PackageChecker
import com.evmeria.camfind.utils.SnackBarHelper
import com.evmeria.camfind.utils.network.ConnectivityReceiver
import com.evmeria.camfind.utils.validation.EmailValidator
import com.evmeria.camfind.utils.validation.PasswordValidator
import kotlinx.android.synthetic.main.fragment_registration.*
import kotlinx.android.synthetic.main.fragment_registration.view.*

class RegistrationFragment : Fragment() {

    // Built in onActivityCreated; the Facebook and Twitter listeners show it when offline, so they
    // rely on that step having run.
    private lateinit var connectionErrorDialog: AlertDialog

    private lateinit var viewModel: RegistrationViewModel

    companion object {
        fun newInstance() = RegistrationFragment()
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {

        return inflater.inflate(R.layout.fragment_registration, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Scoped to this fragment, and assigned before any listener or observer below reads it.
        viewModel = ViewModelProviders.of(this).get(RegistrationViewModel::class.java)

        // Registration button listener
        requireView().button_sign_up.setOnClickListener {
            // The terms checkbox is checked first, so with it unchecked no field is validated and
            // only the terms snackbar appears.
            if (term_and_privacy_check.isChecked) {
                val emailValidated =
                    EmailValidator.isValid(email_edit_text.text.toString())
                // The validators return string codes; a code not matched here falls through the
                // when and gives no feedback.
                when (emailValidated) {
                    "VALID" -> {
                        email_edit.error = null
                        val passwordValidated =
                            PasswordValidator.isValid(pass_edit_text.text.toString())
                        when (passwordValidated) {
                            "VALID" -> {
                                // Removing earlier observers first means repeated taps leave one
                                // observer, so one token emission calls createAccount once, not
                                // once per tap.
                                viewModel.notificationToken.removeObservers(this)
                                viewModel.notificationToken.observe(this, Observer {
                                    // isLoading turns on for every emission, even a null or empty
                                    // token, but the account is only created once the token is
                                    // non-empty.
                                    viewModel.isLoading.value = true
                                    if(!it.isNullOrEmpty()){
                                        viewModel.createAccount(
                                            name_edit_text.text.toString(),
                                            email_edit_text.text.toString(),
                                            pass_edit_text.text.toString()
                                        )
                                    }
                                })
                                // The same reset keeps a single navigation observer; only a value
                                // of exactly true navigates, while false or null is ignored.
                                viewModel.canLogin.removeObservers(this)
                                viewModel.canLogin.observe(this, Observer {
                                    if (it == true) {
                                        view.findNavController()
                                            .navigate(R.id.goToInterests)
                                    }
                                })
                                pass_edit.error = null
                            }
                            "MIN_SYMBOL_COUNT_ERROR" -> {
                                // A single-space error puts the field in its error state, and the
                                // snackbar carries the actual message.
                                pass_edit.error = " "
                                SnackBarHelper.show(
                                    root,
                                    getString(R.string.text_password_length_error)
                                )
                            }
                            "MIN_LETTER_COUNT_ERROR" -> {
                                pass_edit.error = " "
                                SnackBarHelper.show(
                                    root,
                                    getString(R.string.text_password_letter_error)
                                )
                            }
                        }
                    }
                    "NOT_VALID" -> {
                        // The email field is marked in error and the password is not checked.
                        SnackBarHelper.show(root, getString(R.string.text_email_is_incorrect))
                        email_edit.error = " "
                    }
                }
            } else SnackBarHelper.show(root, getString(R.string.text_please_accpt_terms_of_service))
        }
        // Hides the soft keyboard before popping so it does not stay open over the previous
        // screen.
        requireView().back.setOnClickListener {
            val imm =
                activity?.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
            imm.hideSoftInputFromWindow(view.windowToken, 0)
            view.findNavController().popBackStack()
        }

        // Facebook signIn button listener
        requireView().button_facebook.setOnClickListener {
            if (term_and_privacy_check.isChecked) {
                val isConnected: Boolean =
                    ConnectivityReceiver.isConnected(App.applicationContext())
                if (isConnected) {
                    // removeObservers(this) clears every token observer owned by this fragment, so
                    // tapping another sign-up button replaces any pending one.
                    viewModel.notificationToken.removeObservers(this)
                    viewModel.notificationToken.observe(this, Observer {
                        viewModel.isLoading.value = true
                        if(!it.isNullOrEmpty()){
                            // The cast assumes the host activity is a BenefitsActivity and throws
                            // ClassCastException otherwise.
                            val ac = activity as BenefitsActivity
                            ac.fbLogin()
                        }
                    })
                } else connectionErrorDialog.show()
            } else SnackBarHelper.show(root, getString(R.string.text_please_accpt_terms_of_service))
        }
        // Twitter signIn button listener
        requireView().button_twitter.setOnClickListener {
            if (term_and_privacy_check.isChecked) {
                // Installation is checked before connectivity, so without the Twitter app the
                // offline dialog is never shown.
                val isTwitterInstalled = PackageChecker.isTwitterAppInstalled()
                if (isTwitterInstalled) {
                    val isConnected: Boolean =
                        ConnectivityReceiver.isConnected(App.applicationContext())
                    if (isConnected) {
                        viewModel.notificationToken.removeObservers(this)
                        viewModel.notificationToken.observe(this, Observer {
                            viewModel.isLoading.value = true
                            if(!it.isNullOrEmpty()){
                                val ac = activity as BenefitsActivity
                                ac.twitterLogin()
                            }
                        })
                    } else connectionErrorDialog.show()
                } else SnackBarHelper.show(root, getString(R.string.text_twitter_app_not_installed))
            } else SnackBarHelper.show(root, getString(R.string.text_please_accpt_terms_of_service))
        }
        // Login link listener
        requireView().login.setOnClickListener {
            // An itStart of 0 pops back instead of navigating. Because getInt returns 0 for a
            // missing key, arguments without "itStart" also pop, while no arguments at all
            // navigates to login.
            val startTo = this.arguments
            if (startTo != null){
                if(startTo.getInt("itStart") == 0) view.findNavController().popBackStack()
                else view.findNavController().navigate(R.id.goToLogin)
            } else view.findNavController().navigate(R.id.goToLogin)
        }

        // Terms und privacy
        requireView().term_text.setOnClickListener {
            val startTo = Bundle()
            // The resource id itself goes under "terms_or_privacy" for the target to read; the
            // privacy link below passes text_privacy_policy the same way.
            val code = R.string.text_terms_of_servicey
            startTo.putInt("terms_or_privacy", code)
            view.findNavController().navigate(R.id.action_registration_to_markDownActivity, startTo)
        }
        requireView().privacy_policy_text.setOnClickListener {
            val startTo = Bundle()
            val code = R.string.text_privacy_policy
            startTo.putInt("terms_or_privacy", code)
            view.findNavController().navigate(R.id.action_registration_to_markDownActivity, startTo)
        }


        // Unlike the token and canLogin observers, this one is tied to viewLifecycleOwner; every
        // emission shows the same fixed message, whatever its value.
        viewModel.requestError.observe(viewLifecycleOwner, Observer {
            SnackBarHelper.show(root,"Incorrect Email or Password")
        })

    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        // activity!! throws if the fragment is detached; the empty cancel listener means
        // cancelling only dismisses the dialog.
        connectionErrorDialog = AlertDialog.Builder(activity!!)
            .setTitle(getString(R.string.text_no_internet_connection_title))
            .setMessage(getString(R.string.text_no_internet_connection_message))
            .setNegativeButton(getString(R.string.text_back)) { dialog, _ ->
                dialog.cancel()
            }
            .setOnCancelListener { }
            .create()
    }

}
