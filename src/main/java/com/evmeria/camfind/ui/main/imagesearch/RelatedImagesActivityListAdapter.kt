/*
 * A RecyclerView adapter for related images that inflates each row from item_related_images_result
 * through data binding and gives each holder its own SearchRelatedImageViewModel. The backing list
 * starts uninitialized, so getItemCount reports 0 until updateList stores a non-empty list.
 * onBindViewHolder sets the image's ConstraintLayout dimension ratio from the item's width and
 * height, so cells in the staggered grid keep each picture's shape.
 */
package com.evmeria.camfind.ui.main.imagesearch

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.RecyclerView
import com.evmeria.camfind.R
import com.evmeria.camfind.databinding.ItemRelatedImagesResultBinding
import com.evmeria.camfind.model.Value

class RelatedImagesActivityListAdapter() :
    RecyclerView.Adapter<RelatedImagesActivityListAdapter.ViewHolder>() {

    private lateinit var searchRelatedImageList: ArrayList<Value>

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val binding = DataBindingUtil.inflate<ItemRelatedImagesResultBinding>(
            LayoutInflater.from(parent.context),
            R.layout.item_related_images_result, parent, false
        )
        return ViewHolder(binding)
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val value = searchRelatedImageList[position]
        val layoutParams = holder.binding.image.layoutParams as ConstraintLayout.LayoutParams
        // For example, a width of 800 and a height of 600 give "800:600".
        layoutParams.dimensionRatio = String.format("%d:%d", value.width, value.height)
        holder.bind(searchRelatedImageList[position])
    }

    override fun getItemCount(): Int {
        // Checking isInitialized avoids an exception when the RecyclerView asks for the count
        // before any list is stored.
        return if (::searchRelatedImageList.isInitialized) {
            searchRelatedImageList.size
        } else {
            0
        }
    }

    /**
     * A null or empty argument keeps the previous list, but notifyDataSetChanged still runs. A
     * non-empty list is copied, so later changes to the caller's list do not reach the adapter.
     */
    fun updateList(searchRelatedImageList: List<Value>?) {
        if (searchRelatedImageList != null) {
            if (searchRelatedImageList.isNotEmpty())
                this.searchRelatedImageList = ArrayList(searchRelatedImageList)
        }
        notifyDataSetChanged()
    }

    /**
     * Returns the backing list itself rather than a copy, and throws
     * UninitializedPropertyAccessException if called before any non-empty update.
     */
    fun getList(): ArrayList<Value> {
        return searchRelatedImageList
    }


    class ViewHolder(val binding: ItemRelatedImagesResultBinding) :
        RecyclerView.ViewHolder(binding.root) {
        /**
         * One view model per holder is reused across recycling, and bind overwrites its data for
         * each new position.
         */
        private val viewModel: SearchRelatedImageViewModel = SearchRelatedImageViewModel()

        fun bind(relatedImage: Value) {
            viewModel.bind(relatedImage)
            binding.viewModel = viewModel
        }
    }
}
