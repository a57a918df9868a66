/*
 * Shows a post's comments in a RecyclerView, one data-bound row per comment, and sends taps either
 * to the host's ListCallback or straight to a profile screen. The adapter keeps its own copy of
 * the comments, which the host replaces with updateList or extends with addItem. The
 * isOpenQuestion flag, which the host may change between binds, decides together with each
 * comment's approved_answer whether the answer mark is shown and tappable.
 */
package com.evmeria.camfind.ui.postactivity

import android.content.Intent
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.RecyclerView
import com.evmeria.camfind.module.NetworkModule
import com.evmeria.camfind.R
import com.evmeria.camfind.databinding.ItemPostCommentBinding
import com.evmeria.camfind.model.CamFindPostComment
import com.evmeria.camfind.ui.users.ProfilePageActivity
import com.evmeria.camfind.utils.ListCallback
import com.evmeria.camfind.utils.SharedPreferencesHelper
import com.evmeria.camfind.utils.setImageCircleSrc

class CommentPostListAdapter(
    val callback: ListCallback<CamFindPostComment>,
    var isOpenQuestion: Boolean
) : RecyclerView.Adapter<CommentPostListAdapter.ViewHolder>() {

    private var list: ArrayList<CamFindPostComment> = ArrayList()
    private val userId by lazy { SharedPreferencesHelper.userId }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val binding: ItemPostCommentBinding =
            DataBindingUtil.inflate(LayoutInflater.from(parent.context), R.layout.item_post_comment, parent, false)
        return ViewHolder(binding)
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {

        // Relative avatar paths are resolved against the API host
        val avatarUrl = if (!list[position].author_avatar.contains("http")) NetworkModule.serverUrl("https://api.app.example" + list[position].author_avatar) else list[position].author_avatar
        holder.binding.avatar.setImageCircleSrc(avatarUrl)

        // The selected state is reset first because a recycled row still carries the state of the
        // comment it last showed.
        holder.binding.answerMark.isSelected = false
        if (isOpenQuestion) {
            holder.binding.answerMark.visibility = View.VISIBLE
            holder.binding.answerMark.isEnabled = true
        } else {
            holder.binding.answerMark.visibility = View.GONE
            holder.binding.answerMark.isEnabled = false
        }

        // This check comes after the open-question branch so it wins: an approved answer stays
        // visible and selected but can't be tapped, even when the question is closed.
        if (list[position].approved_answer) {
            holder.binding.answerMark.visibility = View.VISIBLE
            holder.binding.answerMark.isSelected = true
            holder.binding.answerMark.isEnabled = false
        }

        holder.bind(list[position])
    }

    override fun getItemCount(): Int {
        return list.size
    }

    fun updateList(postList: List<CamFindPostComment>) {
        // The input is copied, so later changes to the caller's list don't reach the adapter.
        list = ArrayList(postList)
        notifyDataSetChanged()
    }

    fun addItem(post: CamFindPostComment) {
        list.add(post)
        notifyItemInserted(list.lastIndex)
    }

    inner class ViewHolder(val binding: ItemPostCommentBinding) : RecyclerView.ViewHolder(binding.root) {

        /**
         * Each holder has one view model, which is rebound with every comment the row shows.
         */
        private val viewModel = CommentPostViewModel()

        fun bind(comment: CamFindPostComment) {
            viewModel.bind(comment)
            binding.viewModel = viewModel
            binding.avatar.setOnClickListener {
                avatarSelected(it, comment.author_id)
            }
            binding.username.setOnClickListener {
                // adapterPosition is read at tap time, not at bind time, so it follows later
                // inserts.
                callback.onItemClick(comment, adapterPosition, USERNAME)
            }

            binding.answerMark.setOnClickListener {
                callback.onItemClick(comment, adapterPosition, ANSWER)
            }
        }

        private fun avatarSelected(view: View, user_id: Long) {
            view.context.startActivity(Intent(view.context, ProfilePageActivity::class.java).putExtra("user_id", user_id))
        }
    }
}
