/*
 * Lists reminders for the single period stored in its arguments. onViewCreated gets a
 * ReminderViewModel, starts the request and observes remindersList. An empty result hides the list
 * and shows that period's empty view; otherwise a header decoration groups the rows by day. Rows
 * come through the binding's viewModel, whose adapter is filled later by the view model.
 */
package com.evmeria.camfind.ui.reminders

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.Fragment
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProviders
import androidx.recyclerview.widget.DividerItemDecoration
import androidx.recyclerview.widget.RecyclerView
import com.evmeria.camfind.R
import com.evmeria.camfind.databinding.FragmentRemindersListBinding
import com.evmeria.camfind.model.CamFindReminder
import com.evmeria.camfind.utils.RecyclerSectionItemDecoration
import org.joda.time.format.DateTimeFormat

class RemindersListFragment : Fragment() {
    lateinit var binding: FragmentRemindersListBinding
    private lateinit var viewModel: ReminderViewModel

    override fun onCreateView(
            inflater: LayoutInflater,
            container: ViewGroup?,
            savedInstanceState: Bundle?
    ): View? {
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_reminders_list, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Scoped to this fragment, so each tab has its own view model, request and list.
        viewModel = ViewModelProviders.of(this).get(ReminderViewModel::class.java)
        viewModel.getRemindersList(arguments?.getString(REMINDERS_PERIOD))
        val itemDecoration = DividerItemDecoration(context!!, DividerItemDecoration.VERTICAL)
        itemDecoration.setDrawable(resources.getDrawable(R.drawable.divider))
        requireView().findViewById<RecyclerView>(R.id.reminders_list).addItemDecoration(itemDecoration)
        viewModel.remindersList.observe(this, Observer { list ->
            if (list.isEmpty()) {
                // Only "oncoming" shows no_upcomming; any other period, including a missing
                // argument, shows no_past.
                if (arguments?.getString(REMINDERS_PERIOD) == "oncoming") {
                    requireView().findViewById<RecyclerView>(R.id.reminders_list).visibility = View.GONE
                    requireView().findViewById<ConstraintLayout>(R.id.no_upcomming).visibility = View.VISIBLE
                } else {
                    requireView().findViewById<RecyclerView>(R.id.reminders_list).visibility = View.GONE
                    requireView().findViewById<ConstraintLayout>(R.id.no_past).visibility = View.VISIBLE
                }
            } else {
                val headerHeight = resources.getDimensionPixelSize(R.dimen.header)
                // The callback indexes the list from this emission, which lines up with adapter
                // rows because the view model's copy keeps the same order.
                val sectionCustomItem = getSectionCallback(list)
                val headerItemDecoration = RecyclerSectionItemDecoration(headerHeight, true, sectionCustomItem)
                requireView().findViewById<RecyclerView>(R.id.reminders_list).addItemDecoration(headerItemDecoration)
            }
        })
        binding.viewModel = viewModel
    }

    private fun getSectionCallback(reminders: List<CamFindReminder>): RecyclerSectionItemDecoration.SectionCallback {
        return object : RecyclerSectionItemDecoration.SectionCallback {
            /**
             * A row opens a section when it is first or its day differs from the previous row's.
             * For example, rows at 09:00 and 18:00 on one day and 08:00 on the next give headers
             * at positions 0 and 2. remind_at must match "yyyy-MM-dd HH:mm" or parsing throws.
             */
            override fun isSection(position: Int): Boolean = position == 0 || DateTimeFormat.forPattern("yyyy-MM-dd HH:mm").parseDateTime(reminders[position].remind_at).toString("yyyy-MM-dd") != DateTimeFormat.forPattern("yyyy-MM-dd HH:mm").parseDateTime(reminders[if (position == 0) 0 else position - 1].remind_at).toString("yyyy-MM-dd")

            override fun getSectionHeader(position: Int): String {
                // The header text is only the day part of remind_at, the same key isSection
                // compares.
                return DateTimeFormat.forPattern("yyyy-MM-dd HH:mm").parseDateTime(reminders[position].remind_at).toString("yyyy-MM-dd")
            }
        }
    }

    companion object {
        /**
         * The arguments key under which newInstance stores the period and onViewCreated reads it
         * back.
         */
        val REMINDERS_PERIOD = "REMINDERS_PERIOD"

        /**
         * The period goes into arguments rather than a field, so it survives the fragment being
         * re-created by the fragment manager.
         */
        fun newInstance(period: String): RemindersListFragment {
            val fragment = RemindersListFragment()
            val bundle = Bundle()
            bundle.putString(REMINDERS_PERIOD, period)
            fragment.arguments = bundle
            return fragment
        }
    }
}
