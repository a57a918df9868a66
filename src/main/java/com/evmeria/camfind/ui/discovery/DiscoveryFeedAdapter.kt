/*
 * Shows discovery posts in a RecyclerView, where the row at position 1 uses a second layout that
 * holds a horizontal strip of questions. Posts live in listPostsFeed, which the first updateList
 * call creates and later calls extend; questions are kept apart in questionsFeed and feed the
 * nested strip. Taps on bookmark, profile, share and comment views go to the callback with an
 * action string. The "more" button and question taps start activities through mLifecycleOwner cast
 * to FeedFragment, so that owner must be a FeedFragment for those taps to work.
 */
package com.evmeria.camfind.ui.discovery

import android.content.Intent
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.LifecycleOwner
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.evmeria.camfind.R
import com.evmeria.camfind.base.App
import com.evmeria.camfind.databinding.ItemCfPostDiscoverBinding
import com.evmeria.camfind.databinding.ItemCfPostDiscoverWithQBinding
import com.evmeria.camfind.model.CamFindDiscoveryPost
import com.evmeria.camfind.ui.postactivity.PostActivity
import com.evmeria.camfind.utils.ListCallback
import com.evmeria.camfind.utils.SharedPreferencesHelper
import com.evmeria.camfind.utils.extension.OnItemClickListener
import com.evmeria.camfind.utils.extension.addOnItemClickListener
import com.evmeria.camfind.utils.recyclerview.MarginItemDecoration
import java.io.Serializable

class DiscoveryFeedAdapter(
    private val mLifecycleOwner: LifecycleOwner,
    val callback: ListCallback<CamFindDiscoveryPost>,
    val categoryId: Int? = null
): RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    // QuestionsAdapter variables
    private val questionsFeed: ArrayList<CamFindDiscoveryPost> = ArrayList()
    // Last horizontal scroll delta of the questions recycler
    private var questionsScrollPosition = 0

    /**
     * Left unset until the first updateList call; getItemCount reports 0 until then, so no row is
     * bound before the list exists.
     */
    private lateinit var listPostsFeed: ArrayList<CamFindDiscoveryPost>

    // Defines the view holder used for a regular feed post
    inner class ViewHolder(val binding: ItemCfPostDiscoverBinding): RecyclerView.ViewHolder(binding.root) {
        // Each holder keeps one model for its lifetime and rebinds it to whatever post the
        // recycled row shows next.
        private val viewModel = DiscoveryFeedAdapterModel()

        fun bind(item: CamFindDiscoveryPost) {
            viewModel.bind(item)
            binding.viewModel = viewModel
            binding.bookmarkCount.setOnClickListener {
                // Bookmark taps go through the model, and the string it passes back becomes the
                // callback's third argument, while the other views send fixed strings;
                // adapterPosition is read at tap time, not at bind time.
                viewModel.onBookmarkClick {
                    callback.onItemClick(item, adapterPosition, it)
                }
            }
            // Username and avatar report the same "PROFILE" action, so the callback cannot tell
            // which one was tapped.
            binding.username.setOnClickListener {
                callback.onItemClick(item, adapterPosition, "PROFILE")
            }
            binding.avatar.setOnClickListener {
                callback.onItemClick(item, adapterPosition, "PROFILE")
            }
            binding.share.setOnClickListener {
                callback.onItemClick(item, adapterPosition, "SHARE")
            }
            binding.commentCount.setOnClickListener {
                callback.onItemClick(item, adapterPosition, "COMMENTS")
            }
        }
    }

    inner class ViewHolderWithQ(val binding: ItemCfPostDiscoverWithQBinding): RecyclerView.ViewHolder(binding.root) {
        private val viewModel = DiscoveryFeedAdapterModel()

        fun bind(item: CamFindDiscoveryPost) {
            viewModel.bind(item)
            binding.viewModel = viewModel
            binding.bookmarkCount.setOnClickListener {
                viewModel.onBookmarkClick {
                    callback.onItemClick(item, adapterPosition, it)
                }
            }
            binding.username.setOnClickListener {
                callback.onItemClick(item, adapterPosition, "PROFILE")
            }
            binding.avatar.setOnClickListener {
                callback.onItemClick(item, adapterPosition, "PROFILE")
            }
            binding.share.setOnClickListener {
                callback.onItemClick(item, adapterPosition, "SHARE")
            }
            binding.commentCount.setOnClickListener {
                callback.onItemClick(item, adapterPosition, "COMMENTS")
            }
            binding.more.setOnClickListener {
                // The cast fails with a ClassCastException if the adapter was built with a
                // LifecycleOwner other than FeedFragment.
                val fragment = mLifecycleOwner as FeedFragment
                val intent = Intent(fragment.context, QuestionsActivity::class.java)
                // The cast to Serializable? lets a null categoryId still be put as an extra.
                intent.putExtra("category_id", categoryId as Serializable?)
                fragment.startActivity(intent)
            }
            // A tapped question is looked up by position in questionsFeed, and its id is sent to
            // PostActivity as "postId".
            binding.questionsRecycler.addOnItemClickListener(object: OnItemClickListener {
                override fun onItemClicked(position: Int, view: View) {
                    val fragment = mLifecycleOwner as FeedFragment
                    val intent = Intent(fragment.context, PostActivity::class.java)
                    intent.putExtra("postId", questionsFeed[position].id)
                    fragment.startActivity(intent)
                }
            })
        }
    }
    // Creates new views
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        // create a new view
        return if (viewType == QUESTION_ITEM) {
            // This branch runs only for the view type getItemViewType gives position 1; the
            // questions block is set up when the view is created, not in onBindViewHolder.
            val binding = DataBindingUtil.inflate<ItemCfPostDiscoverWithQBinding>(
                LayoutInflater.from(parent.context), R.layout.item_cf_post_discover_with_q, parent, false)
            binding.lifecycleOwner = mLifecycleOwner
            // Questions block initialization
            if (questionsFeed.size > 0) {
                binding.questionLayout.visibility = View.VISIBLE
                binding.questionsRecycler.layoutManager = LinearLayoutManager(App.applicationContext(), LinearLayoutManager.HORIZONTAL, false)
                binding.questionsRecycler.addItemDecoration(MarginItemDecoration(8))
                binding.questionsRecycler.addOnScrollListener(object : RecyclerView.OnScrollListener() {
                    override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                        super.onScrolled(recyclerView, dx, dy)
                        // This stores the latest scroll delta dx, not a running offset; scrolling
                        // 40px and then 15px leaves 15.
                        questionsScrollPosition = dx
                    }
                })
                binding.questionsRecycler.adapter = QuestionsAdapter(questionsFeed, callback)
                // The nested recycler is asked to scroll to the last stored delta.
                binding.questionsRecycler.scrollTo(questionsScrollPosition, 0)
            }
            ViewHolderWithQ(binding)
        } else {
            val binding = DataBindingUtil.inflate<ItemCfPostDiscoverBinding>(
                LayoutInflater.from(parent.context), R.layout.item_cf_post_discover, parent, false)
            binding.lifecycleOwner = mLifecycleOwner
            ViewHolder(binding)
        }
    }

    // Replaces the content of a view
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        /* - get element from your data set at this position
           - replace the contents of the view with that element		*/
        when (holder) {
            is ViewHolderWithQ -> {
                // show question icon if it's discussion
                if (listPostsFeed[position].is_question) holder.binding.question.visibility = View.VISIBLE
                else holder.binding.question.visibility = View.GONE

                // The question icon's visibility is set from is_question before the holder binds
                // the post.
                holder.bind(listPostsFeed[position])
            }
            is ViewHolder -> {
                // show question icon if it's discussion
                if (listPostsFeed[position].is_question) holder.binding.question.visibility = View.VISIBLE
                else holder.binding.question.visibility = View.GONE

                holder.bind(listPostsFeed[position])
            }
        }
    }

    // Get the size of dataset
    override fun getItemCount(): Int {
        // The isInitialized check keeps the count at 0 before the first updateList call.
        return if (::listPostsFeed.isInitialized) listPostsFeed.size
        else 0
    }

    fun getItemAt(position: Int): CamFindDiscoveryPost {
        return listPostsFeed[position]
    }

    /**
     * Questions are appended to what is already there; row 1 is refreshed only when itemCount
     * exceeds 2, so with 3 posts position 1 is notified, and with 2 posts nothing is.
     */
    fun addQuestionsData(value: List<CamFindDiscoveryPost>) {
        questionsFeed.addAll(value)
        if (itemCount > 2) notifyItemChanged(1)
    }

    /**
     * A later call appends and notifies only the new range: with 10 posts held and 5 added, size
     * becomes 15 and the insertion is reported at 10 with count 5.
     */
    fun updateList(list: List<CamFindDiscoveryPost>) {
        if (::listPostsFeed.isInitialized) {
            listPostsFeed.addAll(list)
            notifyItemRangeInserted(listPostsFeed.size - list.size, list.size)
        } else {
            // The first call copies the incoming list into a new ArrayList and refreshes the whole
            // view.
            listPostsFeed = ArrayList(list)
            // Only for categoryId 39 with a non-empty first batch, the id of the first post is
            // saved as lastFeedPostId.
            if (categoryId == 39 && list.isNotEmpty()) {
                SharedPreferencesHelper.lastFeedPostId = list.first().id
            }
            notifyDataSetChanged()
        }
    }

    fun clearList() {
        if (::listPostsFeed.isInitialized) {
            // Clearing leaves the list initialized, so later updateList calls take the append
            // branch and never store lastFeedPostId again.
            listPostsFeed.clear()
            notifyDataSetChanged()
        }
    }

    // The second row carries the questions block
    override fun getItemViewType(position: Int): Int {
        // Only position 1 is a question row, so a feed with a single post never shows the
        // questions block.
        return if (position == 1) QUESTION_ITEM else SIMPLE_ITEM
    }
}

/**
 * Action strings with the same values as the literals passed to the callback's third argument.
 */
const val LOADING: String = "LOADING"
const val BOOKMARK: String = "BOOKMARK"
const val SHARE: String = "SHARE"
const val COMMENTS: String = "COMMENTS"
const val PROFILE: String = "PROFILE"

/**
 * View type ids that getItemViewType returns and onCreateViewHolder switches on.
 */
const val SIMPLE_ITEM = 0
const val QUESTION_ITEM = 1
