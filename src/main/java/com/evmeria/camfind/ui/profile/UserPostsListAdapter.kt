/*
 * Holds the posts shown in the user posts grid. updateList appends each fetched page, and
 * removeItemByPostId drops a single post by its id. Binding a cell loads the post's image with
 * Glide behind a gray placeholder and sets the question badge. It then passes the post to a
 * per-holder PostViewModel for the layout's data binding.
 */
package com.evmeria.camfind.ui.profile

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.content.res.AppCompatResources
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.bumptech.glide.request.RequestOptions
import com.evmeria.camfind.R
import com.evmeria.camfind.base.App
import com.evmeria.camfind.databinding.ItemPostsResultBinding
import com.evmeria.camfind.model.CamFindPost

class UserPostsListAdapter : RecyclerView.Adapter<UserPostsListAdapter.ViewHolder>() {

    /**
     * Grows by whole pages and shrinks by single removals, and getItemAt and removeItemByPostId
     * read it directly by index.
     */
    private var relatedPostList = ArrayList<CamFindPost>()
    /**
     * Shared by every image load, so each cell shows the gray placeholder until its own image
     * arrives.
     */
    private val requestOptions: RequestOptions = RequestOptions().placeholder(R.drawable.ic_img_gray)

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val binding: ItemPostsResultBinding =
            DataBindingUtil.inflate(LayoutInflater.from(parent.context), R.layout.item_posts_result, parent, false)
        return ViewHolder(binding)
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        Glide
            .with(holder.itemView.context)
            .setDefaultRequestOptions(requestOptions)
            .load(relatedPostList[position].image_url).into(holder.binding.image)

        // Both branches set the badge's visibility because holders are recycled, so a badge left
        // over from an earlier question post would otherwise stay visible. The !! throws if
        // is_question is null.
        if (relatedPostList[position].is_question!!) {
            holder.binding.question.visibility = View.VISIBLE
            // Only the exact status "solved" gets the solved icon; every other status, including
            // null, gets the plain question icon.
            if (relatedPostList[position].question_status == "solved") holder.binding.question.setImageDrawable(
                AppCompatResources.getDrawable(
                    App.applicationContext(),
                    R.drawable.ic_question_solved
                )
            )
            else holder.binding.question.setImageDrawable(
                AppCompatResources.getDrawable(
                    App.applicationContext(),
                    R.drawable.ic_question
                )
            )
        } else holder.binding.question.visibility = View.GONE
        holder.bind(relatedPostList[position])
    }

    override fun getItemCount(): Int {
        return relatedPostList.size
    }

    class ViewHolder(val binding: ItemPostsResultBinding) : RecyclerView.ViewHolder(binding.root) {
        /**
         * One PostViewModel per holder, rebound to a new post each time the holder is reused.
         */
        private val viewModel = PostViewModel()
        fun bind(post: CamFindPost) {
            viewModel.bind(post)
            binding.viewModel = viewModel
        }
    }

    fun getItemAt(position: Int): CamFindPost {
        return relatedPostList[position]
    }

    fun removeItemByPostId(id: Long) {
        val iterator = relatedPostList.iterator()
        // A linear search for the first post whose id matches.
        val positionInList = iterator.asSequence().indexOfFirst { it.id == id }
        relatedPostList.removeAt(positionInList)
        notifyItemRemoved(positionInList)
    }

    fun updateList(value: List<CamFindPost>) {
        relatedPostList.addAll(value)
        // Redraws the whole list, even though only the appended range changed.
        notifyDataSetChanged()
    }
}
