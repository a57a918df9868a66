/*
 * Shows one user's profile page, identified by the Long under USER_ID in the launching intent, and
 * keeps its controls in step with ProfilePageViewModel. onCreate builds the binding and the view
 * model, then observes the user, loading, posts-visibility and following-status LiveData and turns
 * each change into view visibility changes. A scroll listener asks the view model for the next
 * page of posts when the end of the grid is reached. Taps on the follower and following counts
 * open list screens through a Bundle. Taps on the follow buttons go to the view model, which
 * reports back through followingStatus.
 */
package com.evmeria.camfind.ui.users

import android.content.Intent
import android.os.Bundle
import android.view.View.GONE
import android.view.View.VISIBLE
import android.widget.Button
import android.widget.ImageView
import android.widget.TextView

import androidx.appcompat.app.AppCompatActivity
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.coordinatorlayout.widget.CoordinatorLayout
import androidx.core.widget.NestedScrollView
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProviders
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.SimpleItemAnimator
import androidx.recyclerview.widget.StaggeredGridLayoutManager

import com.google.android.material.appbar.AppBarLayout
import com.evmeria.camfind.R
import com.evmeria.camfind.databinding.ActivityProfilePageBinding
import com.evmeria.camfind.injection.ViewModelUserIdFactory

class ProfilePageActivity : AppCompatActivity() {

    /**
     * The intent must carry a Long under USER_ID. It is read once, on first access, which is in
     * onCreate when the factory is built.
     */
    private val userId: Long by lazy { intent.extras!!.get(USER_ID) as Long }


    lateinit var binding: ActivityProfilePageBinding

    private lateinit var viewModel: ProfilePageViewModel


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        binding = DataBindingUtil.setContentView(this, R.layout.activity_profile_page)

        // The factory hands userId to the view model. Because it is scoped to this activity, the
        // same instance and its loaded pages survive configuration changes.
        viewModel = ViewModelProviders.of(this, ViewModelUserIdFactory(userId)).get(ProfilePageViewModel::class.java)
        viewModel.user.observe(this, Observer {
            if (it != null)
                // Null values are skipped, so the binding keeps the last user it was given.
                binding.setData(it)
        })

        binding.viewModel = viewModel

        viewModel.isLoading.observe(this, Observer {
            if (it) binding.loadingAnimation.visibility = VISIBLE
            else binding.loadingAnimation.visibility = GONE
        })

        // Each branch sets all four views, so the previous state never leaks through.
        // placeholder_view hosts either the empty-posts panel or the private-account panel, never
        // both.
        viewModel.postsVisibility.observe(this,  Observer {
            when(it){
                PostsVisibility.VISIBLE -> {
                    findViewById<RecyclerView>(R.id.posts_recycler).visibility = VISIBLE
                    findViewById<NestedScrollView>(R.id.placeholder_view).visibility = GONE
                    findViewById<ConstraintLayout>(R.id.user_posts_empty).visibility = GONE
                    findViewById<ConstraintLayout>(R.id.private_account_placeholder).visibility = GONE
                }
                PostsVisibility.PRIVATE_PROFILE -> {
                    findViewById<RecyclerView>(R.id.posts_recycler).visibility = GONE
                    findViewById<NestedScrollView>(R.id.placeholder_view).visibility = VISIBLE
                    findViewById<ConstraintLayout>(R.id.user_posts_empty).visibility = GONE
                    findViewById<ConstraintLayout>(R.id.private_account_placeholder).visibility = VISIBLE
                }
                PostsVisibility.NO_POSTS -> {
                    findViewById<RecyclerView>(R.id.posts_recycler).visibility = GONE
                    findViewById<NestedScrollView>(R.id.placeholder_view).visibility = VISIBLE
                    findViewById<ConstraintLayout>(R.id.user_posts_empty).visibility = VISIBLE
                    findViewById<ConstraintLayout>(R.id.private_account_placeholder).visibility = GONE
                }
            }
        })

        (binding.postsRecycler.itemAnimator as SimpleItemAnimator).supportsChangeAnimations = false

        // Loads posts one page at a time as the user scrolls toward the end of the grid.
        binding.postsRecycler.addOnScrollListener(object : RecyclerView.OnScrollListener(){
            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                super.onScrolled(recyclerView, dx, dy)
                val lm = binding.postsRecycler.layoutManager as StaggeredGridLayoutManager

                val visibleItemCount = lm.childCount
                val totalItemCount = lm.itemCount
                // The array is sized for two spans, and only the first span's position is used.
                // Example: 10 items loaded, 6 attached children and first visible position 4 give
                // 6 + 4 >= 10, so the next page is requested.
                val firstVisibleItems = lm.findFirstVisibleItemPositions(intArrayOf(0, 1))
                val firstVisibleItem = firstVisibleItems.first()

                // Paging stops once the loaded item count reaches the user's posts_count.
                if(totalItemCount < viewModel.user.value?.posts_count!!) {
                    if ((visibleItemCount + firstVisibleItem) >= totalItemCount) { //last item visible
                        // Checking isLoading stops repeat requests while a page is still loading.
                        // A position of -1 (no visible item) is also rejected.
                        if (viewModel.isLoading.value == false && firstVisibleItem >= 0) {
                            viewModel.getUserPosts(viewModel.pageCount + 1L)
                        }
                    }
                }
            }
        })

        // Installs an app bar behavior whose drag callback always allows dragging, so the header
        // can be dragged by touch.
        val params = binding.user.layoutParams as CoordinatorLayout.LayoutParams
        val behaviour = AppBarLayout.Behavior()
        behaviour.setDragCallback(object : AppBarLayout.Behavior.DragCallback(){
            override fun canDrag(appBarLayout: AppBarLayout): Boolean {
                return true
            }
        })
        params.behavior = behaviour

        // The count and its label both open the same list, so each pair shares a handler.
        findViewById<TextView>(R.id.following_count).setOnClickListener {
            goToFollowing()
        }
        findViewById<TextView>(R.id.following_label).setOnClickListener {
            goToFollowing()
        }
        findViewById<TextView>(R.id.followers_count).setOnClickListener {
            goToFollowers()
        }
        findViewById<TextView>(R.id.followers_label).setOnClickListener {
            goToFollowers()
        }
        // Follow and unfollow both pass the view model's own callback, and the view model then
        // updates followingStatus.
        findViewById<Button>(R.id.follow).setOnClickListener {
            viewModel.followUser(viewModel.callback)
        }
        findViewById<Button>(R.id.following).setOnClickListener {
            viewModel.unFollowUser(viewModel.callback)
        }
        findViewById<ImageView>(R.id.back).setOnClickListener {
            finish()
        }

        // follow is shown first and then overridden by the chosen helper. The else branch covers
        // any other status, including null, by hiding all three controls.
        viewModel.followingStatus.observe(this, Observer {
            binding.follow.visibility = VISIBLE
            when(it){
                FollowingStatus.NOT_FOLLOWED ->{
                    setFollowButton()
                }
                FollowingStatus.PENDING -> {
                    setPendingButton()
                }
                FollowingStatus.FOLLOWED ->{
                    setFollowingButton()
                }
                else -> {
                    hideButtons()
                }
            }
        })
    }

    /**
     * Passes the profile's user id and follow_count. The user must already be loaded for the count
     * to exist.
     */
    private fun goToFollowing(){
        val bundle = Bundle()
        bundle.putLong(USER_ID,userId)
        bundle.putLong(COUNT, viewModel.user.value?.follow_count!!)
        startActivity(Intent(this, FollowingActivity::class.java).putExtras(bundle))
    }

    private fun goToFollowers(){
        val bundle = Bundle()
        bundle.putLong(USER_ID,userId)
        bundle.putLong(COUNT, viewModel.user.value?.follower_count!!)
        startActivity(Intent(this, FollowersActivity::class.java).putExtras(bundle))
    }

    /**
     * Each of these helpers sets all three controls, so at most one of follow, following or
     * pending is shown, and only the shown button is enabled.
     */
    private fun setFollowButton(){
        findViewById<Button>(R.id.following).visibility = GONE
        findViewById<Button>(R.id.following).isEnabled = false
        findViewById<Button>(R.id.follow).visibility = VISIBLE
        findViewById<Button>(R.id.follow).isEnabled = true
        binding.pending.visibility = GONE
    }

    private fun setFollowingButton(){
        findViewById<Button>(R.id.follow).visibility = GONE
        findViewById<Button>(R.id.follow).isEnabled = false
        findViewById<Button>(R.id.following).visibility = VISIBLE
        findViewById<Button>(R.id.following).isEnabled = true
        binding.pending.visibility = GONE
    }

    private fun hideButtons(){
        binding.follow.visibility = GONE
        binding.follow.isEnabled = false
        binding.following.visibility = GONE
        binding.following.isEnabled = false
        binding.pending.visibility = GONE
    }

    private fun setPendingButton(){
        binding.follow.visibility = GONE
        binding.follow.isEnabled = false
        binding.following.visibility = GONE
        binding.following.isEnabled = false
        binding.pending.visibility = VISIBLE
    }
}
