/*
 * Shows a list of map results in a RecyclerView, highlights one selected row, and opens a detail
 * screen from each row's view-more button. updateMapList replaces the whole list and redraws every
 * row. A row tap passes its item to onItemClick and moves the highlight by redrawing the old and
 * new positions. selected_position is shared by binding and the click handler, and it starts at 0,
 * so the first row is highlighted before any tap.
 */
package com.evmeria.camfind.ui.main.mapsearch

import android.content.Intent
import android.graphics.Color
import android.os.Parcelable
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.RecyclerView
import com.evmeria.camfind.R
import com.evmeria.camfind.databinding.ItemMapListBinding
import com.evmeria.camfind.model.MapResult
import javax.inject.Inject

class MapsSearchListAdapter @Inject constructor() : RecyclerView.Adapter<MapsSearchListAdapter.ViewHolder>() {

    var selected_position = 0
    private lateinit var mapResultList: List<MapResult>
    var onItemClick: ((MapResult) -> Unit)? = null

    /**
     * Reports 0 rows until updateMapList has run, so binding never reads the uninitialized list.
     */
    override fun getItemCount(): Int = if (::mapResultList.isInitialized) mapResultList.size else 0

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): ViewHolder {
        val itemBinding: ItemMapListBinding = DataBindingUtil
            .inflate(
                LayoutInflater.from(parent.context),
                R.layout.item_map_list,
                parent,
                false
            )
        return ViewHolder(itemBinding)
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        // The background is set on every bind because views are recycled, so a reused row must not
        // keep another row's highlight.
        holder.itemView.setBackgroundColor(if (selected_position == position) ContextCompat.getColor(holder.itemView.context, R.color.colorSelectedMapList) else Color.TRANSPARENT)
        // Both branches set the visibility, so a recycled row never keeps a pin from an earlier
        // item.
        if (mapResultList[position].itemType == "CUSTOM_ITEM") {
            holder.binding.pin.visibility = View.VISIBLE
        } else {
            holder.binding.pin.visibility = View.GONE
        }
        holder.bind(mapResultList[position])
    }

    fun updateMapList(mapList: List<MapResult>) {
        mapResultList = mapList
        notifyDataSetChanged()
    }

    inner class ViewHolder(val binding: ItemMapListBinding) :
        RecyclerView.ViewHolder(binding.root) {

        /**
         * Each holder owns one view model, which is rebound to the new item on every bind.
         */
        private val viewModel = MapsResultViewModel()

        init {
            binding.root.setOnClickListener {
                // A tap that lands while the row has no adapter position is ignored, so the list
                // is never indexed with -1.
                if (adapterPosition == RecyclerView.NO_POSITION) {
                    return@setOnClickListener
                }
                onItemClick?.invoke(mapResultList[adapterPosition])
                // The old row is redrawn to clear its highlight, and then the new position is
                // stored and redrawn.
                notifyItemChanged(selected_position)
                selected_position = adapterPosition
                notifyItemChanged(selected_position)
            }
        }

        fun bind(item: MapResult) {
            viewModel.bind(item)
            binding.placeReviewStars.progress = item.rating / 5
            binding.viewModel = viewModel
            binding.viewMore.setOnClickListener {
                itemSelected(binding.root, item)
            }
        }

        private fun itemSelected(view: View, model: MapResult) {
            // The button stays disabled for 700 ms after the launch, so a quick second tap cannot
            // start a second detail screen.
            binding.viewMore.isEnabled = false
            val intent = Intent(view.context, MapSearchDetailActivity::class.java).apply {
                // The cast throws ClassCastException at runtime if the MapResult instance is not
                // Parcelable.
                putExtra("map_data", model as Parcelable)
            }
            view.context.startActivity(intent)
            binding.viewMore.postDelayed({
                binding.viewMore.isEnabled = true
            }, 700)
        }

    }
}
