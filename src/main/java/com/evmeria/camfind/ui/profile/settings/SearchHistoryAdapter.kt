/*
 * Shows SearchHistory rows in a RecyclerView from a private list copy. onCreateViewHolder inflates
 * item_search_history through data binding. onBindViewHolder loads the row image with Glide and
 * passes the item to its holder, which pushes it into a per-holder SearchHistoryViewModel bound to
 * the layout. updateList replaces the whole list, while removeAt and removeAll shrink it with
 * item-level notifications.
 */
package com.evmeria.camfind.ui.profile.settings

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.bumptech.glide.request.RequestOptions
import com.evmeria.camfind.R
import com.evmeria.camfind.databinding.ItemSearchHistoryBinding
import com.evmeria.camfind.model.SearchHistory

class SearchHistoryAdapter : RecyclerView.Adapter<SearchHistoryAdapter.ViewHolder>() {

    private var list: ArrayList<SearchHistory> = arrayListOf()
    /**
     * The gray drawable is shown in the image view while Glide loads the row image.
     */
    private val requestOptions = RequestOptions().placeholder(R.drawable.ic_img_gray)

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {

        val binding: ItemSearchHistoryBinding = DataBindingUtil.inflate(
            LayoutInflater.from(parent.context),
            R.layout.item_search_history,
            parent,
            false
        )
        return ViewHolder(binding)
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        Glide.with(holder.itemView.context).setDefaultRequestOptions(requestOptions).load(list[position].image).into(holder.binding.image)
        holder.bind(list[position])
    }

    override fun getItemCount(): Int {
        return list.size
    }

    /**
     * Position must lie in 0 until list.size, or ArrayList throws IndexOutOfBoundsException.
     */
    fun removeAt(position: Int) {
        notifyItemRemoved(position)
        list.removeAt(position)
    }

    fun removeAll() {
        // The count is read before clear. For example, with five rows this notifies range (0, 5).
        notifyItemRangeRemoved(0,list.size)
        list.clear()
    }

    fun getItemAt(position: Int) = list[position]

    fun updateList(value : List<SearchHistory>) {
        // Copying into a new ArrayList keeps later removals here from touching the caller's list.
        list = ArrayList(value)
        notifyDataSetChanged()
    }

    class ViewHolder(val binding: ItemSearchHistoryBinding ) :
        RecyclerView.ViewHolder(binding.root){

        /**
         * One view model per holder is reused across rebinds, and bind overwrites its fields.
         */
        private var viewModel: SearchHistoryViewModel = SearchHistoryViewModel()
        fun bind(item : SearchHistory) {
            viewModel.bind(item)
            binding.viewModel = viewModel
        }
    }

}
