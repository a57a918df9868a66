/*
 * Shows the login screen: the sign-up button checks the email, then the password, waits for a
 * notification token and then asks the view model to log in, while the Facebook and Twitter
 * buttons hand off to the host activity. The view model and the no-connection dialog are created
 * in onActivityCreated, and the click handlers set up in onViewCreated use them only when tapped.
 * Loading and request-error LiveData drive the spinner and a snackbar. Once a login has been
 * started, the user's interests list decides whether to open the interests screen, finish the
 * activity or start MainActivity.
 */
package com.evmeria.camfind.ui.login

import android.content.Context
import android.content.DialogInterface
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.InputMethodManager
import android.widget.Button
import android.widget.CheckBox
import android.widget.ImageView
import android.widget.TextView

import androidx.appcompat.app.AlertDialog
import androidx.appcompat.widget.AppCompatEditText
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProviders
import androidx.navigation.findNavController

import com.airbnb.lottie.LottieAnimationView
import com.google.android.material.textfield.TextInputLayout
import com.evmeria.camfind.R
import com.evmeria.camfind.base.App
import com.evmeria.camfind.ui.main.MainActivity
import com.evmeria.camfind.utils.PackageChecker
import com.evmeria.camfind.utils.SnackBarHelper
import com.evmeria.camfind.utils.network.ConnectivityReceiver
import com.evmeria.camfind.utils.validation.EmailValidator
import com.evmeria.camfind.utils.validation.PasswordValidator

class LoginFragment : Fragment() {
    /**
     * Assigned in onActivityCreated; reading it before then throws because the field is lateinit.
     */
    private lateinit var viewModel: RegistrationViewModel
    /**
     * Built once in onActivityCreated and shown by both the Facebook and Twitter handlers.
     */
    private lateinit var connectionErrorDialog: AlertDialog


    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        return inflater.inflate(R.layout.fragment_login, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        view.findViewById<TextView>(R.id.sign).setOnClickListener {
            // With no arguments the safe call gives null, null is not equal to 0, and the app
            // navigates to goToSign; a bundle without "itStart" gives getInt's default 0, so the
            // back stack is popped.
            if (arguments?.getInt("itStart") == 0) {
                view.findNavController().popBackStack()
            } else {
                view.findNavController().navigate(R.id.goToSign)
            }
        }
        view.findViewById<Button>(R.id.button_sign_up).setOnClickListener {
            // If the terms box is unchecked, this button does nothing at all.
            if (view.findViewById<CheckBox>(R.id.term_and_privacy_check).isChecked) {
                when (EmailValidator.isValid(view.findViewById<AppCompatEditText>(R.id.email_edit_text).text.toString())) {
                    "VALID" -> {
                        view.findViewById<TextInputLayout>(R.id.email_edit).error = null
                        when (PasswordValidator.isValid(
                            view.findViewById<AppCompatEditText>(R.id.pass_edit_text).text.toString()
                        )) {
                            "VALID" -> {
                                // Clearing old observers first means repeated taps leave only one
                                // observer, so a single token value does not start several logins.
                                viewModel.notificationToken.removeObservers(viewLifecycleOwner)
                                viewModel.notificationToken.observe(viewLifecycleOwner) {
                                    // The spinner turns on for every token value, even null or
                                    // empty, but a login request is only made for a non-empty
                                    // token.
                                    viewModel.isLoading.value = true
                                    if (!it.isNullOrEmpty()) {
                                        viewModel.login(
                                            view.findViewById<AppCompatEditText>(R.id.email_edit_text).text.toString(),
                                            view.findViewById<AppCompatEditText>(R.id.pass_edit_text).text.toString()
                                        )
                                        // The interests observer is attached as soon as the login
                                        // request is made, not after a login result arrives.
                                        subscribeInterest(view)
                                        view.findViewById<TextInputLayout>(R.id.pass_edit).error =
                                            null
                                    }
                                }

                            }
                            "MIN_LETTER_COUNT_ERROR" -> {
                                // A single space is non-empty, so the field shows its error state
                                // with no text under it; the message itself goes in the snackbar.
                                view.findViewById<TextInputLayout>(R.id.pass_edit).error = " "
                                SnackBarHelper.show(
                                    view.findViewById<ConstraintLayout>(R.id.root),
                                    getString(R.string.text_password_letter_error)
                                )
                            }
                            "MIN_SYMBOL_COUNT_ERROR" -> {
                                view.findViewById<TextInputLayout>(R.id.pass_edit).error = " "
                                SnackBarHelper.show(
                                    view.findViewById<ConstraintLayout>(R.id.root),
                                    getString(R.string.text_password_length_error)
                                )
                            }
                        }
                    }
                    "NOT_VALID" -> {
                        SnackBarHelper.show(
                            view.findViewById<ConstraintLayout>(R.id.root),
                            getString(R.string.text_invalid_email_address)
                        )
                        view.findViewById<TextInputLayout>(R.id.email_edit).error = " "
                    }
                }
            }

        }
        view.findViewById<Button>(R.id.button_facebook).setOnClickListener {
            if (view.findViewById<CheckBox>(R.id.term_and_privacy_check).isChecked) {
                if (ConnectivityReceiver.isConnected(App.applicationContext())) {
                    (activity as BenefitsActivity).fbLogin()
                } else {
                    connectionErrorDialog.show()
                }
            } else {
                SnackBarHelper.show(
                    view.findViewById<ConstraintLayout>(
                        R.id.root
                    ),
                    getString(R.string.text_please_accpt_terms_of_service)
                )
            }
        }
        view.findViewById<Button>(R.id.button_twitter).setOnClickListener {
            if (view.findViewById<CheckBox>(R.id.term_and_privacy_check).isChecked) {
                // The Twitter app check runs before the connectivity check, so a device without
                // the app sees that message even when offline.
                if (PackageChecker.isTwitterAppInstalled()) {
                    if (ConnectivityReceiver.isConnected(App.applicationContext())) {
                        (activity as BenefitsActivity).twitterLogin()
                    } else {
                        connectionErrorDialog.show()
                    }
                } else {
                    SnackBarHelper.show(
                        view.findViewById<ConstraintLayout>(
                            R.id.root
                        ),
                        getString(R.string.text_twitter_app_not_installed)
                    )
                }
            } else {
                SnackBarHelper.show(
                    view.findViewById<ConstraintLayout>(
                        R.id.root
                    ),
                    getString(R.string.text_please_accpt_terms_of_service)
                )
            }
        }
        view.findViewById<TextView>(R.id.forgot_password).setOnClickListener {
            view.findNavController().navigate(R.id.goToForgot)
        }
        view.findViewById<TextView>(R.id.term_text).setOnClickListener {
            // The string resource ID travels as an int; MarkDownActivity uses it both as the title
            // and to pick which document to load.
            val bundle = Bundle()
            bundle.putInt(
                "terms_or_privacy",
                R.string.text_terms_of_servicey
            )
            view.findNavController().navigate(
                R.id.action_registration_to_markDownActivity,
                bundle
            )
        }
        view.findViewById<TextView>(R.id.privacy_policy_text).setOnClickListener {
            val bundle = Bundle()
            bundle.putInt("terms_or_privacy", R.string.text_privacy_policy)
            view.findNavController()
                .navigate(R.id.action_registration_to_markDownActivity, bundle)
        }
        view.findViewById<ImageView>(R.id.back).setOnClickListener {
            val imm =
                activity?.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
            // The keyboard is hidden before popping so it does not stay open over the previous
            // screen.
            imm.hideSoftInputFromWindow(view.windowToken, 0)
            view.findNavController().popBackStack()
        }
    }

    /**
     * Navigates according to the interests list: a null or empty list opens goToInterests.
     * Otherwise, a "page_benefits" extra of 6 or 7 only finishes the activity. Any other value, or
     * no extra (null), starts MainActivity with NEW_TASK and CLEAR_TOP and then finishes.
     */
    private fun subscribeInterest(view: View) {
        val interests = viewModel.getInterestsList()
        // Removing earlier observers keeps repeated logins from attaching several navigating
        // observers to the same LiveData.
        interests.removeObservers(viewLifecycleOwner)
        interests.observe(viewLifecycleOwner) {
            if (it.isNullOrEmpty()) {
                view.findNavController().navigate(R.id.goToInterests)
            } else {
                val notPushBenefitsActivity = activity?.intent?.extras?.getInt("page_benefits")
                if (notPushBenefitsActivity == 6 || notPushBenefitsActivity == 7) {
                    activity?.finish()
                } else {
                    val intent = Intent(activity, MainActivity::class.java)
                    intent.addFlags(
                        Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TOP
                    )
                    startActivity(intent)
                    activity?.finish()
                }
            }
        }
    }


    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        // Scoped to this fragment, so the view model survives configuration changes but is not
        // shared with the activity.
        viewModel = ViewModelProviders.of(this).get(RegistrationViewModel::class.java)
        viewModel.isLoading.observe(viewLifecycleOwner) {
            // The animation is shown or hidden for every isLoading value, including the true set
            // when a token arrives.
            if (it) requireView().findViewById<LottieAnimationView>(R.id.loading_animation).visibility =
                View.VISIBLE else requireView().findViewById<LottieAnimationView>(R.id.loading_animation).visibility =
                View.GONE
        }
        // Every error value shows the same incorrect email or password message, whatever the value
        // holds.
        viewModel.requestError.observe(viewLifecycleOwner) {
            SnackBarHelper.show(
                requireView().findViewById(R.id.root),
                getString(R.string.text_incorrect_email_or_password)
            )
        }
        val searchError = AlertDialog.Builder(requireActivity())
        searchError.setTitle(getString(R.string.text_no_internet_connection_title))
            .setMessage(getString(R.string.text_no_internet_connection_message))
            .setNegativeButton(getString(R.string.text_back)) { dialog: DialogInterface, _: Int -> dialog.cancel() }
            .setOnCancelListener { }
        connectionErrorDialog = searchError.create()
    }

    companion object {
        fun newInstance() = LoginFragment()
    }
}
