/*
 * Shows a list of photo folders in a RecyclerView, with one data-bound item_album row per
 * FolderItem. The caller passes a new list to updateList, which replaces the adapter's own copy
 * and redraws every row. On each bind, Glide loads the folder's preview image from its path and
 * the row's binding receives the FolderItem. getItemByPosition lets click handlers map a position
 * back to its folder.
 */
package com.evmeria.camfind.ui.reminders.library

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.evmeria.camfind.R
import com.evmeria.camfind.databinding.ItemAlbumBinding

class AlbumListAdapter : RecyclerView.Adapter<AlbumListAdapter.ViewHolder>() {

    private var folderList = ArrayList<FolderItem>()

    class ViewHolder(val binding: ItemAlbumBinding) : RecyclerView.ViewHolder(binding.root) {
        fun bind(folder: FolderItem) {
            binding.item = folder
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val binding = DataBindingUtil.inflate<ItemAlbumBinding>(
            LayoutInflater.from(parent.context),
            R.layout.item_album,
            parent,
            false
        )
        return ViewHolder(binding)
    }

    override fun getItemCount() = folderList.size

    fun getItemByPosition(position: Int): FolderItem {
        return folderList[position]
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        //Load preview image using Glide
        val imageLoader = Glide.with(holder.itemView.context)
        imageLoader.load(folderList[position].previewImagePath).into(holder.binding.previewImage)
        //bind the folder item to the view
        folderList[position].let {
            holder.bind(it)
        }
    }

    /**
     * The passed list is copied into the adapter's own list rather than kept, so later changes to
     * it don't show until the next call.
     */
    fun updateList(folderList: List<FolderItem>) {
        this.folderList.clear()
        this.folderList.addAll(folderList)
        notifyDataSetChanged()
    }
}
