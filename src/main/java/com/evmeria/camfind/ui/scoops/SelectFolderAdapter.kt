/*
 * Shows a list of Scoop folders in a RecyclerView, with each row bound through data binding to its
 * holder's own ScoopsFolderViewModel. updateList copies the given folders into the adapter's list
 * and redraws every row, and getItemByPosition reads from that same list, so positions match what
 * was last shown.
 */
package com.evmeria.camfind.ui.scoops

import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.recyclerview.widget.RecyclerView

import com.bumptech.glide.Glide
import com.evmeria.camfind.R
import com.evmeria.camfind.databinding.ItemSelectFolderBinding
import com.evmeria.camfind.model.Scoop


class SelectFolderAdapter : RecyclerView.Adapter<SelectFolderAdapter.ViewHolder>() {
    private var scoopsFolderList: ArrayList<Scoop> = ArrayList()

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val binding = DataBindingUtil.inflate<ViewDataBinding>(
                LayoutInflater.from(parent.context),
                R.layout.item_select_folder, parent, false) as ItemSelectFolderBinding
        return ViewHolder(binding)
    }

    override fun getItemCount(): Int {
        return scoopsFolderList.size
    }

    fun getItemByPosition(position: Int): Scoop {
        return scoopsFolderList[position]
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        holder.bind(scoopsFolderList[position])
        // Runs after bind, so Glide loads the preview path that the holder's view model holds for
        // the Scoop just bound.
        Glide.with(holder.itemView.context).load(holder.binding.viewModel?.previewPath?.value).into(holder.binding.image)
    }

    fun updateList(folderList: List<Scoop>) {
        scoopsFolderList.clear()
        scoopsFolderList.addAll(folderList)
        notifyDataSetChanged()
    }

    class ViewHolder(val binding: ItemSelectFolderBinding) : RecyclerView.ViewHolder(binding.root) {
        /**
         * Each holder keeps one view model for its whole life and rebinds it whenever the holder
         * is reused for another row.
         */
        private val viewModel = ScoopsFolderViewModel()


        fun bind(scoopPath: Scoop) {
            viewModel.bind(scoopPath)
            binding.viewModel = viewModel
        }
    }
}
