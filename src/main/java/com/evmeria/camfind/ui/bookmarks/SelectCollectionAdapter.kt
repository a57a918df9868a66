/*
 * Shows bookmark collections in a RecyclerView, with each row inflated through data binding.
 * updateList replaces the adapter's own list and redraws every row. onBindViewHolder loads the
 * collection's preview into the row image with Glide and passes the collection to a per-holder
 * view model that the layout reads. getItemByPosition reads from the same list, so a position is
 * only meaningful against the most recent updateList.
 */
package com.evmeria.camfind.ui.bookmarks

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.evmeria.camfind.R
import com.evmeria.camfind.databinding.ItemSelectCollectionBinding
import com.evmeria.camfind.model.BookmarksCollection

class SelectCollectionAdapter : RecyclerView.Adapter<SelectCollectionAdapter.ViewHolder>() {

    /**
     * Entries are copied in by updateList, so later changes to the caller's list do not show until
     * the next call.
     */
    private val scoopsFolderList: ArrayList<BookmarksCollection> = ArrayList()

    override
    fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val binding: ItemSelectCollectionBinding = DataBindingUtil.inflate(
                LayoutInflater.from(parent.context),
                R.layout.item_select_collection,
                parent,
                false
        )
        return ViewHolder(binding)
    }

    override
    fun getItemCount(): Int = scoopsFolderList.size

    /**
     * Throws IndexOutOfBoundsException for a position outside 0 until getItemCount().
     */
    fun getItemByPosition(position: Int): BookmarksCollection = scoopsFolderList[position]

    override
    fun onBindViewHolder(holder: ViewHolder, position: Int) {
        Glide.with(holder.itemView.context).load(scoopsFolderList[position].preview).into(holder.binding.image)
        holder.bind(scoopsFolderList[position])
    }

    fun updateList(collectionList: List<BookmarksCollection>) {
        scoopsFolderList.clear()
        scoopsFolderList.addAll(collectionList)
        // The whole list is replaced without a diff, so every visible row is rebound.
        notifyDataSetChanged()
    }

    class ViewHolder(val binding: ItemSelectCollectionBinding) : RecyclerView.ViewHolder(binding.root) {

        /**
         * One view model per holder, reused when the holder is recycled; each bind overwrites its
         * data.
         */
        private val viewModel = BookmarksCollectionViewModel()

        fun bind(bookmarksCollection: BookmarksCollection) {
            viewModel.bind(bookmarksCollection)
            binding.viewModel = viewModel
        }

    }

}
