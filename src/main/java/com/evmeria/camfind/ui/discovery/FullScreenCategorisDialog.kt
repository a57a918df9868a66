/*
 * Shows a full-screen dialog of categories taken from the activity-scoped DiscoveryFeedViewModel,
 * so the chosen category is shared with anything else using that view model. onCreateView inflates
 * the binding, and onViewCreated adds the layout manager and a section decoration.
 * onActivityCreated then fetches the view model, wires item clicks and the back button, and
 * attaches the adapter. Picking a category stores its id both as the adapter's selection and in
 * correctCategory, then closes the dialog. onStart sizes the window and observes
 * allCategoriesList, either filling the adapter or requesting interests when the list is empty.
 */
package com.evmeria.camfind.ui.discovery

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView

import androidx.databinding.DataBindingUtil
import androidx.fragment.app.DialogFragment
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProviders
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.evmeria.camfind.R
import com.evmeria.camfind.databinding.FragmentDialogSelectCategorisBinding
import com.evmeria.camfind.utils.RecyclerSectionItemDecoration

class FullScreenCategorisDialog() : DialogFragment() {

    private lateinit var viewModel: DiscoveryFeedViewModel
    private lateinit var binding: FragmentDialogSelectCategorisBinding

    companion object {
        var TAG = "FullScreenCategorisDialog"
    }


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
        binding = DataBindingUtil.inflate(
            inflater,
            R.layout.fragment_dialog_select_categoris,
            container, false
        )

        return binding.root
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        // Scoped to the activity, so the same instance and its adapter outlive this dialog.
        viewModel = ViewModelProviders.of(activity!!).get(DiscoveryFeedViewModel::class.java)
        // The whole adapter is notified so that both the previously selected row and the new one
        // redraw.
        viewModel.categoriesListAdapter.onItemClick = {
            viewModel.categoriesListAdapter.selectedPositionId = it.id
            viewModel.correctCategory.value = it.id
            viewModel.categoriesListAdapter.notifyDataSetChanged()
            dialog.dismiss()
        }
        view!!.findViewById<ImageView>(R.id.back).setOnClickListener {
            dialog.dismiss()
        }
        view!!.findViewById<RecyclerView>(R.id.categories_list).adapter =
            viewModel.categoriesListAdapter
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        view.findViewById<RecyclerView>(R.id.categories_list).layoutManager =
            LinearLayoutManager(activity)
        view.findViewById<RecyclerView>(R.id.categories_list).setHasFixedSize(true)
        val sectionItemDecoration = RecyclerSectionItemDecoration(
            100,
            true,
            getSectionCallback()
        )
        binding.categoriesList.addItemDecoration(sectionItemDecoration)
    }

    private fun getSectionCallback(): RecyclerSectionItemDecoration.SectionCallback {
        return object : RecyclerSectionItemDecoration.SectionCallback {
            override fun isSection(position: Int): Boolean {
                // Only position 3 starts a section, and its header text is a single space.
                return (position == 3)
            }

            override fun getSectionHeader(position: Int): CharSequence? {
                return " "
            }
        }
    }

    override fun onStart() {
        super.onStart()
        with(dialog) {
            // Stretches the window to full width and height. The ?. calls skip this when the
            // dialog or its window is null.
            this?.window?.setLayout(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT
            )
            this?.window?.setWindowAnimations(R.style.CategotySelectAnim)
        }

        // Bound to this dialog's lifecycle, so updates stop reaching it once it is stopped.
        viewModel.allCategoriesList.observe(this, Observer {
            val isEmpty = it.isNullOrEmpty()
            if (isEmpty) {
                // A null or empty list calls getAllInterests instead of filling the adapter.
                viewModel.getAllInterests()
            } else {
                // The adapter receives a new ArrayList copy rather than the LiveData's own list.
                viewModel.categoriesListAdapter.addList(ArrayList(it))
            }
        })
    }
}
