/*
 * A RecyclerView adapter lists Language items and marks at most one row with its selector view.
 * updateList replaces the data with a copy and redraws. Changing selectedItemPosition redraws
 * every row, so the old mark clears and the new one appears. Each ViewHolder keeps its own
 * LanguageViewModel and rebinds it to whichever item it shows.
 */
package com.evmeria.camfind.ui.profile.settings

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.RecyclerView
import com.evmeria.camfind.R
import com.evmeria.camfind.databinding.ItemLanguageBinding
import com.evmeria.camfind.model.Language

class ChangeLanguageAdapter: RecyclerView.Adapter<ChangeLanguageAdapter.ViewHolder>() {

    private var list = arrayListOf<Language>()
    /**
     * -1 matches no position, so no row is selected. Example: setting 2 and then 5 shows the
     * selector on row 5 and hides it on row 2 after the full rebind.
     */
    var selectedItemPosition: Int = -1
    set(value) {
        field = value
        notifyDataSetChanged()
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val binding: ItemLanguageBinding = DataBindingUtil.inflate(LayoutInflater.from(parent.context), R.layout.item_language, parent, false)
        return ViewHolder(binding)
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        // Both branches set visibility, because a recycled holder would otherwise keep the
        // previous row's selector state.
        if (selectedItemPosition == position){
            holder.binding.selector.visibility = View.VISIBLE
        }else{
            holder.binding.selector.visibility = View.GONE
        }
        holder.bind(list[position])
    }

    override fun getItemCount(): Int {
        return list.size
    }

    /**
     * There is no bounds check, so a position outside 0 until list.size throws.
     */
    fun getItemAt(position: Int): Language{
        return list[position]
    }

    fun updateList(list: List<Language>){
        // Copying means later changes to the caller's list do not reach the adapter until
        // updateList is called again.
        this.list = ArrayList(list)
        notifyDataSetChanged()
    }

    class ViewHolder(val binding: ItemLanguageBinding): RecyclerView.ViewHolder(binding.root){
        /**
         * One view model per holder, reused on each bind instead of being created per item.
         */
        private var viewModel: LanguageViewModel = LanguageViewModel()
        fun bind(item: Language){
            viewModel.bind(item)
            binding.viewModel = viewModel
        }
    }
}
