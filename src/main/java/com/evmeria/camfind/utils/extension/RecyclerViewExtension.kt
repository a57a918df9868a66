/*
 * Gives each child view a click listener while it is attached and clears it on detach. Each click
 * reports the item's adapter position and view through OnItemClickListener.
 */
package com.evmeria.camfind.utils.extension

import android.view.View
import androidx.recyclerview.widget.RecyclerView

fun RecyclerView.addOnItemClickListener(onClickListener: OnItemClickListener) {
    this.addOnChildAttachStateChangeListener(object : RecyclerView.OnChildAttachStateChangeListener {

        override fun onChildViewDetachedFromWindow(view: View) {
            view.setOnClickListener(null)
        }

        override fun onChildViewAttachedToWindow(view: View) {
            view.setOnClickListener {
                // The position is read at click time, so it follows moved items. It can be
                // NO_POSITION (-1) while the adapter is updating.
                val holder: RecyclerView.ViewHolder = getChildViewHolder(view)
                onClickListener.onItemClicked(holder.adapterPosition, view)
            }
        }
    })
}
