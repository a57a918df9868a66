/*
 * Shows one recognition result, with the image and name taken from the launching Intent and a set
 * of search-result fragments declared in the layout, each fed that name through updateFragments.
 * onCreate opens the Room database, wires the header buttons, builds a location LiveData that
 * fragments read through recognitionLocation, hides sections according to preferences, and only
 * then pushes the name to the fragments. Choosing any popup-menu item inserts a Scoop on an IO
 * thread, and the shared callback then opens CreateReminderActivity with the new row id. The
 * button-provider overrides hand fragments their toolbar ImageViews by id, and onDestroy closes
 * the database opened in onCreate.
 */
package com.evmeria.camfind.ui.postactivity

import android.content.Intent
import android.content.IntentSender
import android.location.Location
import android.os.Bundle
import android.view.View
import android.widget.ImageView

import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.PopupMenu
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.LiveData
import androidx.room.Room

import com.bumptech.glide.Glide
import com.google.android.gms.common.api.ApiException
import com.google.android.gms.common.api.ResolvableApiException
import com.google.android.gms.location.LocationRequest
import com.google.android.material.snackbar.Snackbar
import com.evmeria.camfind.R
import com.evmeria.camfind.databinding.ActivityRemindersPostBinding
import com.evmeria.camfind.model.Scoop
import com.evmeria.camfind.model.database.AppDatabase
import com.evmeria.camfind.model.database.CamFindScoopsDao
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
import com.evmeria.camfind.ui.webview.WebViewActivity
import com.evmeria.camfind.utils.ApiCallBack
import com.evmeria.camfind.utils.LocationLiveData
import com.evmeria.camfind.utils.ShareUtil
import com.evmeria.camfind.utils.SharedPreferencesHelper

import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers

/**
 * Intent extra key for the recognition name; the image URL is read under the literal key
 * "image_url" instead.
 */
const val RECOGNITION_NAME_INTENT_KEY = "RECOGNITION_NAME_INTENT_KEY"

class RemindersPostActivity : AppCompatActivity(), IRecognitionResponse, LocationInterface,
    ListSearchShopResultFragment.BuyButtonProvider, MapSearchFragment.MapButtonProvider,
    WebSearchFragment.WebSearchButtonProvider, RelatedPostsFragment.SimilarPostsButtonProvider,
    ListSearchRelatedImageFragment.RelatedImageButtonProvider,
    MovieSearchFragment.VideoSearchButtonProvider {

    /**
     * Assigned only by initDatabase; touching it earlier throws
     * UninitializedPropertyAccessException.
     */
    lateinit var camFindScoopsDao: CamFindScoopsDao
    private lateinit var binding: ActivityRemindersPostBinding
    private lateinit var locationLiveData: LiveData<Location>
    private var postLink: String? = null
    var postId: Long? = null

    /**
     * Backed by a lateinit field, so reading it before onCreate builds locationLiveData throws.
     */
    override val recognitionLocation: LiveData<Location> get() {
        return locationLiveData
    }

    override fun getRecognitionName(): String {
        // Throws if the Intent has no extras, and the cast throws if the extra is missing or is
        // not a String.
        return intent.extras!!.get(RECOGNITION_NAME_INTENT_KEY) as String
    }

    override fun getRecognitionImageUrl(): String {
        return intent.extras!!.get("image_url") as String
    }

    /**
     * Builds this activity's Room handle on the "scoops" file; onDestroy closes it. It must run
     * before insertHiddenScoopToDatabase uses the DAO.
     */
    private fun initDatabase() {
        camFindScoopsDao = Room
            .databaseBuilder(
                application.applicationContext,
                AppDatabase::class.java,
                "scoops"
            )
            .build().also { database = it }.camFindScoopsDao()
    }

    /**
     * Stays null until initDatabase runs, so onDestroy's ?. call skips close() if onCreate never
     * got that far.
     */
    private var database: AppDatabase? = null

    override fun onDestroy() {
        database?.close()
        super.onDestroy()
    }

    private val callback = object : ApiCallBack<Long>() {
        // Receives the row id returned by the DAO insert and passes it, with the same image URL,
        // to CreateReminderActivity.
        override fun onResponse(response: Long) {
            CreateReminderActivity.openCreateRemindActivityByImage(
                response,
                getRecognitionImageUrl(),
                this@RemindersPostActivity
            )

        }

        override fun onFailure(t: Throwable) {
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The database is opened first so the DAO exists before any menu click can reach
        // insertHiddenScoopToDatabase.
        initDatabase()
        binding = DataBindingUtil.setContentView(this, R.layout.activity_reminders_post)
        // Glide is bound to this activity and fills the header image asynchronously from the URL
        // extra.
        val builder = Glide.with(this).load(getRecognitionImageUrl())
        builder.into(binding!!.image)
        binding!!.title.setText(getRecognitionName())
        // Tapping the image opens the full-screen viewer with the same URL under "pictureSrc".
        binding!!.image.setOnClickListener {
            startActivity(
                Intent(this, PhotoViewerActivity::class.java)
                    .putExtra("pictureSrc", getRecognitionImageUrl())
            )

        }
        findViewById<ImageView>(R.id.share).setOnClickListener {
            shareImageRecognitionResult()
        }
        findViewById<ImageView>(R.id.back).setOnClickListener { onBackPressed() }
        // postLink is passed as is; it is not set anywhere in this class, so it stays null unless
        // other code assigns it.
        binding!!.link.setOnClickListener {
            val intent = Intent(this, WebViewActivity::class.java)
            intent.putExtra("web_view_url_intent", postLink)
            startActivity(intent)
        }
        findViewById<ImageView>(R.id.bookmark).setOnClickListener {
            // Users with a nonzero userId get a snackbar; users with userId 0 are sent to benefits
            // page 5.
            if (SharedPreferencesHelper.userId != 0L) {
                Snackbar.make(it, "Not Implemented", Snackbar.LENGTH_SHORT).show()
            } else {
                openBenefitsActivity(5)
            }
        }
        findViewById<ImageView>(R.id.more).setOnClickListener { showMenu(it) }
        // Only a ResolvableApiException leads to the system settings dialog, with request code
        // 111; other settings errors and missing permissions produce no response.
        val onErrorCallback = object : LocationLiveData.OnErrorCallback {
            override fun onLocationSettingsException(exception: ApiException) {
                try {
                    if (exception is ResolvableApiException) {
                        // Show the dialog by calling startResolutionForResult().
                        exception.startResolutionForResult(
                            this@RemindersPostActivity,
                            111
                        )
                    }
                } catch (sendEx: IntentSender.SendIntentException) {
                    // Ignore the error.
                }
            }

            override fun onPermissionsMissing() {}
        }
        // Created before updateFragments runs, so fragments that ask this activity for
        // recognitionLocation find it already set.
        locationLiveData = LocationLiveData.create(
            baseContext,
            500L,
            100L,
            LocationRequest.PRIORITY_BALANCED_POWER_ACCURACY,
            10.0f,
            10000L,
            1000L,
            10, onErrorCallback
        )
        // Must follow setContentView because it changes visibility on binding views.
        checkSharedPreferences()
        updateFragments(getRecognitionName())
    }

    override fun onSupportNavigateUp(): Boolean {
        onBackPressed()
        return super.onSupportNavigateUp()
    }

    /**
     * Up navigation goes through here too, via onSupportNavigateUp.
     */
    override fun onBackPressed() {
        super.onBackPressed()
        finish()
    }

    /**
     * Each fragment is looked up by its layout id and cast; if an id is absent or holds another
     * type, the cast throws and onCreate fails. The ads fragment is the only one that also gets
     * the image URL.
     */
    private fun updateFragments(newResult: String) {
        (supportFragmentManager.findFragmentById(R.id.ads_fragment) as AdsFragment)
            .setPostData(newResult, getRecognitionImageUrl())


        (supportFragmentManager.findFragmentById(R.id.shop_result_fragment) as ListSearchShopResultFragment)
            .updateFragment(newResult)

        //update related images fragment
        (supportFragmentManager.findFragmentById(R.id.related_image_result_fragment) as ListSearchRelatedImageFragment)
            .updateFragment(newResult)

        //update map results fragment
        (supportFragmentManager.findFragmentById(R.id.map_result_fragment) as MapSearchFragment)
            .updateFragment(newResult)


        (supportFragmentManager.findFragmentById(R.id.movie_result_fragment) as MovieSearchFragment)
            .updateFragment(newResult)


        //update related posts fragment
        (supportFragmentManager.findFragmentById(R.id.related_post_list) as RelatedPostsFragment)
            .updateFragment(newResult)

        (supportFragmentManager.findFragmentById(R.id.web_result_fragment) as WebSearchFragment)
            .updateFragment(newResult)
    }

    /**
     * Hides the toolbar button of each filtered-out section; the buy button is never hidden here.
     */
    private fun checkSharedPreferences() {
        val statusRelatedImagesPreference =
            checkSharedPreference(SharedPreferencesHelper.relatedImagesFilterStatus)
        if (!statusRelatedImagesPreference) binding.img.visibility = View.GONE
        val localSearchStatus =
            checkSharedPreference(SharedPreferencesHelper.localResultsFilterStatus)
        if (!localSearchStatus) binding.map.visibility = View.GONE
        val statusVideos = checkSharedPreference(SharedPreferencesHelper.videosFilterStatus)
        if (!statusVideos) binding.video.visibility = View.GONE
        val statusWeb = checkSharedPreference(SharedPreferencesHelper.webSearchFilterStatus)
        if (!statusWeb) binding.web.visibility = View.GONE
        val statusSimilarPosts = checkSharedPreference(SharedPreferencesHelper.relatedPostsFilterStatus)
        if (!statusSimilarPosts) binding.similarPosts.visibility = View.GONE
    }

    /**
     * With no stored token, every section shows whatever the flag says; with a token, the flag
     * decides. Example: token "" and value false gives true; a non-empty token with value false
     * gives false. The infix or evaluates both sides.
     */
    private fun checkSharedPreference(value: Boolean): Boolean =
        SharedPreferencesHelper.jwtToken.isEmpty() or (SharedPreferencesHelper.jwtToken.isEmpty() == false && value)

    private fun showMenu(v: View) {
        val popup = PopupMenu(this, v)
        // Every menu item does the same thing, because the listener never checks which item was
        // chosen, and returning true marks the click as handled.
        popup.setOnMenuItemClickListener(PopupMenu.OnMenuItemClickListener { item ->
            if (SharedPreferencesHelper.userId != 0L) {
                // A signed-in user's Scoop is stored with the recognition name and image URL; a
                // signed-out user (userId 0) goes to benefits page 6.
                insertHiddenScoopToDatabase(
                    Scoop(
                        0,
                        SharedPreferencesHelper.userId,
                        getRecognitionName()!!,
                        -3,
                        getRecognitionImageUrl(),
                        getRecognitionName()
                    ), callback
                )
            } else {
                openBenefitsActivity(6)
            }
            true
        })
        val inflater = popup.menuInflater
        inflater.inflate(R.menu.post_menu, popup.menu)
        popup.show()
    }

    /**
     * The share intent is built from the header ImageView's current content plus the recognition
     * name.
     */
    private fun shareImageRecognitionResult() {
        val imageView: ImageView = binding.image
        startActivity(ShareUtil.getSharingIntent(imageView, getRecognitionName()))
    }

    /**
     * The page extra chooses which benefits page opens: 5 from the bookmark button, 6 from the
     * menu.
     */
    private fun openBenefitsActivity(page: Int) {
        val intent = Intent(this@RemindersPostActivity, BenefitsActivity::class.java)
        intent.putExtra("page_benefits", page)
        startActivity(intent)
    }

    /**
     * The insert runs on the IO scheduler, and its result is delivered on the main thread so the
     * callback can start an activity. An insert error goes to back.onFailure.
     */
    fun insertHiddenScoopToDatabase(value: Scoop, back: ApiCallBack<Long>) {
        Observable.fromCallable { camFindScoopsDao.insert(value) }
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(
                { number: Long -> back.onResponse(number) }
            ) { throwable -> back.onFailure(throwable) }
    }

    /**
     * The provider overrides look up their view with findViewById on every call instead of caching
     * it, and all of them rely on the layout that onCreate set.
     */
    override val buyButton: ImageView get() {
        return findViewById(R.id.buy)
    }

    override fun getMapButton(): ImageView {
        return findViewById(R.id.map)
    }

    override fun getWebSearchButton(): ImageView {
        return findViewById(R.id.web)
    }

    override fun getSimilarPostsButton(): ImageView {
        return findViewById(R.id.similar_posts)
    }

    override val relatedImageButton: ImageView get() {
        return findViewById(R.id.img)
    }

    override val videoSearchButton: ImageView get() {
        return findViewById(R.id.video)
    }
}
