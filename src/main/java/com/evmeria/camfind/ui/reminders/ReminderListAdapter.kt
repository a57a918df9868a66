/*
 * Shows a list of reminders in a RecyclerView, one data-bound item_reminder row per reminder.
 * updateList replaces the whole list and redraws every row. Tapping a row opens
 * ReminderDetailActivity for that row's reminder.
 */
package com.evmeria.camfind.ui.reminders

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.RecyclerView
import com.evmeria.camfind.R
import com.evmeria.camfind.databinding.ItemReminderBinding
import com.evmeria.camfind.model.CamFindReminder

class ReminderListAdapter : RecyclerView.Adapter<ReminderListAdapter.ViewHolder>() {

    /**
     * Unset until updateList is first called; getItemCount reports 0 until then, so
     * onBindViewHolder never reads it uninitialized.
     */
    private lateinit var reminderList: List<CamFindReminder>

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val binding: ItemReminderBinding = DataBindingUtil.inflate(
            LayoutInflater.from(parent.context),
            R.layout.item_reminder, parent, false
        )
        return ViewHolder(binding)
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val reminder = reminderList[position]
        holder.bind(reminder, reminderList, position)
    }

    override fun getItemCount() = if (::reminderList.isInitialized) reminderList.size else 0


    fun updateList(reminderList: List<CamFindReminder>) {
        this.reminderList = reminderList
        // Redraws every row, with no per-item diffing, even when only one reminder changed.
        notifyDataSetChanged()
    }

    inner class ViewHolder(private val binding: ItemReminderBinding) :
        RecyclerView.ViewHolder(binding.root) {
        /**
         * Binding again on reuse replaces both the bound reminder and the click listener, so a
         * recycled row opens its current reminder.
         */
        fun bind(reminder: CamFindReminder, list: List<CamFindReminder>, position: Int) {
            binding.reminder = reminder
            binding.root.setOnClickListener {
                ReminderDetailActivity.openCreateReminderDetailActivity(reminder, it.context)
            }
        }
    }
}
