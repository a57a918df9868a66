/*
 * Shows related posts as a RecyclerView list whose contents are replaced all at once through
 * updateList, which redraws every row. Each row's ViewHolder keeps its own RelatedPostViewModel,
 * points it at a new post on every bind and hands it to the row layout through data binding.
 * Tapping a row opens PostActivity with the post's id.
 */
package com.evmeria.camfind.ui.main.postsearch

import android.content.Intent
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.RecyclerView
import com.evmeria.camfind.R
import com.evmeria.camfind.databinding.ItemRelatedPostsResultBinding
import com.evmeria.camfind.model.CamFindPost
import com.evmeria.camfind.ui.postactivity.PostActivity

class RelatedPostListAdapter : RecyclerView.Adapter<RelatedPostListAdapter.ViewHolder>() {

    /**
     * Unset until updateList first runs; getItemCount checks for this, so an adapter attached
     * before any data reports zero rows instead of throwing.
     */
    lateinit var relatedPostList: List<CamFindPost>

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder
    {
        val binding = DataBindingUtil.inflate<ItemRelatedPostsResultBinding>(
                LayoutInflater.from(parent.context),
                R.layout.item_related_posts_result, parent, false
        )
        return ViewHolder(binding)
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        holder.bind(relatedPostList[position])
    }

    override fun getItemCount() = if(this::relatedPostList.isInitialized) relatedPostList.size else 0

    fun updateList(webList: List<CamFindPost>) {
        relatedPostList = webList
        // No per-item diff is computed, so every visible row is rebound.
        notifyDataSetChanged()
    }

    class ViewHolder(private val binding: ItemRelatedPostsResultBinding)
        : RecyclerView.ViewHolder(binding.root) {

        /**
         * Created once per holder and reused as the holder is recycled; bind replaces its post
         * each time.
         */
        private val viewModel = RelatedPostViewModel()
        fun bind( post: CamFindPost) {
            viewModel.bind(post)
            binding.viewModel = viewModel
            binding.root.setOnClickListener {
                itemSelected(it, post) 
            }
        }

        private fun itemSelected(view: View, model: CamFindPost) {
            // Disable the item briefly so a double tap doesn't open the post twice
            binding.root.isEnabled = false
            view.context.startActivity(
                Intent(view.context, PostActivity::class.java).apply {
                    putExtra("postId", model.id)
                }
            )
            binding.root.postDelayed({
                binding.root.isEnabled = true
            }, 700)
        }
    }
}
