/*
 * Shows one post loaded by ID and passes its data to the result fragments placed in activity_post.
 * onCreate reads the ID from a "postId" extra or from a deep link and asks PostActivityViewModel
 * to load the post. An observer on the post LiveData fills the header, avatar, image, question
 * badge and counters, and postCallback then pushes the name and result lists into the ads, map,
 * related-post, shop, image, video and web fragments. onStart sets the click handlers, and each
 * one reads viewModel.post.value when it runs. Result buttons are hidden by saved filter
 * preferences, which apply only while a JWT token is stored.
 */
package com.evmeria.camfind.ui.postactivity

import android.content.Intent
import android.content.IntentSender
import android.graphics.Bitmap
import android.graphics.drawable.Drawable
import android.location.Location
import android.os.Bundle
import android.os.Handler
import android.view.View
import android.widget.Button
import android.widget.ImageView
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.PopupMenu
import androidx.appcompat.widget.PopupMenu.OnMenuItemClickListener
import androidx.core.graphics.drawable.RoundedBitmapDrawableFactory
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.LiveData
import androidx.lifecycle.ViewModelProviders
import com.bumptech.glide.Glide
import com.bumptech.glide.request.target.SimpleTarget
import com.bumptech.glide.request.transition.Transition
import com.google.android.gms.common.api.ApiException
import com.google.android.gms.common.api.ResolvableApiException
import com.google.android.gms.location.LocationRequest
import com.evmeria.camfind.module.NetworkModule
import com.evmeria.camfind.R
import com.evmeria.camfind.databinding.ActivityPostBinding
import com.evmeria.camfind.model.CamFindPost
import com.evmeria.camfind.ui.bookmarks.MoveToCollectionDialogFragment
import com.evmeria.camfind.ui.login.BenefitsActivity
import com.evmeria.camfind.ui.main.IRecognitionResponse
import com.evmeria.camfind.ui.main.LocationInterface
import com.evmeria.camfind.ui.main.ads.AdsFragment
import com.evmeria.camfind.ui.main.buysimilarsearch.ListSearchShopResultFragment
import com.evmeria.camfind.ui.main.imagesearch.ListSearchRelatedImageFragment
import com.evmeria.camfind.ui.main.mapsearch.MapSearchFragment
import com.evmeria.camfind.ui.main.moviesearch.MovieSearchFragment
import com.evmeria.camfind.ui.main.postsearch.RelatedPostsFragment
import com.evmeria.camfind.ui.main.websearch.WebSearchFragment
import com.evmeria.camfind.ui.photoviewers.PhotoViewerActivity
import com.evmeria.camfind.ui.reminders.CreateReminderActivity
import com.evmeria.camfind.ui.users.ProfilePageActivity
import com.evmeria.camfind.ui.webview.WebViewActivity
import com.evmeria.camfind.utils.ApiCallBack
import com.evmeria.camfind.utils.LocationLiveData
import com.evmeria.camfind.utils.RoundRectCornerImageView
import com.evmeria.camfind.utils.ShareUtil
import com.evmeria.camfind.utils.SharedPreferencesHelper
import com.evmeria.camfind.utils.SnackBarHelper
import com.evmeria.camfind.utils.animateHideToTop
import com.evmeria.camfind.utils.animateShowFromTop
import org.joda.time.DateTime
import retrofit2.Response

/**
 * Result code set by deleteCallback after a successful delete, together with a "postId" extra.
 */
const val REMOVE_POST = 100

/**
 * The implemented interfaces make this activity the source of the recognition name, image URL and
 * location, and the provider of the toolbar buttons for each result fragment.
 */
class PostActivity : AppCompatActivity(), IRecognitionResponse, LocationInterface,
    ListSearchShopResultFragment.BuyButtonProvider, MapSearchFragment.MapButtonProvider,
    WebSearchFragment.WebSearchButtonProvider, RelatedPostsFragment.SimilarPostsButtonProvider,
    ListSearchRelatedImageFragment.RelatedImageButtonProvider,
    MovieSearchFragment.VideoSearchButtonProvider {


    /**
     * Stays null until onCreate parses it from the launch intent.
     */
    var postId: Long? = null
    private lateinit var binding: ActivityPostBinding
    private lateinit var viewModel: PostActivityViewModel
    private lateinit var locationLiveData: LiveData<Location>
    /**
     * The no-argument Handler binds to the Looper of the thread that builds the activity, and
     * hideMoveToCollectionRunnable is posted to it.
     */
    val handler = Handler()
    /**
     * Target URL for the link button. custom_link is checked after source_link, so it wins when
     * both are present.
     */
    private var postLink: String?=null


    /**
     * Posted 4000 ms after a bookmark is added to hide the move-to-collection banner. It is
     * removed when the user unbookmarks or taps the banner, so a stale hide cannot fire later.
     */
    val hideMoveToCollectionRunnable = Runnable {
        runOnUiThread {
            animateHideToTop(findViewById<TextView>(R.id.moveToCollection))
        }
    }

    /**
     * Returns the LiveData built in onCreate. The field is lateinit, so reading it before
     * LocationLiveData.create has run throws.
     */
    override val recognitionLocation: LiveData<Location> get() {
        return locationLiveData

    }

    /**
     * deleteUserPost delivers the response on the main thread. When the response is not
     * successful, the activity stays open and shows an error.
     */
    private val deleteCallback: (Response<Any>) -> Unit = {
        if (it.isSuccessful) {
            // Result code REMOVE_POST with the deleted post's ID lets the caller remove it, and the
            // activity then closes.
            setResult(
                REMOVE_POST,
                Intent().putExtra("postId", viewModel.post.value?.id)
            )
            onBackPressed()
        } else {
            SnackBarHelper.show(binding.root, getString(R.string.text_error_on_deleting_post))
        }
    }

    /**
     * Requires a loaded post with a non-null search_result, because the !! throws otherwise.
     * Callers use it only after postCallback has stored the post.
     */
    override fun getRecognitionName(): String {
        return viewModel.post.value?.search_result!!
    }

    override fun getRecognitionImageUrl(): String? {
        return viewModel.post.value?.image_url
    }

    /**
     * Any non-successful HTTP status and any transport failure show the same offline message, and
     * the fragments are not updated.
     */
    private val postCallback = object : ApiCallBack<CamFindPost>() {
        override fun onResponse(response: Response<CamFindPost>) {
            if (response.isSuccessful) {
                // Setting the value notifies the observer registered in onCreate while the
                // activity is active. setChildFragmentsData then reads the same post.
                viewModel.post.value = response.body()
                setChildFragmentsData()

            } else {
                SnackBarHelper.show(binding.root, getString(R.string.text_the_Internet_connection_appear_to_be_offline))
            }

        }

        override fun onFailure(t: Throwable) {
            SnackBarHelper.show(binding.root, getString(R.string.text_the_Internet_connection_appear_to_be_offline))
        }
    }

    /**
     * The ads, map and related-post fragments always get the recognition name. Shop results need a
     * non-empty similar_items list. Image, video and web results also need their filter check to
     * pass. Each list read here must be non-null for its !! to succeed.
     */
    private fun setChildFragmentsData() {
        val adsFragment = supportFragmentManager.findFragmentById(R.id.ads_fragment) as AdsFragment
        adsFragment.setPostData(
            name = getRecognitionName(),
            imageUrl = getRecognitionImageUrl()
        )

        val mapFragment =
            supportFragmentManager.findFragmentById(R.id.map_result_fragment) as MapSearchFragment
        mapFragment.updateFragment(name = getRecognitionName())

        val relatedPostsFragment =
            supportFragmentManager.findFragmentById(R.id.related_post_list) as RelatedPostsFragment
        relatedPostsFragment.updateFragment(name = getRecognitionName())

        // Shop results do not depend on any filter preference.
        if (viewModel.post.value?.similar_items!!.isNotEmpty()) {
            val buyFragment =
                supportFragmentManager.findFragmentById(R.id.shop_result_fragment) as ListSearchShopResultFragment
            buyFragment.updateFragment(value = viewModel.post.value?.similar_items!!)

        }

        if (checkSharedPreference(SharedPreferencesHelper.relatedImagesFilterStatus)) {

            if (viewModel.post.value?.related_images!!.isNotEmpty()) {
                val relatedImages =
                    supportFragmentManager.findFragmentById(R.id.related_image_result_fragment) as ListSearchRelatedImageFragment
                relatedImages.updateFragment(
                    value = (viewModel.post.value?.related_images!!))

            }
        }

        if (checkSharedPreference(SharedPreferencesHelper.videosFilterStatus)) {

            if (viewModel.post.value?.movies!!.isNotEmpty()) {
                val videosFragment =
                    supportFragmentManager.findFragmentById(R.id.movie_result_fragment) as MovieSearchFragment
                // The video fragment gets only the first movie; with three movies, only movies[0]
                // is shown.
                videosFragment.updateFragment(viewModel.post.value?.movies!!.first())
            }
        }

        if (checkSharedPreference(SharedPreferencesHelper.webSearchFilterStatus)) {

            if (viewModel.post.value?.web_results!!.isNotEmpty()) {
                val webFragment =
                    supportFragmentManager.findFragmentById(R.id.web_result_fragment) as WebSearchFragment
                webFragment.updateFragment(viewModel.post.value?.web_results!!)
            }
        }

    }

    /**
     * The bookmark, share and more buttons start disabled and are enabled only when the observer
     * receives a non-null post.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = DataBindingUtil.setContentView(this, R.layout.activity_post)
        viewModel = ViewModelProviders.of(this).get(PostActivityViewModel::class.java)
        binding.viewModel = viewModel
        binding.lifecycleOwner = this
        binding.bookmark.isEnabled = false
        binding.share.isEnabled = false
        binding.more.isEnabled = false

        //check if this activity open from external link
        val externalLink = intent.dataString
        // A launch whose data string contains the posts path takes the ID from the last path
        // segment, so ".../posts/42" gives 42. Any other launch must carry a Long "postId" extra.
        if (externalLink.isNullOrEmpty() || !externalLink.contains("https://api.app-server.example/posts/")) {
            postId = intent.extras!!.get("postId") as Long
        } else {
            postId = intent.data!!.lastPathSegment!!.toLong()
        }
        // The request starts before the observer is attached. The result still arrives later on
        // the main thread, after onCreate has registered the observer.
        viewModel.getPublicPostById(postId!!, postCallback)
        viewModel.post.observe(this, {

            if (it != null) {
                binding.bookmark.isEnabled = true
                binding.share.isEnabled = true
                binding.more.isEnabled = true
                binding.header.visibility = View.VISIBLE
                // Rewrites a relative avatar path in place on the post object before Glide loads
                // it. When the bookmark calls re-post the same object, the path already contains
                // "http" and is left alone.
                if (!viewModel.post.value?.user_avatar!!.contains("http")) {
                    viewModel.post.value?.user_avatar =
                        NetworkModule.serverUrl("https://api.app-server.example" + viewModel.post.value?.user_avatar)
                }

                // Either link kind makes the link button visible. The custom link is also passed
                // to the web fragment.
                if (viewModel.post.value?.source_link != null) {
                    postLink = viewModel.post.value?.source_link
                    binding.link.visibility = View.VISIBLE

                }
                if (viewModel.post.value?.custom_link?.link != null) {
                    postLink = viewModel.post.value?.custom_link?.link
                    val webFragment =
                        supportFragmentManager.findFragmentById(R.id.web_result_fragment) as WebSearchFragment
                    webFragment.setCustomLink(viewModel.post.value?.custom_link!!)
                    binding.link.visibility = View.VISIBLE

                }

                // A custom location is handed to the map fragment on top of the name-based update.
                if (viewModel.post.value?.custom_location != null) {

                    val mapFragment =
                        supportFragmentManager.findFragmentById(R.id.map_result_fragment) as MapSearchFragment
                    mapFragment.setCustomLocation(viewModel.post.value?.custom_location!!)

                }

                // Only question posts show the badge and the comments button; commentsArea is
                // hidden for them. The button label shows the answer count only when
                // comments_count is above 0, otherwise it keeps its layout text.
                if (viewModel.post.value?.is_question == true) {
                    binding.question.visibility = View.VISIBLE
                    if (viewModel.post.value?.question_status=="solved"){
                        binding.question.setImageDrawable(
                            getDrawable(
                                R.drawable.ic_question_solved
                            ))
                    }else{
                        binding.question.setImageDrawable(
                            getDrawable(
                                R.drawable.ic_question
                            ))
                    }
                    binding.commentsButton.visibility = View.VISIBLE
                    binding.commentsArea.visibility = View.GONE
                    if (viewModel.post.value?.comments_count != null) {
                        if (viewModel.post.value?.comments_count!! > 0) {
                            binding.commentsButton.text = getString(
                                R.string.text_num_answers,
                                viewModel.post.value?.comments_count.toString()
                            )
                        }
                    }


                }

                // created_at is formatted as day, abbreviated month and year in the current
                // locale, behind a bullet.
                binding.postDate.text = " \u2022 " + DateTime(viewModel.post.value?.created_at)
                    .toString("dd MMM yyyy", resources.configuration.locale)

                binding.postInfo.text = resources.getString(
                    R.string.text_post_info,
                    viewModel.post.value?.views_count.toString(),
                    viewModel.post.value?.bookmarks_count.toString()
                )

                binding.commentsArea.text = resources.getString(
                    R.string.text_view_all_comments,
                    viewModel.post.value?.comments_count.toString()
                )


                // The avatar is decoded at 100×100 and rounded with a corner radius of 50, half
                // its side, so it shows as a circle. The application context ties this load to the
                // app lifecycle.
                Glide.with(applicationContext)
                    .asBitmap()
                    .load(viewModel.post.value?.user_avatar)
                    .into(object : SimpleTarget<Bitmap>(100, 100) {
                        override fun onResourceReady(
                            resource: Bitmap,
                            transition: Transition<in Bitmap>?
                        ) {
                            val drawable =
                                RoundedBitmapDrawableFactory.create(resources, resource)
                            drawable.cornerRadius = 50f
                            drawable.setAntiAlias(true)

                            findViewById<ImageView>(R.id.avatar)
                                .setImageDrawable(drawable)
                        }
                    })

                // Loaded with the activity's lifecycle. Any postponed enter transition is started
                // only after the image has been set.
                Glide.with(this)
                    .asDrawable()
                    .load(viewModel.post.value?.image_url)
                    .into(object : SimpleTarget<Drawable>() {
                        override fun onResourceReady(
                            resource: Drawable,
                            transition: Transition<in Drawable>?
                        ) {
                            findViewById<RoundRectCornerImageView>(R.id.image)
                                .setImageDrawable(resource)
                            supportStartPostponedEnterTransition()

                        }
                    })
            }
        })
        // Missing permissions are ignored. A resolvable settings error opens the system resolution
        // flow with request code 111, and this class does not override onActivityResult to handle
        // it.
        locationLiveData = LocationLiveData.create(
            baseContext, 500, 100,
            LocationRequest.PRIORITY_BALANCED_POWER_ACCURACY, 10f,
            10 * 1000, 1000, 10, object : LocationLiveData.OnErrorCallback {
                override fun onPermissionsMissing() {
                }

                override fun onLocationSettingsException(e: ApiException) {
                    if (e is ResolvableApiException) {
                        try {
                            e.startResolutionForResult(
                                this@PostActivity,
                                111
                            )
                        } catch (sendEx: IntentSender.SendIntentException) {
                            // Ignore the error.
                        }
                    }
                }
            })
        // Hides the result buttons once from the saved preferences, independent of the post load.
        checkSharedPreferences()

    }

    /**
     * Handlers are set again on every start. Each one reads viewModel.post.value at click time
     * instead of keeping an earlier value.
     */
    override fun onStart() {
        super.onStart()
        binding.image.setOnClickListener {
            val intent = Intent(this, PhotoViewerActivity::class.java)
            startActivity(intent.putExtra("pictureSrc", viewModel.post.value?.image_url))

        }

        findViewById<ImageView>(R.id.avatar).setOnClickListener {
            val intent = Intent(this, ProfilePageActivity::class.java)
            startActivity(intent.putExtra("user_id", viewModel.post.value?.user_id))
        }

        findViewById<TextView>(R.id.username).setOnClickListener {
            val intent = Intent(this, ProfilePageActivity::class.java)
            startActivity(intent.putExtra("user_id", viewModel.post.value?.user_id))
        }

        findViewById<ImageView>(R.id.share).setOnClickListener {
            shareImageRecognitionResult()
        }

        findViewById<ImageView>(R.id.back).setOnClickListener {
            onBackPressed()
        }
        binding.link.setOnClickListener {
            val intent = Intent(this, WebViewActivity::class.java)
            intent.putExtra(
                "web_view_url_intent",
                postLink
            )
            startActivity(intent)
        }

        findViewById<ImageView>(R.id.bookmark).setOnClickListener {
            // A userId of 0 opens benefits page 5 instead of bookmarking.
            if (SharedPreferencesHelper.userId != 0L) {
                viewModel.onBookmarkClick {
                    // true means the post was just bookmarked: the banner is shown and its hide is
                    // scheduled in 4000 ms. false hides the banner at once and cancels the pending
                    // hide.
                    if (it) {
                        animateShowFromTop(findViewById<TextView>(R.id.moveToCollection))
                        handler.postDelayed(hideMoveToCollectionRunnable, 4000)
                    } else {
                        animateHideToTop(findViewById<TextView>(R.id.moveToCollection))
                        handler.removeCallbacks(hideMoveToCollectionRunnable)
                    }
                }
            } else {
                openBenefitsActivity(5)
            }
        }
        // Cancels the pending auto-hide and opens the collection dialog with this post's ID as a
        // one-element list.
        findViewById<TextView>(R.id.moveToCollection).setOnClickListener {
            animateHideToTop(findViewById<TextView>(R.id.moveToCollection))
            handler.removeCallbacks(hideMoveToCollectionRunnable)
            MoveToCollectionDialogFragment.newInstance(
                postPicture = viewModel.post.value?.image_url,
                bookmarksId = arrayListOf("${viewModel.post.value?.id}")
            )
                .show(supportFragmentManager, "move_to_dialog")
        }

        findViewById<ImageView>(R.id.more).setOnClickListener {
            showMenu(it)
        }

        findViewById<TextView>(R.id.comments_area).setOnClickListener {
            startCommentsActivity(viewModel.post.value!!)
        }
        findViewById<Button>(R.id.comments_button).setOnClickListener {
            startCommentsActivity(viewModel.post.value!!)
        }


    }

    //Handles the arrow button in the action bar.
    override fun onSupportNavigateUp(): Boolean {
        onBackPressed()
        return super.onSupportNavigateUp()
    }

    override fun onBackPressed() {
        super.onBackPressed()
        finish()
    }

    /**
     * Each result button is hidden when its filter check fails. With no JWT token every check
     * passes, so all buttons stay visible.
     */
    private fun checkSharedPreferences() {

        val relatedImagesFilterStatus =
            checkSharedPreference(SharedPreferencesHelper.relatedImagesFilterStatus)
        if (!relatedImagesFilterStatus) {
            binding.img.visibility = View.GONE
        }
        val localResultsFilterStatus =
            checkSharedPreference(SharedPreferencesHelper.localResultsFilterStatus)
        if (!localResultsFilterStatus) {
            binding.map.visibility = View.GONE
        }

        val videosFilterStatus = checkSharedPreference(SharedPreferencesHelper.videosFilterStatus)
        if (!videosFilterStatus) {
            binding.video.visibility = View.GONE
        }

        val webSearchFilterStatus =
            checkSharedPreference(SharedPreferencesHelper.webSearchFilterStatus)
        if (!webSearchFilterStatus) {
            binding.web.visibility = View.GONE
        }

        val relatedPostsFilterStatus =
            checkSharedPreference(SharedPreferencesHelper.relatedPostsFilterStatus)
        if (!relatedPostsFilterStatus) {
            binding.similarPosts.visibility = View.GONE
        }

    }

    /**
     * Returns true whenever jwtToken is empty, otherwise returns value. Examples: an empty token
     * with value false gives true; a stored token with value false gives false.
     */
    private fun checkSharedPreference(value: Boolean): Boolean {
        val isLogged = SharedPreferencesHelper.jwtToken.isEmpty()
        return isLogged or (!isLogged and value)

    }


    /**
     * The delete confirmation cannot be dismissed by the back key or an outside touch; only Cancel
     * or Delete closes it.
     */
    private fun showMenu(v: View) {
        val popup = PopupMenu(this, v)
        popup.setOnMenuItemClickListener(OnMenuItemClickListener { item ->
            when (item.itemId) {

                R.id.delete -> {
                    AlertDialog.Builder(this)
                        .setTitle(getString(R.string.text_delete_post))
                        .setMessage(getString(R.string.text_are_you_sure_want_to_delete_this_post))
                        .setCancelable(false)
                        .setNegativeButton(getString(R.string.text_cancel)) { dialog, _ -> dialog.cancel() }
                        .setPositiveButton(
                            getString(R.string.text_delete)
                        ) { _, _ -> viewModel.deleteUserPost(viewModel.post.value?.id!!, deleteCallback) }
                        .create()
                        .show()
                    return@OnMenuItemClickListener true
                }

                // A userId of 0 opens benefits page 6 instead of the reminder screen.
                R.id.reminder -> {
                    if (SharedPreferencesHelper.userId != 0L)
                        CreateReminderActivity.openCreateRemindActivityByPost(
                            viewModel.post.value?.id!!,
                            viewModel.post.value?.image_url,
                            this
                        )
                    else openBenefitsActivity(6)
                }


            }
            // Every item click is reported as handled, including ids not matched above.
            true
        })
        val inflater = popup.menuInflater
        // Only the post's owner, whose userId equals the post's user_id, gets the menu with the
        // delete entry.
        if (SharedPreferencesHelper.userId == viewModel.post.value?.user_id) {
            inflater.inflate(R.menu.post_menu_with_delete, popup.menu)
        } else {
            inflater.inflate(R.menu.post_menu, popup.menu)
        }
        popup.show()
    }

    /**
     * Shares the title text currently on screen together with the post ID, and the ID must be
     * non-null.
     */
    private fun shareImageRecognitionResult() {
        val shareIntent = ShareUtil.getSharingPostIntent(
            binding.title.text.toString(), viewModel.post.value?.id!!)
        startActivity(shareIntent)
    }

    private fun openBenefitsActivity(page: Int) {
        val intent = Intent(this, BenefitsActivity::class.java)
        intent.putExtra("page_benefits", page)
        startActivity(intent)
    }

    /**
     * The whole post travels as an intent extra, so CamFindPost must be Parcelable or Serializable
     * for putExtra to accept it.
     */
    private fun startCommentsActivity(camFindPost: CamFindPost) {
        val intent = Intent(baseContext, CommentPostActivity::class.java)
        intent.putExtra("post", camFindPost)
        startActivity(intent)
    }

    /**
     * Each provider getter looks up its button in the activity layout again on every call.
     */
    override val buyButton: ImageView get() {
        return findViewById<ImageView>(R.id.buy)
    }

    override fun getMapButton(): ImageView {
        return findViewById<ImageView>(R.id.map)
    }

    override fun getWebSearchButton(): ImageView {
        return findViewById<ImageView>(R.id.web)
    }

    override fun getSimilarPostsButton(): ImageView {
        return findViewById<ImageView>(R.id.similar_posts)
    }

    override val relatedImageButton: ImageView get() {
        return findViewById<ImageView>(R.id.img)
    }

    override val videoSearchButton: ImageView get() {
        return findViewById<ImageView>(R.id.video)
    }
}
