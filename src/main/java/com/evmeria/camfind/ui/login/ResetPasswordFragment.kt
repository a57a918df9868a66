/*
 * Lets the user choose a new password during a reset. A button press checks the first field with
 * PasswordValidator and compares it with the confirmation field. If both pass, it calls
 * ResetPasswordViewModel.resetPassword with the token from the fragment arguments and shows a
 * loading animation. The resultSuccess observer then either navigates to login or shows an error,
 * and resetHandled limits navigation to one per attempt.
 */
package com.evmeria.camfind.ui.login

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.ImageView
import androidx.appcompat.widget.AppCompatEditText
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.Fragment
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProviders
import androidx.navigation.NavController
import androidx.navigation.findNavController
import com.airbnb.lottie.LottieAnimationView
import com.google.android.material.textfield.TextInputLayout
import com.evmeria.camfind.R
import com.evmeria.camfind.utils.SnackBarHelper
import com.evmeria.camfind.utils.validation.PasswordValidator

class ResetPasswordFragment : Fragment() {

    private lateinit var viewModel: ResetPasswordViewModel

    /**
     * Cleared before each reset request and set on the first true result. A true value that
     * LiveData delivers again, for example when the observer re-attaches, therefore does not
     * navigate a second time.
     */
    private var resetHandled = false

    companion object {
        fun newInstance() = ResetPasswordFragment()
    }

    override fun onCreateView(
            inflater: LayoutInflater, container: ViewGroup?,
            savedInstanceState: Bundle?
    ): View? {
        return inflater.inflate(R.layout.fragment_reset_password, container, false)
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        // ViewModelProviders.of(this) scopes the view model to this fragment, so it survives
        // configuration changes of the fragment.
        viewModel = ViewModelProviders.of(this).get(ResetPasswordViewModel::class.java)

        requireView().findViewById<Button>(R.id.button_set_new_pass).setOnClickListener{
            // The inner listener is built on each click and invoked at once with the clicked view.
            val viewId = View.OnClickListener { view ->
                var validationResult: String = PasswordValidator.isValid(requireView().findViewById<AppCompatEditText>(R.id.pass_edit_text).text.toString())
                when {
                    validationResult.equals("MIN_SYMBOL_COUNT_ERROR") -> {
                        // A single-space error turns the field into its error state without
                        // showing text; the message appears in the snackbar instead.
                        requireView().findViewById<TextInputLayout>(R.id.pass_edit).error = " "
                        SnackBarHelper.show(
                                requireView().findViewById<ConstraintLayout>(R.id.root),
                                getString(R.string.text_password_length_error))
                    }
                    validationResult.equals("MIN_LETTER_COUNT_ERROR") -> {
                        requireView().findViewById<TextInputLayout>(R.id.pass_edit).error = " "
                        SnackBarHelper.show(
                                requireView().findViewById<ConstraintLayout>(R.id.root),
                                getString(R.string.text_password_letter_error))
                    }
                    validationResult.equals("VALID") -> {
                        // Exact string comparison, so "abc123" and "abc123 " count as different.
                        if(requireView().findViewById<AppCompatEditText>(R.id.pass_edit_text)?.text.toString().equals(
                                        requireView().findViewById<AppCompatEditText>(R.id.pass_edit_text_confirm)?.text.toString())) {
                            // The reset token must be supplied in the fragment arguments under
                            // "token"; the call below requires it to be non-null.
                            val token: String? = arguments?.getString("token")
                            // Re-arms the navigation guard for this new attempt.
                            resetHandled = false
                            viewModel.resetPassword(token!!, requireView().findViewById<AppCompatEditText>(R.id.pass_edit_text).text.toString())
                            // The animation is hidden again when resultSuccess arrives.
                            requireView().findViewById<LottieAnimationView>(R.id.loading_animation).visibility = View.VISIBLE
                            // Clears the error state left by an earlier failed validation.
                            requireView().findViewById<TextInputLayout>(R.id.pass_edit).error = null
                        } else {
                            SnackBarHelper.show(requireView().findViewById<ConstraintLayout>(R.id.root), "Passwords not equal")
                        }
                    }
                }
            }
            viewId.onClick(it)
        }

        requireView().findViewById<ImageView>(R.id.back).setOnClickListener {
            // The back arrow returns to the forgot-password screen.
            val navController: NavController? = view?.findNavController()
            navController?.navigate(R.id.goToForgotFromReset)
        }

        viewModel.resultSuccess.observe(viewLifecycleOwner, Observer {
            // Only true navigates back to login. False hides the animation and tells of the failure.
            if(it == true && !resetHandled) {
                // Set before navigating so a repeated true emission is ignored.
                resetHandled = true
                val navController: NavController? = view?.findNavController()
                navController?.navigate(R.id.goToLoginFromReset)
                requireView().findViewById<LottieAnimationView>(R.id.loading_animation).visibility = View.GONE
            } else if (it == false) {
                requireView().findViewById<LottieAnimationView>(R.id.loading_animation).visibility = View.GONE
                SnackBarHelper.show(requireView().findViewById<ConstraintLayout>(R.id.root), getString(R.string.stage_error))
            }
        })
    }

}
