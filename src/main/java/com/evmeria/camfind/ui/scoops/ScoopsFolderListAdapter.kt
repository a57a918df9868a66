/*
 * Feeds scoop folders to a RecyclerView. updateList replaces the whole backing list, and
 * onBindViewHolder fills each holder's own ScoopsFolderViewModel from a Scoop. It then loads that
 * view model's preview path into the item image with Glide. getItemByPosition lets click handlers
 * turn a position back into its Scoop.
 */
package com.evmeria.camfind.ui.scoops

import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.RecyclerView

import com.bumptech.glide.Glide
import com.evmeria.camfind.R
import com.evmeria.camfind.databinding.ItemScoopsFolderBinding
import com.evmeria.camfind.model.Scoop

class ScoopsFolderListAdapter : RecyclerView.Adapter<ScoopsFolderListAdapter.ViewHolder>() {

    private val scoopsFolderList = ArrayList<Scoop>()

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder =
        ViewHolder(
            DataBindingUtil.inflate<ItemScoopsFolderBinding>(
                LayoutInflater.from(parent.context), R.layout.item_scoops_folder, parent, false
            )
        )

    override fun getItemCount(): Int = scoopsFolderList.size

    fun getItemByPosition(position: Int) = scoopsFolderList[position]

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        holder.bind(scoopsFolderList[position])
        // Must follow bind, because previewPath is filled by the view model's bind; for an empty
        // folder it is the folder path itself.
        Glide.with(holder.itemView.context).load(holder.binding.viewModel?.previewPath?.value).into(holder.binding.image)
    }

    fun updateList(folderList: List<Scoop>) {
        scoopsFolderList.clear()
        scoopsFolderList.addAll(folderList)
        // A full refresh is signalled because every item may have changed.
        notifyDataSetChanged()
    }


    class ViewHolder(val binding: ItemScoopsFolderBinding) : RecyclerView.ViewHolder(binding.root) {

        /**
         * Each holder keeps one view model for its whole life, and every bind overwrites its
         * values when the holder is reused for another row.
         */
        private val viewModel = ScoopsFolderViewModel()

        fun bind(folder: Scoop) {
            viewModel.bind(folder)
            binding.viewModel = viewModel
        }

    }
}
