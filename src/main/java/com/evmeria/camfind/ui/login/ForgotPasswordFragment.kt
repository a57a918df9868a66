/*
 * Lets a user request a password reset by email. A click validates the address, shows a loading
 * animation and calls requestResetPassword on the view model. The reply comes back through two
 * observed live values, and each of them hides the animation again. resultServer opens an
 * information dialog only for the value 200, and any emission on recognitionError shows a snackbar
 * saying the account does not exist.
 */
package com.evmeria.camfind.ui.login

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.ImageView
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.widget.AppCompatEditText
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProviders
import androidx.navigation.findNavController
import com.airbnb.lottie.LottieAnimationView
import com.google.android.material.textfield.TextInputLayout
import com.evmeria.camfind.R
import com.evmeria.camfind.utils.SnackBarHelper
import com.evmeria.camfind.utils.validation.EmailValidator

/**
 * A fragment containing the forgot password screen of the app.
 */
class ForgotPasswordFragment : Fragment() {
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        return inflater.inflate(R.layout.fragment_forgot_password, container, false)
    }

    private lateinit var viewModel: ForgotPasswordViewModel

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        // Scoped to this fragment, so the view model's state belongs to this screen alone. Both
        // observers use the fragment as their lifecycle owner.
        viewModel = ViewModelProviders.of(this).get(ForgotPasswordViewModel::class.java)


        viewModel.resultServer.observe(this, androidx.lifecycle.Observer {
            requireView().findViewById<LottieAnimationView>(R.id.loading_animation).visibility =
                View.GONE
            // Any value other than 200, including null, only hides the loading animation and shows
            // no message.
            if (it != null && it == 200) {
                val builder = AlertDialog.Builder(context!!)
                builder.setTitle(getString(R.string.text_information))
                builder.setMessage(getString(R.string.text_reset_pass_description))
                builder.setPositiveButton(
                    getString(android.R.string.ok)
                ) { dialog, which ->
                    dialog.cancel()
                }
                builder.show()
            }
        })

        // The emitted value is never inspected, so every emission shows the same message.
        viewModel.recognitionError.observe(this, androidx.lifecycle.Observer {
            requireView().findViewById<LottieAnimationView>(R.id.loading_animation).visibility =
                View.GONE
            SnackBarHelper.show(
                view = requireView().findViewById<ConstraintLayout>(R.id.root),
                string = getString(R.string.text_account_does_not_exist)
            )
        })
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        requireView().findViewById<ImageView>(R.id.back).setOnClickListener {
            view.findNavController().popBackStack()
        }

        requireView().findViewById<Button>(R.id.button_forgot_password).setOnClickListener {
            // Branches on the validator's returned string. A result other than these two strings
            // leaves the screen unchanged.
            when (EmailValidator.isValid(
                requireView().findViewById<AppCompatEditText>(R.id.email_edit_text).text.toString()
            )) {
                "VALID" -> {
                    // The animation is shown before the request is sent, so that whichever
                    // observer receives the reply can hide it again.
                    requireView().findViewById<LottieAnimationView>(R.id.loading_animation).visibility =
                        View.VISIBLE
                    // Clears any error left over from an earlier invalid attempt.
                    requireView().findViewById<TextInputLayout>(R.id.email_edit).error = null
                    viewModel.requestResetPassword(
                        email = requireView().findViewById<AppCompatEditText>(R.id.email_edit_text).text.toString()
                    )
                }
                "NOT_VALID" -> {
                    // A single space puts the field into its error state, while the actual message
                    // is shown in the snackbar.
                    requireView().findViewById<TextInputLayout>(R.id.email_edit).error = " "
                    SnackBarHelper.show(
                        view = requireView().findViewById<ConstraintLayout>(R.id.root),
                        string = getString(R.string.text_invalid_email_address)
                    )
                }
            }
        }
    }


    companion object {
        fun newInstance(): ForgotPasswordFragment {
            return ForgotPasswordFragment()
        }
    }
}
