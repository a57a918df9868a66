/*
 * Displays one recognition result, passed in as a Parcelable argument, together with its image and
 * a set of child search fragments that all receive the recognized name. It records search history,
 * optionally speaks the name, and offers bookmarking, reminders, sharing and posting. A refine
 * flow sends a corrected name to the server and, on success, pushes it to every child. A location
 * LiveData and the toolbar buttons reach the children through the implemented interfaces. While
 * started, it runs NetworkSchedulerService and shows a blocking dialog that finishes the activity
 * when connectivity is reported lost. The host must be an AppCompatActivity implementing
 * RecognitionImageProvider.
 */
package com.evmeria.camfind.ui.main.recognition

import android.app.Application
import android.app.job.JobInfo
import android.app.job.JobScheduler
import android.content.ComponentName
import android.content.Context
import android.content.Intent
import android.content.IntentSender
import android.graphics.Bitmap
import android.location.Location
import android.os.Bundle
import android.os.Handler
import android.view.LayoutInflater
import android.view.MenuInflater
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.InputMethodManager
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.PopupMenu
import androidx.core.app.ActivityOptionsCompat
import androidx.core.content.FileProvider
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.Fragment
import androidx.lifecycle.LiveData
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProviders
import com.airbnb.lottie.LottieAnimationView
import com.bumptech.glide.Glide
import com.google.android.gms.common.api.ApiException
import com.google.android.gms.common.api.ResolvableApiException
import com.google.android.gms.location.LocationRequest
import com.evmeria.camfind.R
import com.evmeria.camfind.databinding.FragmentRecognitionImageResultBinding
import com.evmeria.camfind.injection.ViewModelFactory
import com.evmeria.camfind.model.ImageRecognitionResponse
import com.evmeria.camfind.model.Scoop
import com.evmeria.camfind.model.SearchHistory
import com.evmeria.camfind.module.NetworkModule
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
import com.evmeria.camfind.ui.sharepost.SharePostActivity
import com.evmeria.camfind.utils.ApiCallBack
import com.evmeria.camfind.utils.LocationLiveData
import com.evmeria.camfind.utils.ShareUtil
import com.evmeria.camfind.utils.SharedPreferencesHelper
import com.evmeria.camfind.utils.SnackBarHelper
import com.evmeria.camfind.utils.TTSHelper
import com.evmeria.camfind.utils.animateHideToTop
import com.evmeria.camfind.utils.animateShowFromTop
import com.evmeria.camfind.utils.network.NetworkSchedulerService
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import io.reactivex.schedulers.Schedulers
import java.util.Date

const val IMAGE_URL_INTENT_KEY = "image_url"

/**
 * Shows the result of an image recognition together with the related search results.
 */
class RecognitionImageResultFragment : Fragment(), IRecognitionResponse,
        LocationInterface,
        ListSearchShopResultFragment.BuyButtonProvider,
        MapSearchFragment.MapButtonProvider,
        WebSearchFragment.WebSearchButtonProvider,
        RelatedPostsFragment.SimilarPostsButtonProvider,
        ListSearchRelatedImageFragment.RelatedImageButtonProvider,
        MovieSearchFragment.VideoSearchButtonProvider {

    companion object {
        /**
         * onCreate reads "recognition_intent" back with !!, so a fragment created without this
         * argument crashes in onCreate.
         */
        fun newInstance(response: ImageRecognitionResponse): RecognitionImageResultFragment {
            val fragment = RecognitionImageResultFragment()
            val args = Bundle()
            args.putParcelable("recognition_intent", response)
            fragment.arguments = args
            return fragment
        }
    }

    /**
     * Holds the pending refine request. It is lateinit and set only by refineResult, so
     * onDestroyView checks isInitialized before disposing it.
     */
    private lateinit var subscription: Disposable

    /**
     * Set from the arguments in onCreate. Its name is overwritten after a successful refine, so
     * later getRecognitionName calls return the corrected name.
     */
    private lateinit var recognitionResult: ImageRecognitionResponse

    private lateinit var binding: FragmentRecognitionImageResultBinding

    lateinit var viewModel: RecognitionImageResultViewModel

    /**
     * Created with no Looper argument, so it posts to the looper of the thread that constructs the
     * fragment. It only times the hiding of the move-to-collection button.
     */
    private val handler = Handler()

    /**
     * Assigned in onCreate and exposed as recognitionLocation; reading it earlier throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var locationLiveData: LiveData<Location>

    override fun getRecognitionName() =
        recognitionResult.name

    override fun getRecognitionImageUrl() =
        recognitionResult.url

    override val recognitionLocation
        get() = locationLiveData


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Scoped to this fragment, so each result screen gets its own view model instance.
        viewModel = ViewModelProviders.of(
                this, ViewModelFactory(requireContext().applicationContext as Application))
                .get(RecognitionImageResultViewModel::class.java)
        recognitionResult = arguments?.getParcelable("recognition_intent")!!
        // The name is spoken on every onCreate, including when the fragment is recreated, but only
        // if speech is enabled in preferences.
        if (SharedPreferencesHelper.speechStatus)
            TTSHelper.getInstance()
                    .setLanguage(SharedPreferencesHelper.language)
                    .setSpeechRate(SharedPreferencesHelper.speechSpeed)
                    .say(recognitionResult.name)
        // Location errors are handled inline. A resolvable settings failure opens the system
        // resolution dialog on the activity with request code 111; other ApiExceptions and missing
        // permissions lead to no action.
        locationLiveData = LocationLiveData.create(
                requireContext(),
                500L,
                100L,
                LocationRequest.PRIORITY_BALANCED_POWER_ACCURACY,
                10f,
                10000L,
                1000L,
                10,
                object : LocationLiveData.OnErrorCallback {
                    override fun onLocationSettingsException(e: ApiException) {
                        if (e is ResolvableApiException) {
                            try {
                                e.startResolutionForResult(
                                        requireActivity(), 111)
                            } catch (sendEx: IntentSender.SendIntentException) {
                                // Ignore the error.
                            }
                        }
                    }

                    override fun onPermissionsMissing() {

                    }
                })
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        // History is written only for a non-empty token, stamped with the current time in epoch
        // milliseconds. The insert call is made every time this method runs, for example after
        // recreation.
        if (recognitionResult.token != "") viewModel.insertSearchResultToDatabase(SearchHistory(
                recognitionResult.token, recognitionResult.name,
                recognitionResult.url, (Date()).time))
        // This registers observers that call requireView, so it runs here, after onViewCreated has
        // created the view.
        createNetworkScheduler()
    }

    override fun onCreateView(
            inflater: LayoutInflater,
            container: ViewGroup?,
            savedInstanceState: Bundle?
    ): View {
        binding = DataBindingUtil.inflate(
                inflater, R.layout.fragment_recognition_image_result, container, false)

        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        (requireActivity() as AppCompatActivity).setSupportActionBar(binding.toolbar)
        (requireActivity() as AppCompatActivity).supportActionBar?.setDisplayHomeAsUpEnabled(false)
        (requireActivity() as AppCompatActivity).supportActionBar?.setDisplayShowTitleEnabled(false)

        binding.close.setOnClickListener {
            (requireActivity() as AppCompatActivity).onBackPressed()
        }

        binding.share.setOnClickListener {
            shareImageRecognitionResult()
        }

        binding.image.setOnClickListener {
            transition(it)
        }

        // When the post becomes bookmarked, the button is hidden, any pending hide is cancelled,
        // and the button is shown again with a fresh 4000 ms timer. Repeated bookmarks therefore
        // restart the window instead of hiding the button early.
        viewModel.isPostBookmarked.observe(this, Observer {
            if (it) {
                binding.bookmark.setImageResource(R.drawable.ic_bookmark_selected)
                val moveToCollectionButton = requireView().findViewById<TextView>(R.id.move_to_collection)
                moveToCollectionButton.animateHideToTop()
                handler.removeCallbacks(hideMoveToCollectionRunnable)
                moveToCollectionButton.animateShowFromTop()
                handler.postDelayed(hideMoveToCollectionRunnable, 4000)
            } else binding.bookmark.setImageResource(R.drawable.ic_bookmark_unselected)
        })

        binding.postButton.setOnClickListener {
            // An empty JWT token counts as signed out and opens the benefits screen with page 4
            // instead of sharing.
            if (SharedPreferencesHelper.jwtToken.isEmpty())
                openBenefitsActivity(4)
            else openSharePostActivity()
        }

        binding.bookmark.setOnClickListener {
            // A userId of 0 counts as signed out. A click while isLoading is true is dropped; null
            // or false lets it through. The image URL is forced with !!, so a null URL throws.
            if (SharedPreferencesHelper.userId != 0L) {
                if (viewModel.isLoading.value != true) viewModel.onBookmarkClick(
                        getRecognitionName(), getRecognitionImageUrl()!!, recognitionResult.token,
                        viewModel.createPostFromBookmarkCallback)
            } else openBenefitsActivity(5)
        }

        binding.reminder.setOnClickListener {
            if (SharedPreferencesHelper.userId != 0L)
                // The scoop is stored with folder id -3 and the current name and image. The
                // callback receives a Long and opens the reminder editor with it.
                viewModel.insertHiddenScoopToDatabase(
                        Scoop(userId = SharedPreferencesHelper.userId,
                                scoopName = getRecognitionName(), scoopFolderId = -3L,
                                imagePath = getRecognitionImageUrl()!!,
                                imageName = getRecognitionName()), callback)
            else openBenefitsActivity(6)
        }

        // Opens the collection picker for the bookmarked post. bookmarkResponse must hold a post
        // by then, because its id is taken with !!. The button is hidden and its timer cancelled
        // first, and the chosen result is ignored.
        requireView().findViewById<TextView>(R.id.move_to_collection).setOnClickListener {
            requireView().findViewById<TextView>(R.id.move_to_collection).animateHideToTop()
            handler.removeCallbacks(hideMoveToCollectionRunnable)
            val moveToCollectionsDialogFragment = MoveToCollectionDialogFragment.newInstance(
                    getRecognitionImageUrl(), arrayListOf(viewModel.bookmarkResponse.value?.post!!.id.toString()))
            moveToCollectionsDialogFragment.show(requireActivity().supportFragmentManager,
                    "move_to_dialog")
            moveToCollectionsDialogFragment.onChooseResult = { }
        }

        binding.editResultButton.setOnClickListener { showMenu(it) }
        binding.cancelRefineButton.setOnClickListener { hideRefineSection() }
        binding.applyRefineButton.setOnClickListener { refineResult(binding.editResult.text.toString()) }
        // Focus changes on the edit field drive the soft keyboard, so the requestFocus call in
        // showRefineSection also opens it.
        binding.editResult.setOnFocusChangeListener { _, hasFocus -> setImeVisibility(hasFocus) }

        binding.data = recognitionResult
        checkSharedPreferences()
        // A bitmap from the host is shown if present; otherwise a bundled drawable takes its
        // place.
        if (recognitionImageProvider().getRecognitionBitmap() != null) onBitmapLoaded(
                recognitionImageProvider().getRecognitionBitmap()!!) else loadDrawable()

        // Children are first filled with the name from the arguments; refineResult calls this
        // again with the corrected name.
        updateFragments(getRecognitionName())
    }

    private fun onBitmapLoaded(bitmap: Bitmap) {
        val params = binding.image.layoutParams
        // The image takes 70 percent of the window height; for example, a 2000 px decor view gives
        // 1400 px. requestLayout applies the changed params.
        params.height = (requireActivity().window.decorView.height * 0.7f).toInt()
        binding.image.requestLayout()
        Glide.with(this).load(bitmap).into(binding.image)
        binding.root.visibility = View.VISIBLE
    }

    private fun loadDrawable() {
        val params = binding.image.layoutParams
        params.height = (requireActivity().window.decorView.height * 0.7f).toInt()
        binding.image.requestLayout()
        binding.image.setImageResource(R.drawable.ic_isbn_search)
        binding.root.visibility = View.VISIBLE
    }

    override fun onStart() {
        super.onStart()
        // The service runs only between onStart and onStop, while the fragment is visible.
        context?.startService(Intent(context, NetworkSchedulerService::class.java))
    }

    override fun onPause() {
        super.onPause()
        // Hides the keyboard when the fragment leaves the foreground, even if the edit field still
        // has focus.
        setImeVisibility(false)
    }

    override fun onStop() {
        super.onStop()
        context?.stopService(Intent(context, NetworkSchedulerService::class.java))
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // A pending refinement request is disposed so its callbacks do not reach a destroyed view.
        if (::subscription.isInitialized) subscription.dispose()
    }

    /**
     * Each child is looked up by id in childFragmentManager and cast without a null check, so
     * every listed container must exist in the layout or this throws. The ads child gets the image
     * URL as well as the name.
     */
    private fun updateFragments(newResult: String) {
        val adsFragment = childFragmentManager.findFragmentById(R.id.ads_fragment) as AdsFragment
        adsFragment.setPostData(newResult, getRecognitionImageUrl())
        val fragmentShopResult = childFragmentManager.findFragmentById(R.id.shop_result_fragment) as ListSearchShopResultFragment
        fragmentShopResult.updateFragment(newResult)
        val fragmentImgResult = childFragmentManager.findFragmentById(R.id.related_image_result_fragment) as ListSearchRelatedImageFragment
        fragmentImgResult.updateFragment(newResult)
        val fragmentLocationResult = childFragmentManager.findFragmentById(R.id.map_result_fragment) as MapSearchFragment
        fragmentLocationResult.updateFragment(newResult)
        val fragmentMovieResult = childFragmentManager.findFragmentById(R.id.movie_result_fragment) as MovieSearchFragment
        fragmentMovieResult.updateFragment(newResult)
        val fragmentRelatedPosts = childFragmentManager.findFragmentById(R.id.related_post_list) as RelatedPostsFragment
        fragmentRelatedPosts.updateFragment(newResult)
        val fragmentWebResult = childFragmentManager.findFragmentById(R.id.web_result_fragment) as WebSearchFragment
        fragmentWebResult.updateFragment(newResult)
    }

    /**
     * Runs on the handler and switches to the UI thread through the activity; when activity is
     * null, nothing happens.
     */
    private val hideMoveToCollectionRunnable = Runnable {
        activity?.runOnUiThread {
            requireView().findViewById<TextView>(R.id.move_to_collection).animateHideToTop()
        }
    }

    /**
     * The page number is only forwarded as the "page_benefits" extra.
     */
    private fun openBenefitsActivity(page: Int) {
        val intent = Intent(requireContext(), BenefitsActivity::class.java)
        intent.putExtra("page_benefits", page)
        startActivity(intent)
    }

    /**
     * Passes the recognition along with the host's file and URI; either of the last two may be
     * null.
     */
    private fun openSharePostActivity() {
        val intent = Intent(requireContext(), SharePostActivity::class.java)
        intent.putExtra("recognition_intent", recognitionResult)
        intent.putExtra("picture", recognitionImageProvider().getRecognitionFile())
        intent.putExtra("image_url", recognitionImageProvider().getRecognitionUri())
        startActivity(intent)
    }


    private fun showMenu(v: View) {
        val popup = PopupMenu(requireContext(), v)
        // Every item is consumed, but only refine_results has an action.
        popup.setOnMenuItemClickListener {
            when (it.itemId) {
                R.id.refine_results -> {
                    showRefineSection()
                    true
                }
                else -> true
            }
        }
        val inflater: MenuInflater = popup.menuInflater
        inflater.inflate(R.menu.refine_results_menu, popup.menu)
        popup.show()
    }

    /**
     * The info block is swapped for the edit field, the cursor is placed at the end of its text,
     * and the scroll view returns to the top.
     */
    private fun showRefineSection() {
        binding.recognitionInformation.visibility = View.GONE
        binding.refineResultSection.visibility = View.VISIBLE
        binding.editResult.requestFocus()
        binding.editResult.setSelection(binding.editResult.text.length)
        binding.scrollView.smoothScrollTo(0, 0)
    }

    private fun hideRefineSection() {
        binding.recognitionInformation.visibility = View.VISIBLE
        binding.refineResultSection.visibility = View.GONE
        binding.scrollView.smoothScrollTo(0, 0)
    }

    /**
     * Updates the title at once and reverts it on failure. For example, with title cup and input
     * mug, the title shows mug immediately. An HTTP 200 stores mug as the name and refreshes every
     * child; any other code, or an error, restores cup and shows a snackbar. The request runs on
     * the io scheduler and its callbacks on the main thread.
     */
    private fun refineResult(newResult: String) {
        val oldText = binding.title.text.toString()
        binding.title.setText(newResult)
        hideRefineSection()
        subscription = NetworkModule.provideCloudSightApi()
                .putWrongResult(recognitionResult.token, newResult)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .doOnSubscribe { }
                .doOnTerminate { }
                .subscribe(
                        {
                            // code() is the HTTP status of the response; only 200 counts as
                            // success.
                            when (it.code()) {
                                200 -> {
                                    recognitionResult.name = newResult
                                    SnackBarHelper.showSuccess(binding.root,
                                            getString(R.string.text_refine_success))
                                    updateFragments(newResult)
                                }
                                else -> {
                                    SnackBarHelper.show(binding.root,
                                            getString(R.string.text_error_refine_result))
                                    binding.title.setText(oldText)
                                }
                            }
                            // The subscription disposes itself once it has handled the response.
                            subscription.dispose()
                        },
                        {
                            SnackBarHelper.show(binding.root, it.localizedMessage)
                            subscription.dispose()
                            binding.title.setText(oldText)
                        }
                )
    }

    private fun checkSharedPreferences() {
        // A filtered search button is hidden only when checkSharedPreference returns false, which
        // happens only for signed-in users whose filter is off.
        if (!checkSharedPreference(SharedPreferencesHelper.relatedImagesFilterStatus))
            binding.img.visibility = View.GONE
        if (!checkSharedPreference(SharedPreferencesHelper.localResultsFilterStatus))
            binding.map.visibility = View.GONE
        if (!checkSharedPreference(SharedPreferencesHelper.videosFilterStatus))
            binding.video.visibility = View.GONE
        if (!checkSharedPreference(SharedPreferencesHelper.webSearchFilterStatus))
            binding.web.visibility = View.GONE
        if (!checkSharedPreference(SharedPreferencesHelper.relatedPostsFilterStatus))
            binding.similarPosts.visibility = View.GONE
    }

    /**
     * Signed-out users always get true; signed-in users get the stored filter value. For example,
     * an empty token with false gives true, and a non-empty token with false gives false.
     */
    private fun checkSharedPreference(value: Boolean): Boolean =
            SharedPreferencesHelper.jwtToken.isEmpty() or
                    (!SharedPreferencesHelper.jwtToken.isEmpty() && value)

    private fun shareImageRecognitionResult() {
        // With a file, the image is shared through FileProvider using the package name as
        // authority; without one, a generic invite intent is shared instead.
        if (recognitionImageProvider().getRecognitionFile() != null) {
            val uri = FileProvider.getUriForFile(requireContext(),
                    requireContext().packageName, recognitionImageProvider().getRecognitionFile()!!)
            startActivity(ShareUtil.getSharingIntent(
                    uri, recognitionResult.name))
        } else startActivity(ShareUtil.getSharingInviteFriendIntent())
    }

    /**
     * Builds a non-cancelable no-connection dialog whose dismiss button finishes the activity, and
     * shows it whenever connectivity is not true. It also toggles the loading animation from
     * isLoading and schedules a job for the service.
     */
    private fun createNetworkScheduler() {
        // setup the alert builder
        val builder = AlertDialog.Builder(requireContext())
        builder.setTitle(getString(R.string.text_no_internet_connection_title))
                .setMessage(getString(R.string.text_no_internet_connection))
                .setCancelable(false)
                .setNegativeButton(getString(R.string.text_dismiss)) { dialog, _ ->
                    dialog.cancel()
                    requireActivity().finish()
                }
        // create the alert dialog; it is shown once the network connection is lost
        val dialog = builder.create()
        NetworkSchedulerService.isConnectedToNetwork.observe(this, Observer {
            // Null counts as disconnected too; the isShowing check prevents a second show while
            // the dialog is open.
            if (it != true) if (!dialog.isShowing) dialog.show()
        })

        viewModel.isLoading.observe(this, Observer {
            requireView().findViewById<LottieAnimationView>(R.id.loading_animation)
                    .run { if (it) this.visibility = View.VISIBLE else this.visibility = View.GONE }
        })

        val componentName = ComponentName(requireContext(),
                NetworkSchedulerService::class.java)
        // The job has id 0 and runs 1000 to 2000 ms after scheduling, on any network. JobScheduler
        // replaces a pending job with the same id, so repeated calls keep a single job.
        val builderInfo = JobInfo.Builder(0, componentName)
                .setMinimumLatency(1000)
                .setOverrideDeadline(2000)
                .setRequiredNetworkType(JobInfo.NETWORK_TYPE_ANY)
                .build()
        val jobScheduler = (requireContext()
                .getSystemService(Context.JOB_SCHEDULER_SERVICE)
                as JobScheduler)
        jobScheduler.schedule(builderInfo)
    }

    private fun setImeVisibility(hasFocus: Boolean) {
        if (hasFocus) {
            // toggleSoftInput flips the keyboard state, so the keyboard appears only if it is
            // currently hidden.
            val imm: InputMethodManager = requireContext().getSystemService(
                    Context.INPUT_METHOD_SERVICE) as InputMethodManager
            imm.toggleSoftInput(InputMethodManager.SHOW_FORCED, 0)
        } else {
            val imm: InputMethodManager = requireContext().getSystemService(
                    Context.INPUT_METHOD_SERVICE) as InputMethodManager
            // The window token of any view in this window identifies it for hiding;
            // editResultButton supplies it here.
            imm.hideSoftInputFromWindow(binding.editResultButton.windowToken, 0)
        }
    }

    private fun transition(view: View) {
        // The file goes under "picture", otherwise the URI goes under "pictureSrc". Both branches
        // launch the viewer with a shared-element transition on the tapped view, named by the
        // transition_detail_photo string.
        if (recognitionImageProvider().getRecognitionFile() != null) {
            val intent = Intent(requireContext(), PhotoViewerActivity::class.java)
            intent.putExtra("picture",
                    recognitionImageProvider().getRecognitionFile())
            val option = ActivityOptionsCompat.makeSceneTransitionAnimation(requireActivity(),
                    view, getString(R.string.transition_detail_photo))
            startActivity(intent, option.toBundle())
        } else {
            val intent = Intent(requireContext(), PhotoViewerActivity::class.java)
            intent.putExtra("pictureSrc", recognitionImageProvider().getRecognitionUri())
            val option = ActivityOptionsCompat.makeSceneTransitionAnimation(requireActivity(),
                    view, getString(R.string.transition_detail_photo))
            startActivity(intent, option.toBundle())
        }
    }

    /**
     * Opens the reminder editor with the Long returned from the scoop insert; failures are
     * ignored.
     */
    private val callback = object : ApiCallBack<Long>() {
        override fun onResponse(response: Long) {
            CreateReminderActivity.openCreateRemindActivityByImage(response, getRecognitionImageUrl(), requireContext())
        }

        override fun onFailure(t: Throwable) {

        }
    }

    /**
     * Hard cast: a host without RecognitionImageProvider throws ClassCastException, unlike the
     * safe casts in RecognitionImageFragment.
     */
    private fun recognitionImageProvider(): RecognitionImageProvider {
        return activity as RecognitionImageProvider
    }

    /**
     * These accessors hand the binding's buttons to the child fragments through their provider
     * interfaces, so they work only after onCreateView has set binding.
     */
    override val buyButton
        get() = binding.buy

    override fun getMapButton() =
        binding.map

    override fun getWebSearchButton() =
        binding.web

    override fun getSimilarPostsButton() =
        binding.similarPosts

    override val relatedImageButton
        get() = binding.img

    override val videoSearchButton
        get() = binding.video
}
