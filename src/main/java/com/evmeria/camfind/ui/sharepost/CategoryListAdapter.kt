/*
 * Feeds PostCategory rows to a list widget, with each row showing the category title and an image
 * looked up from the category id. The row whose position equals selectedItemPosition uses the
 * selected layout, and every other row uses the unselected one.
 */
package com.evmeria.camfind.ui.sharepost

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


class CategoryListAdapter(private val context: Context) : BaseAdapter() {

    private val inflater: LayoutInflater =
        context.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater
    private var list: ArrayList<PostCategory> = ArrayList()
    /**
     * -1 matches no position, so no row is drawn selected until a caller sets this and refreshes
     * the list.
     */
    var selectedItemPosition: Int = -1

    override fun getView(position: Int, convertView: View?, parent: ViewGroup): View {
        var rowView = inflater.inflate(R.layout.item_post_category_unselected, parent, false)
        if (selectedItemPosition == position) {
            rowView = inflater.inflate(R.layout.item_post_category_selected, parent, false)
        }
        val text: TextView = rowView.findViewById(R.id.text)
        text.text = getItem(position).title
        Glide.with(context)
            .load(getCategoryDrawable(getItem(position).id))
            .into(rowView.findViewById<ImageView>(R.id.image))
        return rowView
    }

    override fun getItem(position: Int): PostCategory {
        return list[position]
    }

    override fun getItemId(position: Int): Long {
        return list[position].id.toLong()
    }

    override fun getCount(): Int {
        return list.size
    }

    fun addList(value: ArrayList<PostCategory>) {
        // Keeps the given list itself rather than a copy, then redraws every row.
        list = value
        this.notifyDataSetChanged()
    }
}
