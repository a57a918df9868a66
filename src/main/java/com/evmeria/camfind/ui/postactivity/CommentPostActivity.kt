/*
 * Shows one post with its comment thread and lets a signed-in user add comments, or answers when
 * the post is a question. On creation it hands the post from the launching Intent to a view model
 * and asks it for the stored comment count. When that count arrives, it loads the comments either
 * through loadPostComments or from the database. Tapping a commenter's username adds an @mention
 * and records a receiver id, which is sent with the next comment and cleared after a successful
 * post. On the viewer's own open question, a comment can be marked as the answer after a
 * confirmation dialog.
 */
package com.evmeria.camfind.ui.postactivity

import android.app.AlertDialog
import android.content.Intent
import android.os.Bundle
import android.view.View
import android.view.inputmethod.InputMethodManager
import android.widget.ImageView
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.core.widget.NestedScrollView
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProviders
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.evmeria.camfind.module.NetworkModule
import com.evmeria.camfind.R
import com.evmeria.camfind.databinding.ActivityCommentPostBinding
import com.evmeria.camfind.injection.ViewModelFactory
import com.evmeria.camfind.model.CamFindPost
import com.evmeria.camfind.model.CamFindPostComment
import com.evmeria.camfind.ui.users.ProfilePageActivity
import com.evmeria.camfind.utils.ApiCallBack
import com.evmeria.camfind.utils.ListCallback
import com.evmeria.camfind.utils.SharedPreferencesHelper
import com.evmeria.camfind.utils.SnackBarHelper
import com.evmeria.camfind.utils.UserSettings
import com.evmeria.camfind.utils.setImageCircleSrc
import org.joda.time.DateTime

class CommentPostActivity : AppCompatActivity () {

    private lateinit var binding: com.evmeria.camfind.databinding.ActivityCommentPostBinding
    private lateinit var viewModel: CommentPostListViewModel

    /**
     * Read lazily on first use in onCreate, so the launching Intent must carry a CamFindPost under
     * "post"; a missing extra or a different type throws there.
     */
    private val post: CamFindPost by lazy {
        (intent.extras?.get("post"))!! as CamFindPost
    }

    /**
     * Shared by every post request; both outcomes re-enable the button that the click handler
     * disabled, so it cannot be tapped again while a request runs.
     */
    private val callback = object : ApiCallBack<CamFindPostComment>() {

        override fun onResponse(response: CamFindPostComment) {
            binding.commentatorText.setText("", TextView.BufferType.EDITABLE)
            // After a successful post the next comment has no receiver unless a username is tapped
            // again.
            viewModel.receiverId = null
            hideKeyboard()

            binding.commentatorButtonPost.isEnabled = true
            findViewById<NestedScrollView>(R.id.scroll_view).fullScroll(View.FOCUS_DOWN)
        }

        override fun onFailure(t: Throwable) {
            binding.commentatorButtonPost.isEnabled = true

            val text = getString(R.string.text_the_Internet_connection_appear_to_be_offline)
            SnackBarHelper.show(binding.root, text)
        }
    }

    private val listCallback = object : ListCallback<CamFindPostComment> {
        // Only the operations "USERNAME" and "ANSWER" do anything; any other value is ignored.
        override fun onItemClick(item: CamFindPostComment, position: Int, operation: String) {

            if (operation == "USERNAME") {
                // Keeps the typed text and appends the mention, so text "hi" and author "ann"
                // become " hi @ann ", and each tap adds another leading space.
                binding.commentatorText.setText(" " + binding.commentatorText.text + " @" + item.author_username + " ", TextView.BufferType.EDITABLE)
                // Holds the tapped comment's id, and only the most recent one: after tapping two
                // usernames, both mentions appear but only the second id is kept.
                viewModel.receiverId = item.id
            } else if (operation == "ANSWER") {

                val builder = AlertDialog.Builder(this@CommentPostActivity)
                builder.setTitle("Question Solved?")
                builder.setMessage("Did this user give you the right answer to your question?")
                builder.setCancelable(true)
                builder.setNegativeButton("no") { dialog, _ ->
                    dialog.cancel()
                }
                builder.setPositiveButton("yes") { dialog, _ ->
                    viewModel.updateComment(item.id, item.content, true, item.receiver_id)
                    dialog.cancel()
                }

                val alertDialog = builder.create()
                alertDialog.show()
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = DataBindingUtil.setContentView(this, R.layout.activity_comment_post)

        binding.commentPostActivityRecycler.layoutManager = LinearLayoutManager(this, RecyclerView.VERTICAL, false)
        viewModel = ViewModelProviders.of(this, ViewModelFactory(application)).get(CommentPostListViewModel::class.java)

        // A stored user id of 0 means no signed-in user, so the comment input keeps its layout's
        // default visibility.
        if (SharedPreferencesHelper.userId != 0L) {
            binding.commentatorLayout.visibility = View.VISIBLE
        }

        viewModel.post = post
        viewModel.getPostCommentsCount(post.id!!)
        // isOpenQuestion is read once here, so a status change while the screen is open is not
        // passed to the adapter.
        viewModel.commentPostListAdapter = CommentPostListAdapter(listCallback, isOpenQuestion())


        binding.username.setOnClickListener {
            // Same append as a username tap in a comment, but receiverId is left as it is.
            binding.commentatorText.setText(" " + binding.commentatorText.text + " @" + post.username + " ", TextView.BufferType.EDITABLE)
        }

        binding.avatar.setOnClickListener {
            startActivity(Intent(this, ProfilePageActivity::class.java)
                    .putExtra("user_id", post.user_id!!))
        }

        if (post.is_question == true) {
            binding.title.text = getString(R.string.text_answers)
            binding.commentatorText.hint = getString(R.string.text_add_answer)
        }

        val postAvatarUrl: String? = getAvatarWithTrick(viewModel.post.user_avatar?.toString())
        // With no active user this is null, and the commentator avatar gets a null URL.
        val active = UserSettings.getInstance().user?.value
        val postCommentatorAvatarUrl: String? = getAvatarWithTrick(active?.avatar_tiny_url)

        val avatarPostImageView: ImageView = findViewById(R.id.avatar)
        avatarPostImageView.setImageCircleSrc(postAvatarUrl)

        val commentatorAvatarPostImageView: ImageView = findViewById(R.id.commentator_avatar)
        commentatorAvatarPostImageView.setImageCircleSrc(postCommentatorAvatarUrl)

        viewModel.dbCommentCount.observe(this, Observer {
            // Runs on each new count. If the post knows its count and the count differs from the
            // stored one, loadPostComments is used; a null count or a match reads the database.
            // For example, a post count of 5 against 3 stored calls loadPostComments.
            if (post.comments_count != null && post.comments_count != viewModel.dbCommentCount.value) {
                viewModel.loadPostComments(post.id!!)
            } else {
                viewModel.loadPostCommentsFromDatabase(post.id!!)
            }
        })

        viewModel.isLoading.observe(this, Observer {
            if (it == true) {
                binding.loadingAnimation.visibility = View.VISIBLE
            } else {
                binding.loadingAnimation.visibility = View.GONE
            }
        })

        findViewById<ImageView>(R.id.back).setOnClickListener { finish() }
        binding.commentatorButtonPost.setOnClickListener {
            // Only empty text is rejected, so text made only of spaces is still sent.
            if (binding.commentatorText.text.toString().isNotEmpty()) {
                binding.commentatorButtonPost.isEnabled = false
                viewModel.postComment(viewModel.post.id!!, binding.commentatorText.text.toString(), viewModel.receiverId, callback)

            } else {
                val text = this.getString(R.string.text_comment_text_is_required)
                SnackBarHelper.show(binding.root, text)
            }
        }

        binding.postDate.text = " • " + DateTime(viewModel.post.created_at).toString("dd MMM yyyy", resources.configuration.locale)
        binding.viewModel = viewModel
    }

    // Relative avatar paths get the API host put in front.
    private fun getAvatarWithTrick(value: String?): String? {
        // Null and empty values come back unchanged, as does any value with "http" anywhere in it.
        return if (!value.isNullOrEmpty() && !value.contains("http")) {
            NetworkModule.serverUrl("https://api.photosearch.example"+value)
        } else {
            value
        }
    }

    private fun isOpenQuestion(): Boolean {
        // True only when the signed-in user wrote the post, it is a question, and its status is
        // not "solved"; a null status counts as not solved.
        return post.user_id == SharedPreferencesHelper.userId && post.is_question == true && post.question_status != "solved"
    }

    private fun hideKeyboard() {
        val imm = getSystemService(AppCompatActivity.INPUT_METHOD_SERVICE) as InputMethodManager
        imm.hideSoftInputFromWindow(binding.root.windowToken, 0)
    }
}
