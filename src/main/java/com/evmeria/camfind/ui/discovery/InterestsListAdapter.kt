/*
 * Shows post categories in a RecyclerView, one row per category with its title and an icon.
 * getItemViewType sorts each row into one of four layouts by two facts: whether its id matches
 * selectedPositionId and whether it is a pseudo category. onCreateViewHolder inflates the layout
 * for that type, and onBindViewHolder fills in the shared text and image views. Taps are passed to
 * onItemClick along with the tapped category.
 */
package com.evmeria.camfind.ui.discovery

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.evmeria.camfind.R
import com.evmeria.camfind.model.PostCategory
import com.evmeria.camfind.utils.getCategoryDrawable

class InterestsListAdapter(
    private val context: Context
) : RecyclerView.Adapter<InterestsListAdapter.ViewHolder>() {
    
    /**
     * These four values are the view types returned by getItemViewType and read back in
     * onCreateViewHolder, so they must stay distinct.
     */
    private val SELECTED_TYPE: Int = 10
    private val UNSELECTED_TYPE: Int = 11

    private val DEFAULT_SELECTED_TYPE: Int = 20
    private val DEFAULT_UNSELECTED_TYPE: Int = 21

    /**
     * Starts at 39. A row whose category id equals this value gets a selected layout. Changing it
     * has no effect until rows are rebound through a notify call, because the layout is chosen
     * when the view type is computed.
     */
    var selectedPositionId = 39
    var onItemClick: ((PostCategory) -> Unit)? = null
    var categories = ArrayList<PostCategory>()

    override fun getItemCount(): Int = categories.size

    /**
     * Reports each category's own id as the item id, so a row's id follows its category rather
     * than its position.
     */
    override fun getItemId(position: Int): Long {
        return categories[position].id.toLong()
    }
    
    inner class ViewHolder(view: View) : RecyclerView.ViewHolder(view) {
        val title = view.findViewById<TextView>(R.id.text)
        val image = view.findViewById<ImageView>(R.id.image)

        init {
            view.apply {
                setOnClickListener {
                    onItemClick?.apply {
                        // Skips clicks when the holder no longer maps to a position, such as while
                        // a data-set change is pending, so categories is never indexed with
                        // NO_POSITION.
                        if (adapterPosition != RecyclerView.NO_POSITION) invoke(categories[adapterPosition])
                    }
                }
            }
        }
    }

    fun addList(value: ArrayList<PostCategory>) {
        // Keeps the caller's list object itself, not a copy, then rebinds every row.
        categories = value
        notifyDataSetChanged()
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val holder: ViewHolder
        if (viewType == SELECTED_TYPE) {
            val view = LayoutInflater.from(context).inflate(R.layout.item_post_category_selected, parent, false)
            holder = ViewHolder(view)
        } else if (viewType == UNSELECTED_TYPE) {
            val view = LayoutInflater.from(context).inflate(R.layout.item_post_category_unselected, parent, false)
            holder = ViewHolder(view)
        } else if (viewType == DEFAULT_SELECTED_TYPE) {
            val view = LayoutInflater.from(context).inflate(R.layout.item_post_category_default_selected, parent, false)
            holder = ViewHolder(view)
        } else if (viewType == DEFAULT_UNSELECTED_TYPE) {
            val view = LayoutInflater.from(context).inflate(R.layout.item_post_category_default_unselected, parent, false)
            holder = ViewHolder(view)
        } else {
            val view = LayoutInflater.from(context).inflate(R.layout.item_post_category_default_unselected, parent, false)
            holder = ViewHolder(view)
        }
        
        return holder
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        holder.title.text = categories[position].title

        // The icon is looked up from the category id, so each id needs a drawable mapped by
        // getCategoryDrawable.
        holder.image.setImageDrawable(context.getDrawable(getCategoryDrawable(categories[position].id)))
    }

    override fun getItemViewType(position: Int): Int =
        when {
            categories[position].id == selectedPositionId && categories[position].is_pseudo_category -> DEFAULT_SELECTED_TYPE
            categories[position].id != selectedPositionId && categories[position].is_pseudo_category -> DEFAULT_UNSELECTED_TYPE
            categories[position].id == selectedPositionId && !categories[position].is_pseudo_category -> SELECTED_TYPE
            categories[position].id != selectedPositionId && !categories[position].is_pseudo_category -> UNSELECTED_TYPE
            else -> DEFAULT_UNSELECTED_TYPE
        }
}
