/*
 * Feeds a RecyclerView with place reviews. updateList appends the reviews that have non-empty text
 * and redraws the whole list. Each row binds one review through a ViewHolder that keeps its own
 * ReviewViewModel for the data-bound layout. Rows are inflated with attachToParent false because
 * RecyclerView attaches them itself.
 */
package com.evmeria.camfind.ui.main.mapsearch

import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.RecyclerView

import com.evmeria.camfind.R
import com.evmeria.camfind.databinding.ItemMapSearchDetailReviewsResultBinding
import com.evmeria.camfind.model.Review

class MapSearchDetailsReviewsListAdapter : RecyclerView.Adapter<MapSearchDetailsReviewsListAdapter.ViewHolder>() {

    /**
     * This list only grows: updateList appends to it, and nothing here removes entries.
     */
    private val reviewsList = ArrayList<Review>()

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): ViewHolder {
        val binding: ItemMapSearchDetailReviewsResultBinding = DataBindingUtil.inflate(
            /* inflater = */ LayoutInflater.from(
                /* context = */
                parent.context
            ),
            /* layoutId = */
            R.layout.item_map_search_detail_reviews_result,
            /* parent = */
            parent,
            /* attachToParent = */
            false
        )
        return ViewHolder(binding)
    }

    override fun onBindViewHolder(
        holder: ViewHolder,
        position: Int
    ) {
        val o = reviewsList[position]
        holder.apply {
            bind(itemReview = o)
        }
    }

    override fun getItemCount(): Int = reviewsList.size

    /**
     * Reviews with empty text are skipped, so passing three reviews where one has no text adds two
     * rows. Entries from earlier calls stay ahead of the new ones.
     */
    fun updateList(list: List<Review>) {
        list.forEach {
            if (it.text.isNotEmpty()){
                reviewsList.add(it)
            }
        }
        notifyDataSetChanged()
    }

    class ViewHolder(private val binding: ItemMapSearchDetailReviewsResultBinding) :
        RecyclerView.ViewHolder(
            binding.root
        ) {
        /**
         * There is one view model per holder, and it is reused whenever the holder is rebound to
         * another review. binding.viewModel is assigned after viewModel.bind so the layout reads
         * the new values.
         */
        private val viewModel = ReviewViewModel()
        fun bind(itemReview: Review) {
            binding.placeReviewStars.progress = (itemReview.rating / 5)
            viewModel.bind(
                itemReview = itemReview
            )
            binding.viewModel = viewModel
        }
    }
}
