/*
 * Binds follower rows. Each row loads its avatar through Glide with a grey placeholder, hands the
 * user to the data binding, and chooses which of the follow, following and pending controls to
 * show. The view type only reflects whether the user is followed, and every type inflates the same
 * layout. Rows can be appended a page at a time, replaced or cleared, and taps on either follow
 * control go to the callback passed in at construction.
 */
package com.evmeria.camfind.ui.users

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.bumptech.glide.request.RequestOptions
import com.evmeria.camfind.R
import com.evmeria.camfind.databinding.ItemFollowerFollowBinding
import com.evmeria.camfind.model.CamFindUser
import com.evmeria.camfind.utils.ListCallback
import com.evmeria.camfind.utils.SharedPreferencesHelper

/**
 * View type for users already followed; all other rows get NOT_FOLLOWED.
 */
private const val FOLLOWED = 1

private const val NOT_FOLLOWED = 0

class FollowersAdapter(val callback: ListCallback<CamFindUser>) :
    RecyclerView.Adapter<FollowersAdapter.ViewHolder>() {

    private var list: ArrayList<CamFindUser> = ArrayList()
    private val requestOptions: RequestOptions = RequestOptions().placeholder(R.drawable.ic_img_gray)
    /**
     * Signed-in user's id, read once when the adapter is built; the row with this id gets no
     * buttons.
     */
    private val userId: Long = SharedPreferencesHelper.userId

    /**
     * viewType is ignored: both types share one layout and differ only in the buttons
     * onBindViewHolder shows.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val binding: ItemFollowerFollowBinding = DataBindingUtil.inflate(
            LayoutInflater.from(parent.context), R.layout.item_follower_follow,
            parent, false
        )
        return ViewHolder(binding)
    }

    override fun getItemCount(): Int {
        return list.size
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        Glide.with(holder.itemView.context).setDefaultRequestOptions(requestOptions)
            .load(list[position].avatar_url).into(holder.binding.avatar)

        holder.bind(list[position])

        // The order sets precedence. The user's own row comes first. Next, a private user with a
        // request sent shows pending, even if is_following_user is true. Only then does the follow
        // state decide.
        if (userId == list[position].id) {
            hideButtons(holder.binding)
        } else if (!list[position].publicly_available && list[position].is_follow_request_sent) {
            setPendingButton(holder.binding)
        } else {
            when (getItemViewType(position)) {
                FOLLOWED -> setFollowingButton(holder.binding)
                else -> setFollowButton(holder.binding)
            }
        }
    }

    override fun getItemViewType(position: Int): Int {
        return when (list[position].is_following_user) {
            true -> FOLLOWED
            false -> NOT_FOLLOWED
        }
    }

    fun getItemAt(position: Int): CamFindUser {
        return list[position]
    }

    fun updateList(value: List<CamFindUser>) {
        list.addAll(value)
        // The start index is the old size: 20 rows plus 10 new gives a size of 30, so rows 20 to
        // 29 are reported as inserted.
        notifyItemRangeInserted(list.size - value.size, value.size)
    }

    fun setList(value: List<CamFindUser>) {
        // Copies the incoming list, so later updateList appends leave the caller's list unchanged.
        list = ArrayList(value)
        notifyDataSetChanged()
    }

    fun clearList() {
        list.clear()
        notifyDataSetChanged()
    }

    /**
     * Each of the four button setters sets all three controls, so a recycled row never keeps a
     * button from its previous user.
     */
    private fun setFollowButton(binding: ItemFollowerFollowBinding) {
        binding.following.visibility = View.GONE
        binding.following.isEnabled = false
        binding.follow.visibility = View.VISIBLE
        binding.follow.isEnabled = true
        binding.pending.visibility = View.GONE
    }

    private fun setFollowingButton(binding: ItemFollowerFollowBinding) {
        binding.follow.visibility = View.GONE
        binding.follow.isEnabled = false
        binding.following.visibility = View.VISIBLE
        binding.following.isEnabled = true
        binding.pending.visibility = View.GONE
    }

    private fun hideButtons(binding: ItemFollowerFollowBinding) {
        binding.follow.visibility = View.GONE
        binding.follow.isEnabled = false
        binding.following.visibility = View.GONE
        binding.following.isEnabled = false
        binding.pending.visibility = View.GONE
    }

    private fun setPendingButton(binding: ItemFollowerFollowBinding) {
        binding.follow.visibility = View.GONE
        binding.follow.isEnabled = false
        binding.following.visibility = View.GONE
        binding.following.isEnabled = false
        binding.pending.visibility = View.VISIBLE
    }

    inner class ViewHolder(val binding: ItemFollowerFollowBinding) :
        RecyclerView.ViewHolder(binding.root) {

        fun bind(profile: CamFindUser) {
            binding.data = profile

            // Both controls send the same event, so the callback gets no hint of which one was
            // tapped. adapterPosition is read at tap time, so it follows later inserts.
            binding.following.setOnClickListener { callback.onItemClick(profile, adapterPosition) }

            binding.follow.setOnClickListener { callback.onItemClick(profile, adapterPosition) }
        }
    }
}
