/*
 * Shows a paged list of discovery posts for one category and routes actions from that list to
 * other screens. onCreate builds the view model from the intent's category id, gives the list
 * adapter a callback object, and wires up scrolling, item taps and the move-to-collection banner.
 * Adapter events arrive through listCallback as operation strings. The scroll listener asks for a
 * new page only while the view model's isLoading flag is false, and listCallback sets that flag. A
 * bookmark event stores the post in viewModel.currentPost, which the banner's click handler later
 * reads.
 */
package com.evmeria.camfind.ui.discovery

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.os.Handler
import android.view.View
import android.view.inputmethod.InputMethodManager
import androidx.appcompat.app.AppCompatActivity
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.ViewModelProviders
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.evmeria.camfind.R
import com.evmeria.camfind.databinding.ActivityQuestionsBinding
import com.evmeria.camfind.injection.ViewModelFeedFactory
import com.evmeria.camfind.model.CamFindDiscoveryPost
import com.evmeria.camfind.model.CamFindPost
import com.evmeria.camfind.ui.bookmarks.MoveToCollectionDialogFragment
import com.evmeria.camfind.ui.postactivity.CommentPostActivity
import com.evmeria.camfind.ui.postactivity.PostActivity
import com.evmeria.camfind.ui.users.ProfilePageActivity
import com.evmeria.camfind.utils.ApiCallBack
import com.evmeria.camfind.utils.ListCallback
import com.evmeria.camfind.utils.ShareUtil
import com.evmeria.camfind.utils.SnackBarHelper
import com.evmeria.camfind.utils.animateHideToTop
import com.evmeria.camfind.utils.animateShowFromTop
import com.evmeria.camfind.utils.extension.OnItemClickListener
import com.evmeria.camfind.utils.extension.addOnItemClickListener
import kotlinx.android.synthetic.main.activity_questions.*
import retrofit2.Response

class QuestionsActivity : AppCompatActivity() {

    private lateinit var binding: ActivityQuestionsBinding
    private lateinit var viewModel: QuestionsViewModel
    /**
     * Created on the main thread while the activity is constructed, so the runnables it posts run
     * on the main looper. It is used only to schedule and cancel the banner's auto-hide.
     */
    private val handler = Handler()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding =  DataBindingUtil.setContentView(this, R.layout.activity_questions)
        // category_id falls back to 0 when the intent lacks it, and the factory receives that
        // value; the adapter below is given it back as viewModel.catId.
        viewModel = ViewModelProviders.of(this, ViewModelFeedFactory(
            intent.getIntExtra("category_id", 0))
        ).get(QuestionsViewModel::class.java)
        binding.viewModel  = viewModel
        binding.lifecycleOwner = this
        viewModel.feedAdapter = DiscoveryFeedAdapter(this,
            listCallback, viewModel.catId)
        binding.back.setOnClickListener {
            hideKeyboard()
            onBackPressed()
        }
        recyclerView.layoutManager = LinearLayoutManager(this, RecyclerView.VERTICAL, false)
        // Loads the next page once the last item becomes visible
        recyclerView.addOnScrollListener(object : RecyclerView.OnScrollListener(){
            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                super.onScrolled(recyclerView, dx, dy)
                val layoutManager = recyclerView.layoutManager as LinearLayoutManager
                val pos : Int = layoutManager.findLastVisibleItemPosition()
                val itemCount : Int = layoutManager.itemCount
                // Example: with 20 items loaded, a page is requested once index 19 is the last
                // visible one. A null isLoading fails the == false test, so no page is requested
                // until the flag holds a value.
                if (pos == itemCount - 1){
                    if (viewModel.isLoading.value == false){
                        viewModel.getQuestions(viewModel.pageNumber)
                    }
                }
            }
        })
        recyclerView.addOnItemClickListener(object : OnItemClickListener {
            override fun onItemClicked(position: Int, view: View) {
                // Disables the tapped row for 700 ms so a quick second tap cannot open the post
                // twice; the delayed post turns it back on.
                view.postDelayed({ view.isEnabled = true }, 700)
                view.isEnabled = false
                val intent =
                    Intent(this@QuestionsActivity,
                        PostActivity::class.java)
                intent.putExtra("postId", viewModel.feedAdapter.getItemAt(position).id)
                startActivity(intent)
            }
        })
        // Reads viewModel.currentPost, which only the BOOKMARK branch of listCallback assigns, so
        // the banner must have been shown for a bookmarked post before this works. Removing the
        // pending runnable keeps the auto-hide from firing while the dialog is open.
        move_to_collection.setOnClickListener {
            move_to_collection.animateHideToTop()
            handler.removeCallbacks(hideMoveToCollectionRunnable)
            MoveToCollectionDialogFragment
                .newInstance(
                    viewModel.currentPost.image_url,
                    arrayListOf(viewModel.currentPost.id.toString())
                )
                .show(supportFragmentManager, "move_to_dialog")
        }
    }

    private fun hideKeyboard() {
        val inputMethodManager = getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
        inputMethodManager.hideSoftInputFromWindow(binding.root.windowToken, 0)
    }

    /**
     * Posted by handler 4000 ms after a bookmark. runOnUiThread keeps the banner animation on the
     * main thread.
     */
    private val hideMoveToCollectionRunnable = Runnable { 
        runOnUiThread {
            move_to_collection.animateHideToTop()
        }
    }

    /**
     * Handles the post fetched for COMMENTS. A successful response opens the comment screen with
     * the body as the "post" extra. An error status and a failed call both show the same offline
     * snackbar.
     */
    private val commentsCallback = object : ApiCallBack<CamFindPost>(){
        override fun onResponse(response: Response<CamFindPost>) {
            if (response.isSuccessful){
                val intent = Intent(
                    this@QuestionsActivity, CommentPostActivity::class.java
                )
                intent.putExtra("post", response.body())
                startActivity(intent)
            }else{
                SnackBarHelper.show(binding.root,
                    getString(R.string.text_the_Internet_connection_appear_to_be_offline))
            }
        }

        override fun onFailure(t: Throwable) {
            SnackBarHelper.show(binding.root,
                getString(R.string.text_the_Internet_connection_appear_to_be_offline))
        }
    }

    /**
     * Operation strings that match no branch fall through the when and are ignored.
     */
    private val listCallback = object : ListCallback<CamFindDiscoveryPost> {
        override fun onItemClick(item: CamFindDiscoveryPost, position: Int, operation: String) {
            when (operation) {
                "BOOKMARK" -> {
                    viewModel.isLoading.value = false
                    // Hides the banner and cancels any earlier auto-hide first, so repeated
                    // bookmarks restart the 4000 ms timer instead of queuing several hides.
                    move_to_collection.animateHideToTop()
                    handler.removeCallbacks(hideMoveToCollectionRunnable)
                    // The post is stored and the banner shown only when item.is_post_bookmarked is
                    // true; otherwise the banner stays hidden.
                    if (item.is_post_bookmarked){
                        viewModel.currentPost = item
                        move_to_collection.animateShowFromTop()
                        handler.postDelayed(hideMoveToCollectionRunnable, 4000)
                    }
                }
                "SHARE" -> binding.root.context.startActivity(
                    ShareUtil.getSharingPostIntent(item.search_result.orEmpty(), item.id))
                "COMMENTS" -> viewModel.getPublicPostById(item.id, commentsCallback)
                "PROFILE" -> {
                    startActivity(Intent(this@QuestionsActivity,
                        ProfilePageActivity::class.java)
                        .putExtra("user_id", item.user_id))
                }
                "LOADING" -> viewModel.isLoading.value = true
            }
        }
    }

}
