/*
 * Shows a list of geocoded addresses as suggestion rows, where each row displays the first address
 * line. The caller replaces the whole list through addList, which also refreshes any attached
 * view. getItem returns the display string, and getItemAddress returns the full Address for the
 * same position. The filter returned by getFilter builds empty results and publishes nothing.
 */
package com.evmeria.camfind.ui.sharepost

import android.location.Address
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.BaseAdapter
import android.widget.Filter
import android.widget.Filterable
import android.widget.TextView
import com.evmeria.camfind.R
import com.evmeria.camfind.base.App

class CustomPlaceSuggestAdapter : BaseAdapter(), Filterable {

    /**
     * Holds the caller's list by reference, because addList assigns the reference rather than
     * copying it.
     */
    private var list: ArrayList<Address> = ArrayList()

    override fun getFilter(): Filter {
         return object : Filter() {
            override fun performFiltering(constraint: CharSequence?): Filter.FilterResults {
                return Filter.FilterResults() // Holds the results of a filtering operation in values
            }

            override fun publishResults(constraint: CharSequence?, results: Filter.FilterResults?) {
            }
        }
    }

    override fun getView(position: Int, convertView: View?, parent: ViewGroup?): View {
        var convertView = convertView
        // Reuses convertView when one is given; otherwise it inflates a new row from the
        // application context with no parent.
        if (convertView == null) convertView = LayoutInflater.from(App.applicationContext()).inflate(R.layout.item_suggest_address, null)
        val category = convertView!!.findViewById<TextView>(R.id.text)
        category.text = getItem(position)
        return convertView
    }

    override fun getItem(position: Int): String {
        return list[position].getAddressLine(0)
    }
    fun getItemAddress(position: Int): Address {
        return list[position]
    }

    override fun getCount(): Int {
        return list.size
    }

    fun addList(
        value: ArrayList<Address>
    ) {
        list = value
        notifyDataSetChanged()
    }

    /**
     * Uses the row position as the ID, so IDs change whenever addList swaps the list.
     */
    override fun getItemId(position: Int): Long {
        return position.toLong()
    }
}
