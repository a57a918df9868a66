/*
 * Supplies grid cells for an array of PostCategory, each with an image, a title and an overlay
 * marking it selected or not. Selection state lives in selectList as category ids. The activity
 * changes that list and then calls notifyDataSetChanged, and getView reads it to pick the
 * overlays.
 */
package com.evmeria.camfind.ui.login

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.BaseAdapter
import android.widget.ImageView
import android.widget.TextView
import com.bumptech.glide.Glide
import com.evmeria.camfind.R
import com.evmeria.camfind.model.PostCategory
import com.evmeria.camfind.utils.getCategoryDrawable

class InterestsAdapter(
        private val mContext: Context,
        val categories: Array<PostCategory>
): BaseAdapter() {

    /**
     * Holds category ids; the activity's toggle removes an id that is present, so an id appears at
     * most once.
     */
    var selectList = mutableListOf<Int>()

    override fun getItem(position: Int): PostCategory {
        return categories[position]
    }

    /**
     * Returning the category id here lets item clicks map straight onto selectList entries.
     */
    override fun getItemId(position: Int): Long {
        return categories[position].id.toLong()
    }

    override fun getCount(): Int {
        return categories.size
    }

    override fun getView(position: Int, convertView: View?, parent: ViewGroup): View {
        val category = categories[position]
        // A recycled cell is reused when offered; otherwise a new one is inflated without a
        // parent.
        val rowView = convertView ?: LayoutInflater.from(mContext).inflate(R.layout.item_category_grid, null)
        // Both branches set all three overlay views, because a recycled cell may still show the
        // previous row's state.
        if (selectList.contains(category.id)) {
            with(rowView) {
                findViewById<View>(R.id.selected_transparent).visibility = View.VISIBLE
                findViewById<View>(R.id.unselected_transparent).visibility = View.GONE
                findViewById<View>(R.id.selected_shape).visibility = View.VISIBLE
            }
        } else {
            with(rowView) {
                findViewById<View>(R.id.selected_transparent).visibility = View.GONE
                findViewById<View>(R.id.selected_shape).visibility = View.GONE
                findViewById<View>(R.id.unselected_transparent).visibility = View.VISIBLE
            }
        }
        val categoryImage: ImageView = rowView.findViewById(R.id.category_image)
        // The image comes from getCategoryDrawable for this category id, loaded by Glide into the
        // cell's image view.
        Glide.with(mContext)
                .load(getCategoryDrawable(category.id))
                .into(categoryImage)
        rowView.findViewById<TextView>(R.id.category_text).text = category.title
        return rowView
    }
}
