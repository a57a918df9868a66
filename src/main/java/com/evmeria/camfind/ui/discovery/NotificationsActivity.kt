/*
 * Shows the user's notifications as a paged list and opens the screen that matches each tapped
 * entry. onCreate binds the layout, takes the retained NotificationsViewModel, gives it a fresh
 * adapter and watches two LiveData values: one swaps between the empty view and the list, the
 * other shows or hides the loading animation. Scrolling to the end asks the view model for the
 * next page. A tap routes on the notification type: some types open a screen at once, and others
 * first fetch a post or reminder through the view model, handing the result to a callback field
 * that opens the detail screen or shows a snackbar.
 */
package com.evmeria.camfind.ui.discovery

import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.ImageView
import androidx.appcompat.app.AppCompatActivity
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProviders
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.airbnb.lottie.LottieAnimationView
import com.evmeria.camfind.R
import com.evmeria.camfind.databinding.ActivityNotificationBinding
import com.evmeria.camfind.model.CamFindPost
import com.evmeria.camfind.model.CamFindReminder
import com.evmeria.camfind.ui.postactivity.CommentPostActivity
import com.evmeria.camfind.ui.postactivity.PostActivity
import com.evmeria.camfind.ui.reminders.ReminderDetailActivity
import com.evmeria.camfind.ui.users.ProfilePageActivity
import com.evmeria.camfind.utils.ApiCallBack
import com.evmeria.camfind.utils.SnackBarHelper
import com.evmeria.camfind.utils.extension.OnItemClickListener
import com.evmeria.camfind.utils.extension.addOnItemClickListener
import retrofit2.Response

class NotificationsActivity : AppCompatActivity()
{
    private lateinit var binding: ActivityNotificationBinding
    private lateinit var viewModel: NotificationsViewModel

    override fun onCreate(savedInstanceState: Bundle?)
    {
        super.onCreate(savedInstanceState)
        binding = DataBindingUtil.setContentView<ActivityNotificationBinding>(this, R.layout.activity_notification)
        viewModel = ViewModelProviders.of(this).get(NotificationsViewModel::class.java)


        // The adapter must be in place before the item click listener runs, because clicks look up
        // rows through viewModel.notificationListAdapter. A page has loaded only once pageCount
        // passed 1, and the rows of a retained view model go to the new adapter.
        val rows = if (viewModel.pageCount > 1) viewModel.notificationListAdapter.listNotifications else arrayListOf()
        viewModel.notificationListAdapter = NotificationAdapter(this, viewModel.callback).apply { listNotifications = rows }

        // The scroll listener casts this layout manager to LinearLayoutManager, so it must stay
        // linear.
        findViewById<RecyclerView>(R.id.notification_recycler).layoutManager = LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false)


        // Only an explicit false shows the empty view; true and null both fall to the else branch
        // and show the list.
        viewModel.isNotEmptyList.observe(this, Observer { isNotEmpty ->
            when (isNotEmpty)
            {
                false ->
                {
                    binding.userNotificationEmpty.visibility = View.VISIBLE
                    binding.notificationRecycler.visibility = View.GONE
                }
                else ->
                {

                    binding.userNotificationEmpty.visibility = View.GONE
                    binding.notificationRecycler.visibility = View.VISIBLE
                }
            }
        })
        binding.notificationRecycler.addOnScrollListener(object : RecyclerView.OnScrollListener()
        {
            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int)
            {
                super.onScrolled(recyclerView, dx, dy)
                // The values are read again on every scroll event, so they reflect rows added by
                // earlier pages.
                val layoutManager = binding.notificationRecycler.layoutManager as LinearLayoutManager
                val visibleItemCount = layoutManager.childCount
                val totalItemCount = layoutManager.itemCount
                val firstVisibleItemPosition = layoutManager.findFirstVisibleItemPosition()
                // Load the next page once the end of the list is visible
                if (visibleItemCount + firstVisibleItemPosition >= totalItemCount)
                {
                    // A null isLoading counts as not false, so no page loads until the view model
                    // sets a value. findFirstVisibleItemPosition returns -1 when no row is shown,
                    // which this guard skips.
                    if (viewModel.isLoading.value == false && firstVisibleItemPosition >= 0)
                    {
                        viewModel.getNotificationList()
                        // Marking the load as running stops later scroll events from starting
                        // duplicate requests until isLoading is set back to false.
                        viewModel.isLoading.value = true

                    }
                }

            }
        })

        binding.notificationRecycler.addOnItemClickListener(object : OnItemClickListener
        {
            override fun onItemClicked(position: Int, view: View)
            {
                // The clicked position indexes into the adapter's current list, which is the one
                // the view model holds.
                val notificationItem = viewModel.notificationListAdapter.getItemByPosition(position)
                // Types not listed here do nothing. For "user_followed" and "user_subscribe" the
                // profile id comes from content_id, while "user" uses user_id.
                when (notificationItem.notification_type)
                {

                    "user_followed" ->
                    {
                        val intent = Intent(view.context, ProfilePageActivity::class.java)
                        intent.putExtra("user_id", notificationItem.content_id)
                        view.context.startActivity(intent)
                    }
                    "user_subscribe" ->
                    {
                        val intent = Intent(view.context, ProfilePageActivity::class.java)
                        intent.putExtra("user_id", notificationItem.content_id)
                        view.context.startActivity(intent)
                    }
                    "user" ->
                    {
                        val intent = Intent(view.context, ProfilePageActivity::class.java)
                        intent.putExtra("user_id", notificationItem.user_id)
                        view.context.startActivity(intent)

                    }
                    "post_created" ->
                    {
                        val intent = Intent(view.context, PostActivity::class.java)
                        intent.putExtra("postId", notificationItem.content_id)
                        view.context.startActivity(intent)
                    }
                    "addressed_in_comment" ->
                    {
                        // These three comment-related types first fetch the post. The screen opens
                        // only later, from commentsCallback, once the post arrives.
                        viewModel.getPublicPostById(notificationItem.content_id, commentsCallback)
                    }
                    "answer_approved" ->
                    {
                        viewModel.getPublicPostById(notificationItem.content_id, commentsCallback)
                    }
                    "comment_created" ->
                    {
                        viewModel.getPublicPostById(notificationItem.content_id, commentsCallback)
                    }
                    "reminder" ->
                    {

                        // The reminder is fetched by its content id, and remindersCallback opens
                        // its detail screen.
                        viewModel.getReminder(notificationItem.content_id, remindersCallback)
                    }

                }


            }
        })

        // The value is used as a plain Boolean, so the view model is expected to post only true or
        // false here.
        viewModel.isLoading.observe(this, Observer {
            if (it)
            {
                findViewById<LottieAnimationView>(R.id.loading_animation).visibility = View.VISIBLE
            }
            else
            {
                findViewById<LottieAnimationView>(R.id.loading_animation).visibility = View.GONE
            }
        })
        // The layout's binding expressions read from this view model, so it is assigned after the
        // observers are attached.
        binding.viewModel = viewModel
        val back= findViewById<ImageView>(R.id.back)
        back.setOnClickListener{this.finish()} }
        /**
         * A successful response passes the returned post to CommentPostActivity under the "post"
         * extra. A non-success HTTP status and a failed call both show the same offline message.
         */
        private val commentsCallback = object : ApiCallBack<CamFindPost>() {

            override fun onResponse(response: Response<CamFindPost>) {
        if (response.isSuccessful) {
            val intent = Intent(this@NotificationsActivity, CommentPostActivity::class.java)
            intent.putExtra("post", response.body())
            this@NotificationsActivity.startActivity(intent)
        } else {
            SnackBarHelper.show(binding.root, getString(R.string.text_the_Internet_connection_appear_to_be_offline))
        }
            }

        override fun onFailure(t: Throwable) {
        SnackBarHelper.show(binding.root, getString(R.string.text_the_Internet_connection_appear_to_be_offline))

            }
        }
        /**
         * This callback receives the parsed reminder directly rather than a Response, so it checks
         * no status before opening the detail screen.
         */
        private val remindersCallback = object : ApiCallBack<CamFindReminder>() {

            override fun onResponse(response: CamFindReminder) {
                ReminderDetailActivity.openCreateReminderDetailActivity(response, this@NotificationsActivity)
            }

            override fun onFailure(t: Throwable) {
                SnackBarHelper.show(binding.root, getString(R.string.text_the_Internet_connection_appear_to_be_offline))
            }
        }

    }
