/*
 * Adapts a list of bookmark collections to a RecyclerView, inflating one data-bound item per row
 * and loading each preview image with Glide. Each row is then bound to a per-holder view model.
 * The list is replaced wholesale by updateList and read back by position for click handling.
 */
package com.evmeria.camfind.ui.bookmarks

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.evmeria.camfind.R
import com.evmeria.camfind.databinding.ItemBookmarksCollectionBinding
import com.evmeria.camfind.model.BookmarksCollection

class BookmarksCollectionListAdapter : RecyclerView.Adapter<BookmarksCollectionListAdapter.ViewHolder>() {

    private var bookmarksCollectionList = ArrayList<BookmarksCollection>()

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val binding = DataBindingUtil.inflate<ItemBookmarksCollectionBinding>(
                LayoutInflater.from(parent.context),
                R.layout.item_bookmarks_collection, parent, false)
        return ViewHolder(binding)
    }

    override fun getItemCount(): Int {
        return bookmarksCollectionList.size
    }

    fun getItemByPosition(position: Int): BookmarksCollection {
        return bookmarksCollectionList[position]
    }

    /**
     * Returns the internal list itself rather than a copy, so callers read the current contents.
     */
    fun getList(): ArrayList<BookmarksCollection> {
        return bookmarksCollectionList
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {

        Glide.with(holder.itemView.context)
                .load(bookmarksCollectionList[position].preview)
                .into(holder.binding.image)
        holder.bind(bookmarksCollectionList[position])
    }

    fun updateList(value: List<BookmarksCollection>) {
        // Copies the input, so later changes to the caller's list do not reach the adapter;
        // notifyDataSetChanged then redraws every row.
        bookmarksCollectionList = ArrayList(value)
        notifyDataSetChanged()
    }

    class ViewHolder(val binding: ItemBookmarksCollectionBinding) : RecyclerView.ViewHolder(binding.root) {
        /**
         * Created once per holder and rebound with each new collection as the holder is recycled.
         */
        private val viewModel = BookmarksCollectionViewModel()

        fun bind(collection: BookmarksCollection) {
            viewModel.bind(collection)
            binding.viewModel = viewModel
        }

    }
}
