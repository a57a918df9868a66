/*
 * Shows related image results in a RecyclerView, binding each row through its own
 * SearchRelatedImageViewModel via data binding. updateList sets the whole list at once by storing
 * the caller's list reference and redrawing every row. Until the first call, the adapter reports
 * zero items.
 */
package com.evmeria.camfind.ui.main.imagesearch

import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.RecyclerView

import com.evmeria.camfind.R
import com.evmeria.camfind.databinding.ItemSearchRelatedImageResultBinding
import com.evmeria.camfind.model.Value

class SearchRelatedImageListAdapter : RecyclerView.Adapter<SearchRelatedImageListAdapter.ViewHolder>() {

    private lateinit var searchRelatedImageList: ArrayList<Value>

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) = ViewHolder(
        DataBindingUtil.inflate(
            LayoutInflater.from(parent.context), R.layout.item_search_related_image_result,
            parent,
            false
        )
    )

    override fun onBindViewHolder(holder: ViewHolder, position: Int) =
        holder.bind(searchRelatedImageList[position])

    /**
     * The lateinit list stays unassigned until updateList runs, so this check keeps the
     * RecyclerView from reading it early.
     */
    override fun getItemCount() =
        if (::searchRelatedImageList.isInitialized) searchRelatedImageList.size else 0

    fun updateList(value: ArrayList<Value>) {
        this.searchRelatedImageList = value
        notifyDataSetChanged()
    }

    fun getList(): ArrayList<Value> {
        return searchRelatedImageList
    }

    class ViewHolder(private val binding: ItemSearchRelatedImageResultBinding) :
        RecyclerView.ViewHolder(binding.root) {

        /**
         * Created once per holder and reused when the holder is recycled for another row.
         */
        private val viewModel = SearchRelatedImageViewModel()

        fun bind(relatedImage: Value) {
            viewModel.bind(relatedImage)
            binding.viewModel = viewModel
        }
    }
}
