/*
 * Shows related posts in a RecyclerView, each row data-bound to its own RelatedPostViewModel.
 * Posts arrive through updateList, which appends to the backing list, so the list only grows.
 * onBindViewHolder sets the question badge from the post's fields, then the ViewHolder binds the
 * post and wires taps. A row tap opens PostActivity with the post id. A bookmark tap either goes
 * to the row's view model, whose result is passed with the row position to the ListCallback, or
 * opens BenefitsActivity when the stored user id is 0.
 */
package com.evmeria.camfind.ui.main.postsearch

import android.content.Intent
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.content.res.AppCompatResources
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.request.RequestOptions
import com.evmeria.camfind.R
import com.evmeria.camfind.base.App
import com.evmeria.camfind.databinding.ItemRelatedPostsActivityResultBinding
import com.evmeria.camfind.model.CamFindPost
import com.evmeria.camfind.ui.login.BenefitsActivity
import com.evmeria.camfind.ui.postactivity.PostActivity
import com.evmeria.camfind.utils.ListCallback
import com.evmeria.camfind.utils.SharedPreferencesHelper

class RelatedPostsActivityListAdapter(
        val callback: ListCallback<CamFindPost>) : RecyclerView.Adapter<RelatedPostsActivityListAdapter.ViewHolder>() {

    /**
     * Backing list for every row; updateList is the only method here that writes to it, and it
     * only appends.
     */
    private var relatedPostList: ArrayList<CamFindPost> = ArrayList()
    private val requestOptions: RequestOptions = RequestOptions().placeholder(R.drawable.ic_img_gray)

    inner class ViewHolder(val binding: ItemRelatedPostsActivityResultBinding) : RecyclerView.ViewHolder(binding.root) {

        // One view model per holder, kept across rebinds as RecyclerView recycles holders; each
        // bind overwrites it with the new post.
        private val viewModel = RelatedPostViewModel()

        fun bind(post: CamFindPost) {
            viewModel.bind(post)
            binding.viewModel = viewModel

            // Listeners are set again on every bind, so each one captures the post currently shown
            // in this holder.
            binding.root.setOnClickListener {
                itemSelected(it, post)
            }

            binding.bookmark.setOnClickListener { view ->
                if (SharedPreferencesHelper.userId != 0L) {
                    viewModel.onBookmarkClick {
                        // adapterPosition is read at click time, so the callback gets the row's
                        // current position rather than the one it had at bind time.
                        callback.onItemClick(post, adapterPosition, it)
                    }
                } else {
                    val intent = Intent(view.context, BenefitsActivity::class.java)
                    intent.putExtra("page_benefits", 7)
                    view.context.startActivity(intent)
                }
            }
        }

        private fun itemSelected(view: View, model: CamFindPost) {
            // The row stays disabled until 700 ms after PostActivity is started, so further taps
            // in that window are ignored and cannot open the screen again.
            binding.root.isEnabled = false
            with(view.context) {
                val intent = Intent(view.context, PostActivity::class.java)
                intent.putExtra("postId", model.id)
                startActivity(intent)
                binding.root.postDelayed({
                    binding.root.isEnabled = true
                }, 700)
            }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val binding: ViewDataBinding = DataBindingUtil.inflate(
                LayoutInflater.from(parent.context),
                R.layout.item_related_posts_activity_result, parent, false
        )
        return ViewHolder(binding as ItemRelatedPostsActivityResultBinding)
    }

    override fun onBindViewHolder(holder: RelatedPostsActivityListAdapter.ViewHolder, position: Int) {
        // is_question must be non-null here, since !! throws otherwise; a question_status of
        // exactly "solved" selects the solved icon, and any other value selects the plain one.
        if (relatedPostList[position].is_question!!) {
            holder.binding.question.visibility = View.VISIBLE
            if (relatedPostList[position].question_status == "solved") {
                holder.binding.question.setImageDrawable(AppCompatResources.getDrawable(App.applicationContext(), R.drawable.ic_question_solved))
            } else {
                holder.binding.question.setImageDrawable(AppCompatResources.getDrawable(App.applicationContext(), R.drawable.ic_question))
            }
        } else {
            holder.binding.question.visibility = View.GONE
        }
        holder.bind(relatedPostList[position])
    }

    override fun getItemCount(): Int {
        return relatedPostList.size
    }

    fun getItemAt(position: Int): CamFindPost {
        return relatedPostList[position]
    }

    /**
     * With existing rows, only the appended range is announced: 10 rows plus 5 new posts gives
     * size 15, so the range starts at 15 - 5 = 10 with count 5. With no rows yet, the whole list
     * is refreshed.
     */
    fun updateList(value: List<CamFindPost>) {
        if (relatedPostList.size > 0) {
            relatedPostList.addAll(value)
            notifyItemRangeInserted(relatedPostList.size - value.size, value.size)
        } else {
            relatedPostList.addAll(value)
            notifyDataSetChanged()
        }
    }
}
