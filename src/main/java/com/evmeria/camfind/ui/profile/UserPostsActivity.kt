/*
 * Shows a user's posts in a two-column staggered grid backed by UserPostsViewModel. The view model
 * loads the first page as soon as it is created and owns the list adapter. The activity observes
 * the view model's LiveData to switch between the loading animation, the empty state and the list,
 * and to show error messages. Scrolling to the end asks the view model for another page. Tapping a
 * post opens PostActivity, and a REMOVE_POST result drops that post from the adapter.
 */
package com.evmeria.camfind.ui.profile

import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.LinearLayout
import androidx.appcompat.app.AppCompatActivity
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProviders
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.StaggeredGridLayoutManager
import com.evmeria.camfind.R
import com.evmeria.camfind.databinding.ActivityUserPostsBinding
import com.evmeria.camfind.ui.postactivity.PostActivity
import com.evmeria.camfind.ui.postactivity.REMOVE_POST
import com.evmeria.camfind.utils.SnackBarHelper
import com.evmeria.camfind.utils.UserSettings
import com.evmeria.camfind.utils.extension.OnItemClickListener
import com.evmeria.camfind.utils.extension.addOnItemClickListener

class UserPostsActivity : AppCompatActivity() {

    lateinit var binding: ActivityUserPostsBinding
    private lateinit var viewModel: UserPostsViewModel

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = DataBindingUtil.setContentView(this, R.layout.activity_user_posts)
        // Two spans, which matches the two-element array passed to findFirstVisibleItemPositions
        // in the scroll listener below.
        binding.relatedPostsActivityResultRecycler.layoutManager = StaggeredGridLayoutManager(2, StaggeredGridLayoutManager.VERTICAL)
        binding.back.setOnClickListener { onBackPressed() }
        // ViewModelProviders keeps the same view model across configuration changes, so the first
        // page is fetched only when the view model is created, not on every recreation of the
        // activity.
        viewModel = ViewModelProviders.of(this).get(UserPostsViewModel::class.java)

        binding.relatedPostsActivityResultRecycler.addOnItemClickListener(object : OnItemClickListener {
            override fun onItemClicked(position: Int, view: View) {
                // Disabled briefly to avoid opening the post twice on repeated taps
                view.isEnabled = false
                val intent = Intent(view.context, PostActivity::class.java)
                // The position comes from the click and indexes straight into the adapter's list,
                // so it has to match the adapter's current contents.
                intent.putExtra("postId", viewModel.userPostsListAdapter.getItemAt(position).id)
                startActivityForResult(intent, 100)
                view.postDelayed({ view.isEnabled = true }, 700)
            }
        })

        // Shows the failure message of a page request; the posts already loaded stay in the list.
        viewModel.recognitionError.observe(this, Observer {
            SnackBarHelper.show(binding.root, it)
        })

        // True means at least one post is in the adapter, and false swaps the list screen for the
        // empty-state layout. These two views are looked up by id rather than through the binding.
        viewModel.postsVisibility.observe(this, Observer {
            if (it) {
                findViewById<ConstraintLayout>(R.id.user_posts_empty).visibility = View.GONE
                findViewById<LinearLayout>(R.id.user_posts_screen).visibility = View.VISIBLE
            } else {
                findViewById<ConstraintLayout>(R.id.user_posts_empty).visibility = View.VISIBLE
                findViewById<LinearLayout>(R.id.user_posts_screen).visibility = View.GONE
            }
        })

        // A null value counts as not loading and hides the animation.
        viewModel.isLoading.observe(this, Observer { isLoading ->
            if (isLoading == true) {
                binding.loadingAnimation.visibility = View.VISIBLE
            } else {
                binding.loadingAnimation.visibility = View.GONE
            }
        })

        // Loads the next page when the end of the list is reached and more posts remain
        binding.relatedPostsActivityResultRecycler.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                super.onScrolled(recyclerView, dx, dy)
                val staggeredGridLayoutManager =
                    binding.relatedPostsActivityResultRecycler.layoutManager as StaggeredGridLayoutManager?
                val visibleItemCount = staggeredGridLayoutManager!!.childCount
                val totalItemCount = staggeredGridLayoutManager.itemCount
                // With two spans the array holds each span's first visible adapter position. Only
                // span 0's value is used, and it is RecyclerView.NO_POSITION (-1) when nothing is
                // laid out.
                val firstVisibleItemPositions = staggeredGridLayoutManager.findFirstVisibleItemPositions(intArrayOf(0, 1))
                val pastVisibleItems = firstVisibleItemPositions.first()
                // Paging stops once the loaded item count reaches the posts_count held in
                // UserSettings. The !! throws if that user or its count is null.
                if (totalItemCount < UserSettings.getInstance().user.value?.posts_count!!) {
                    // True when the visible items reach the end of what is loaded. For example, 4
                    // visible children plus a first position of 16 against 20 loaded items gives
                    // 20 >= 20.
                    if (visibleItemCount + pastVisibleItems >= totalItemCount) {
                        // The isLoading check stops scroll events during a request from starting a
                        // second request. The >= 0 check skips the case where no item is laid out.
                        if (viewModel.isLoading.value == false && pastVisibleItems >= 0) {
                            // pageCount only advances after a successful load, so after a failure
                            // the same page number is requested on the next scroll.
                            viewModel.getUserPosts(viewModel.pageCount + 1)
                        }
                    }
                }
            }
        })
        binding.viewModel = viewModel

    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // This checks the result code REMOVE_POST sent back by PostActivity, not the request code.
        // The returned data must carry "postId" or `!!` throws.
        if (resultCode == REMOVE_POST) {
            viewModel.userPostsListAdapter.removeItemByPostId(data!!.getLongExtra("postId", 0))
            // Re-evaluated here because the removal bypasses the view model's own visibility
            // update; removing the last post switches to the empty state.
            viewModel.postsVisibility.value = viewModel.userPostsListAdapter.itemCount != 0
        }
    }
}
