/*
 * Runs a full-screen dialog that lists every post category in a grid, pre-marks the user's current
 * interests, lets taps toggle them, and saves the result. It shares the host activity's
 * DiscoveryFeedViewModel. That view model supplies both category lists, receives the save through
 * putInterest, and reports back through putInterestResultCode. onCreate sets the style,
 * onCreateView inflates the layout, onViewCreated wires the back button, onActivityCreated
 * attaches the observers, and onStart stretches the window. A result code of 202 closes the
 * dialog.
 */
package com.evmeria.camfind.ui.discovery

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.widget.AdapterView
import android.widget.GridView
import android.widget.ImageView
import android.widget.TextView

import androidx.fragment.app.DialogFragment
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProviders

import com.evmeria.camfind.R
import com.evmeria.camfind.ui.login.InterestsAdapter

class InterestsSettingsDialogFragment : DialogFragment() {

    companion object {
        var TAG = "InterestsSettingsDialogFragment"
    }

    private lateinit var viewModel: DiscoveryFeedViewModel
    
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setStyle(STYLE_NORMAL, R.style.FullScreenDialogStyle)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        super.onCreateView(inflater, container, savedInstanceState)
        return inflater.inflate(R.layout.activity_interests_settings, container, false)
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        // Window attributes are read here because the dialog exists by this point. lp stays null
        // if there is no window.
        val lp: WindowManager.LayoutParams? = dialog.window?.attributes
        if (lp != null) {
            lp.windowAnimations = R.style.FullScreenDialogStyle;//动画
        }
        // Scoped to the activity, so this is the same view model instance the activity's other
        // screens use. It needs the fragment to be attached.
        viewModel = ViewModelProviders.of(activity!!).get(DiscoveryFeedViewModel::class.java)
        // Each new category list builds a fresh adapter and replaces the grid's adapter, so any
        // toggles made earlier are dropped and selection starts again from userInterestsList.
        viewModel.allPostCategoriesList.observe(this, Observer {category ->
            category?.let {
                val allCategoryAdapter = InterestsAdapter(context!!,category.toTypedArray())
                // Uses only the current value. If it is still null, nothing starts selected.
                viewModel.userInterestsList.value?.forEach{
                    allCategoryAdapter.selectList?.add(it.id)
                }
                // Tapping a category toggles its selection
                view!!.findViewById<GridView>(R.id.category_list).onItemClickListener = AdapterView.OnItemClickListener { parent, view, position, id ->
                    if (allCategoryAdapter.selectList?.contains(id.toInt()) == true) {
                        allCategoryAdapter.selectList?.remove(id.toInt())
                    } else {
                        allCategoryAdapter.selectList?.add(id.toInt())
                    }
                    allCategoryAdapter.notifyDataSetChanged()
                    // The save button's enabled state and its listener are set only here, after a
                    // tap.
                    checkOkBottom(allCategoryAdapter.selectList)
                }
                view!!.findViewById<GridView>(R.id.category_list).adapter = allCategoryAdapter
            }
        })
        viewModel.putInterestResultCode.observe(this, Observer {
            it?.let { responseCode ->
                if (responseCode == 202) {
                    dialog.dismiss()
                    // LiveData hands its last value to new observers. Clearing it keeps a reopened
                    // dialog from closing itself at once on the old 202.
                    viewModel.putInterestResultCode.value = null
                }
            }
        })

    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The back button closes the dialog without saving.
        view.findViewById<ImageView>(R.id.back).setOnClickListener {  dialog.dismiss()  }
    }


    private fun checkOkBottom(selectedList: List<Int>) {
        // The save button is disabled when no category is selected.
        view!!.findViewById<TextView>(R.id.save_button).isEnabled = !selectedList.isEmpty()
        view!!.findViewById<TextView>(R.id.save_button).setOnClickListener {
            // Passes the adapter's own selection list object to putInterest.
            viewModel.putInterest(selectedList)
        }
    }

    override fun onStart() {
        super.onStart()
        if (dialog != null) {
            // The window is resized in onStart, after the dialog is shown, so it fills the whole
            // screen instead of using the default dialog size.
            this.dialog.window?.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
            this.dialog.window?.setWindowAnimations(R.style.FragmentAnimToRight);


        }
    }




}
