/*
 * A swipe-to-delete callback that removes the swiped row from the activity's search history
 * adapter, and the activity's data observer then turns that removal into a deletion.
 */
package com.evmeria.camfind.ui.profile.settings

import androidx.recyclerview.widget.RecyclerView

import com.evmeria.camfind.utils.recyclerview.SwipeToDeleteCallback

abstract class SearchHistorySwipeHandler(private val activity : SearchHistoryActivity) : SwipeToDeleteCallback(activity) {

    override fun onSwiped(viewHolder: RecyclerView.ViewHolder, direction: Int) {
        activity.viewModel.searchHistoryAdapter.removeAt(viewHolder.adapterPosition) }
}
