/*
 * Shows a list of languages and marks the saved one; tapping a different entry asks for
 * confirmation and then saves it. The recycler uses an adapter owned by
 * MainProfileSettingsViewModel, which is scoped to the activity and so outlives this fragment's
 * views. The fragment attaches that adapter in onCreateView and detaches it in onDestroyView.
 * onViewCreated starts the language fetch, and its callback fills the adapter and sets the
 * selected position. A successful save returns to the previous screen, while loading and error
 * states appear as an animation and snackbars.
 */
package com.evmeria.camfind.ui.profile.settings

import android.app.AlertDialog
import android.content.DialogInterface
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.databinding.DataBindingUtil
import androidx.fragment.app.Fragment
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProviders
import androidx.recyclerview.widget.LinearLayoutManager

import com.evmeria.camfind.R
import com.evmeria.camfind.databinding.FragmentChangeLanguageBinding
import com.evmeria.camfind.model.GoogleLanguageData
import com.evmeria.camfind.model.Language
import com.evmeria.camfind.model.User
import com.evmeria.camfind.utils.ApiCallBack
import com.evmeria.camfind.utils.SharedPreferencesHelper
import com.evmeria.camfind.utils.SnackBarHelper
import com.evmeria.camfind.utils.extension.OnItemClickListener
import com.evmeria.camfind.utils.extension.addOnItemClickListener

import retrofit2.Response

class ChangeLanguageFragment : Fragment() {

    lateinit var binding: FragmentChangeLanguageBinding
    private lateinit var viewModel: MainProfileSettingsViewModel

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = DataBindingUtil.inflate(
            inflater,
            R.layout.fragment_change_language,
            container,
            false
        )
        binding.changeLanguageRecycler.layoutManager = LinearLayoutManager(context)
        // Scoping the view model to the activity means other settings fragments of the same
        // activity get this same instance and adapter.
        viewModel =
            ViewModelProviders.of(activity!!).get(MainProfileSettingsViewModel::class.java)
        binding.changeLanguageRecycler.adapter = viewModel.changeLanguageAdapter
        return binding.root
    }

    override fun onDestroyView() {
        // The adapter lives in the view model, so it is detached here to stop it holding on to the
        // RecyclerView of a view that is being destroyed.
        binding.changeLanguageRecycler.adapter = null
        super.onDestroyView()
    }

    /**
     * Runs when a save request finishes. A successful response leaves the screen; any unsuccessful
     * response shows a snackbar instead.
     */
    private val setLanguageCallback: ApiCallBack<User> = object : ApiCallBack<User>() {
        override fun onResponse(response: Response<User>) {
            if (response.isSuccessful) {
                activity?.onBackPressed()
            } else {
                if (response.code() == 500)
                    SnackBarHelper.show(binding.root, "Error on updating Language")
                else
                    SnackBarHelper.show(binding.root, "Error on updating Language")
            }
        }

        override fun onFailure(t: Throwable) {
            // Once the fragment is detached, getString has no context to use, so the message is
            // skipped.
            if (!isAdded) return
            SnackBarHelper.show(
                binding.root,
                getString(R.string.text_the_Internet_connection_appear_to_be_offline)
            )
        }
    }

    private val getLanguagesCallback: ApiCallBack<GoogleLanguageData> =
        object : ApiCallBack<GoogleLanguageData>() {
            override fun onResponse(response: Response<GoogleLanguageData>) {
                if (response.isSuccessful) {
                    val data = response.body()
                    // The languages come from the nested data.languages of the response body.
                    val list: List<Language> = data?.data?.languages!!
                    // Replaces the adapter's items before the selection index is computed against
                    // this same list.
                    viewModel.changeLanguageAdapter.updateList(list)
                    // Select the entry matching the saved language, or -1 if none matches
                    viewModel.changeLanguageAdapter.selectedItemPosition =
                        list.indexOfFirst { it.language == SharedPreferencesHelper.language }
                } else {
                    SnackBarHelper.show(binding.root, "Error on loading Languages")
                }
            }

            override fun onFailure(t: Throwable) {
                if (!isAdded) return
                SnackBarHelper.show(
                    binding.root,
                    getString(R.string.text_the_Internet_connection_appear_to_be_offline)
                )
            }
        }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Starts the fetch with the saved language code; getLanguagesCallback then fills the list.
        viewModel.getLanguages(SharedPreferencesHelper.language, getLanguagesCallback)
        binding.cancel.setOnClickListener { activity!!.onBackPressed() }
        // A true value shows the loading animation, while false or null hides it.
        viewModel.isLoading.observe(this, Observer { loading ->
            if (loading == true) {
                binding.loadingAnimation.visibility = View.VISIBLE
            } else {
                binding.loadingAnimation.visibility = View.GONE
            }
        })
        binding.changeLanguageRecycler.addOnItemClickListener(object : OnItemClickListener {
            override fun onItemClicked(position: Int, view: View) {
                // Tapping the entry that is already selected does nothing. For example, if the
                // saved language is at position 3, tapping 3 is ignored and tapping 5 opens the
                // dialog.
                if (viewModel.changeLanguageAdapter.selectedItemPosition != position) {
                    // Only the positive button saves. Cancel or dismissal leaves the saved
                    // language and the selection unchanged, and setLanguageCallback handles the
                    // result of a save.
                    AlertDialog.Builder(activity!!)
                        .setTitle("Change Language")
                        .setMessage("Only image recognition description text will be changed.")
                        .setNegativeButton("Cancel",
                            DialogInterface.OnClickListener { dialog, _ -> dialog.cancel() })
                        .setOnCancelListener { }
                        .setPositiveButton(
                            "Change"
                        ) { _, _ ->
                            viewModel.saveLanguage(
                                viewModel.changeLanguageAdapter.getItemAt(position).language,
                                setLanguageCallback
                            )
                        }.create().show()
                }
            }
        })
    }
}
