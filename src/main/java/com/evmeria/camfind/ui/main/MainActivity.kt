/*
 * Hosts a bottom navigation bar and swaps fragments in content_frame. The capture tab passes
 * through permission checks, then shows either a permission-request screen or the camera screen.
 * The profile and discovery tabs need a non-empty JWT token, and without one they open the
 * benefits screen instead. onCreate wires the listener, picks the starting tab from an intent
 * extra, and fetches the latest discovery post id to toggle a badge on the first tab. Back
 * presses, permission results and activity results all route back into the capture check, and the
 * camera fragment's camera is restarted on resume and after returning from another activity.
 */
package com.evmeria.camfind.ui.main

import android.Manifest
import android.app.AlertDialog
import android.content.Intent
import android.content.pm.PackageManager
import android.graphics.drawable.Animatable
import android.os.Build
import android.os.Bundle
import android.os.Handler
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import androidx.appcompat.app.AppCompatActivity
import androidx.core.app.ActivityCompat
import androidx.core.content.ContextCompat
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.ViewModelProviders
import com.google.android.material.bottomnavigation.BottomNavigationItemView
import com.google.android.material.bottomnavigation.BottomNavigationMenuView
import com.google.android.material.bottomnavigation.BottomNavigationView
import com.google.android.material.snackbar.Snackbar
import com.evmeria.camfind.R
import com.evmeria.camfind.databinding.ActivityMainBinding
import com.evmeria.camfind.ui.MainActivityViewModel
import com.evmeria.camfind.ui.discovery.DiscoveryFragment
import com.evmeria.camfind.ui.login.BenefitsActivity
import com.evmeria.camfind.ui.profile.MainProfileFragment
import com.evmeria.camfind.utils.ApiCallBack
import com.evmeria.camfind.utils.BackPressListener
import com.evmeria.camfind.utils.SharedPreferencesHelper
import com.evmeria.camfind.utils.SnackBarHelper
import com.evmeria.camfind.utils.camera.BarcodeOpenHelper
import com.evmeria.camfind.utils.replaceFragmentInActivity

class MainActivity : AppCompatActivity() {

    /**
     * Set to true by the first back press on the camera screen and reset to false 2000 ms later; a
     * second press within that time exits.
     */
    private var canExit = false
    private lateinit var viewModel: MainActivityViewModel
    private lateinit var binding: ActivityMainBinding
    /**
     * Read from the launching intent's extras; DISCOVERY_FRAGMENT selects the discover tab, and
     * any other value, including null, selects capture.
     */
    private var fragmentIntentKey: String? = null
    /**
     * Null until addFeedBadge inflates it; showFeedBadge uses safe calls, so calls made before
     * that do nothing.
     */
    private var notificationBadge: View? = null

    // Shows the feed badge when a newer discovery post id arrives
    private val callback = object : ApiCallBack<Long>() {
        override fun onResponse(response: Long) {
            // A stored id of 0 counts as having no baseline, so the badge stays hidden and the
            // stored id is not changed here. Example: stored 5 and response 7 stores 7 and shows
            // the badge; stored 7 and response 7 hides it.
            if (SharedPreferencesHelper.lastFeedPostId != 0L &&
                SharedPreferencesHelper.lastFeedPostId != response
            ) {
                SharedPreferencesHelper.lastFeedPostId = response
                showFeedBadge(true)
            } else {
                showFeedBadge(false)
            }
        }

        // A failed fetch leaves the badge as it was.
        override fun onFailure(t: Throwable) {

        }
    }

    /**
     * Returning true marks the tapped item as selected, and false leaves the selection unchanged.
     * Profile or discover tapped while already shown falls through to the trailing false.
     */
    private val navigationItemSelectedListener = BottomNavigationView.OnNavigationItemSelectedListener { item ->
        when (item.itemId) {
            // Returns true even when a permission-request screen is shown in place of the camera.
            R.id.action_capture -> {
                checkAndOpenFragmentForCamera()
                return@OnNavigationItemSelectedListener true
            }
            R.id.action_profile -> {
                // With no token the benefits screen opens at page 1, and returning false keeps the
                // previous tab highlighted.
                if (SharedPreferencesHelper.jwtToken.isEmpty()) {
                    openBenefitsActivity(1)
                    return@OnNavigationItemSelectedListener false
                }
                if (supportFragmentManager.findFragmentById(R.id.content_frame) !is MainProfileFragment) {
                    // Must run before the replacement, because it tests whether the current
                    // fragment is still the camera fragment.
                    animateCaptureCloseIfNeeded()
                    replaceFragmentInActivity(
                        this@MainActivity,
                        MainProfileFragment.newInstance(),
                        R.id.content_frame
                    )
                    return@OnNavigationItemSelectedListener true
                }
            }
            R.id.action_discover -> {
                if (SharedPreferencesHelper.jwtToken.isEmpty()) {
                    // Same token gate as profile, but the benefits screen opens at page 3.
                    openBenefitsActivity(3)
                    return@OnNavigationItemSelectedListener false
                }
                if (supportFragmentManager.findFragmentById(R.id.content_frame) !is DiscoveryFragment) {
                    animateCaptureCloseIfNeeded()
                    replaceFragmentInActivity(
                        this@MainActivity,
                        DiscoveryFragment.newInstance(),
                        R.id.content_frame
                    )
                    return@OnNavigationItemSelectedListener true
                }
            }
            else -> return@OnNavigationItemSelectedListener false
        }
        false
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Inflate and set up data binding
        binding = DataBindingUtil.setContentView(this, R.layout.activity_main)
        // The listener must be attached before the performClick calls below, or those clicks would
        // not switch fragments.
        binding.bottomNavigation.setOnNavigationItemSelectedListener(navigationItemSelectedListener)

        //open capture default
        binding.bottomNavigation.findViewById<View>(R.id.action_capture).performClick()

        // The view model is created after the first capture click, which does not use it.
        viewModel = ViewModelProviders.of(this).get(MainActivityViewModel::class.java)

        fragmentIntentKey = intent?.extras?.getString(FRAGMENT_INTENT_KEY)

        // A repeated capture click is harmless, because checkAndOpenFragmentForCamera skips the
        // replacement when the camera fragment is already shown.
        when (fragmentIntentKey) {
            DISCOVERY_FRAGMENT -> binding.bottomNavigation.findViewById<View>(R.id.action_discover).performClick()
            else -> binding.bottomNavigation.findViewById<View>(R.id.action_capture).performClick()
        }

        // Overrides the tab chosen above when a token exists and the profile tutorial flag is
        // still false.
        if (SharedPreferencesHelper.jwtToken.isNotEmpty() && !SharedPreferencesHelper.profileTutorialShowed) {
            binding.bottomNavigation.findViewById<View>(R.id.action_profile).performClick()
        }

        // Added before the fetch so the callback finds the badge view when it answers.
        addFeedBadge()

        if (SharedPreferencesHelper.jwtToken.isNotEmpty()) {
            // The feed id is fetched only when a token is present; otherwise the badge stays
            // hidden.
            viewModel.getDiscoveryFeedByCategory(callback)
        }

        checkNotificationPermission()
    }

    /**
     * Returns a new BaseRequestFragment on every call; no existing fragment is looked up.
     */
    fun findOrCreateViewFragment(type: String): BaseRequestFragment {
        return BaseRequestFragment.newInstance(type)
    }

    fun setNavigationVisibility(visibility: Boolean) {
        binding.bottomNavigation.visibility = if (visibility) View.VISIBLE else View.GONE
    }

    /**
     * The page number is passed in the "page_benefits" extra.
     */
    private fun openBenefitsActivity(page: Int) {
        val intent = Intent(this, BenefitsActivity::class.java)
        intent.putExtra("page_benefits", page)
        startActivity(intent)
    }

    /**
     * The location flag is checked first and comes from preferences, not from the system. Example:
     * flag "PERMISSION_DENIED" with camera granted opens the camera fragment; flag
     * "PERMISSION_NOT_ASKED" opens the location request screen whatever the camera state is.
     */
    private fun checkAndOpenFragmentForCamera() {
        val locationPermission = SharedPreferencesHelper.locationPermission
        val cameraPermission = ContextCompat.checkSelfPermission(
            this,
            Manifest.permission.CAMERA
        )

        when {
            locationPermission == "PERMISSION_NOT_ASKED" -> {
                replaceFragmentInActivity(
                    this@MainActivity,
                    findOrCreateViewFragment("type_location"),
                    R.id.content_frame
                )
            }

            cameraPermission == PackageManager.PERMISSION_DENIED -> {
                replaceFragmentInActivity(
                    this@MainActivity,
                    findOrCreateViewFragment("type_camera"),
                    R.id.content_frame
                )
            }

            else -> {
                // Skips recreating the camera fragment when it is already shown, and plays the
                // open animation only when coming from another screen.
                if (supportFragmentManager.findFragmentById(R.id.content_frame) !is CameraFragment) {
                    animateCaptureOpenIfNeeded()
                    replaceFragmentInActivity(
                        this@MainActivity,
                        CameraFragment.newInstance(),
                        R.id.content_frame
                    )
                }
            }
        }
    }

    /**
     * The request code is not read back; onRequestPermissionsResult dispatches by permission name.
     */
    fun requestPermissionLocation() {
        ActivityCompat.requestPermissions(
            this,
            arrayOf(Manifest.permission.ACCESS_FINE_LOCATION),
            RECORD_REQUEST_CODE_LOCATION
        )
    }

    fun requestPermissionCamera() {
        ActivityCompat.requestPermissions(
            this,
            arrayOf(Manifest.permission.CAMERA),
            RECORD_REQUEST_CODE_CAMERA
        )
    }

    private val RECORD_REQUEST_CODE_LOCATION = 101
    private val RECORD_REQUEST_CODE_CAMERA = 102

    override fun onRequestPermissionsResult(
        requestCode: Int,
        permissions: Array<out String>,
        grantResults: IntArray
    ) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)

        // Index i pairs each permission with its grant result.
        for (i in permissions.indices) {
            when (permissions[i]) {
                // Storing the result in preferences moves checkAndOpenFragmentForCamera past the
                // location request screen on its next run.
                Manifest.permission.ACCESS_FINE_LOCATION -> when (grantResults[i]) {
                    PackageManager.PERMISSION_DENIED -> {
                        SharedPreferencesHelper.locationPermission = "PERMISSION_DENIED"
                    }
                    PackageManager.PERMISSION_GRANTED -> {
                        SharedPreferencesHelper.locationPermission = "PERMISSION_GRANTED"
                    }
                }

                Manifest.permission.CAMERA -> when (grantResults[i]) {
                    PackageManager.PERMISSION_DENIED -> {
                        // Camera denial closes the activity, although the check after the loop
                        // still runs.
                        finish()
                    }
                }
            }
        }

        // Runs after every permission result, including the notification request from
        // checkNotificationPermission, whose result matches no branch above.
        checkAndOpenFragmentForCamera()
    }

    override fun onBackPressed() {
        // Shows the bar again first, in case the current fragment hid it.
        setNavigationVisibility(true)
        when (supportFragmentManager.findFragmentById(R.id.content_frame)) {
            is BackPressListener -> {
                // When the fragment's own onBackPressed returns true, the capture tab is checked
                // and the camera flow re-runs; false leaves the screen as it is.
                val isBackPressed =
                    (supportFragmentManager.findFragmentById(R.id.content_frame) as BackPressListener).onBackPressed()
                if (isBackPressed) {
                    binding.bottomNavigation.menu.findItem(R.id.action_capture).setChecked(true)
                    checkAndOpenFragmentForCamera()
                }
            }
            // Any other fragment that is not the camera returns to the capture tab.
            !is CameraFragment -> {
                binding.bottomNavigation.menu.findItem(R.id.action_capture).setChecked(true)
                checkAndOpenFragmentForCamera()
            }
            else -> {
                if (canExit) {
                    super.onBackPressed()
                } else {
                    Toast.makeText(
                        this, getString(R.string.text_press_again_to_exit),
                        Toast.LENGTH_SHORT
                    ).show()
                    canExit = true
                    // Handler() binds to the calling thread's looper, here the main thread, so the
                    // reset runs on the UI thread after 2000 ms.
                    Handler().postDelayed({ canExit = false }, 2000)
                }
            }
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // On the capture tab, re-check permissions first, then restart the camera if the camera
        // screen is shown; another tab stays in place.
        val shown = supportFragmentManager.findFragmentById(R.id.content_frame)
        if (shown is CameraFragment || shown is BaseRequestFragment) checkAndOpenFragmentForCamera()
        // Looked up again because the check above may have just put a new camera fragment in
        // place.
        if (supportFragmentManager.findFragmentById(R.id.content_frame) is CameraFragment)
            (supportFragmentManager.findFragmentById(R.id.content_frame) as CameraFragment).fotoapparat.start()

        // The result code is compared against string resource ids, so callers must return those
        // ids as their result codes.
        when (resultCode) {
            R.string.text_identification_skipped -> SnackBarHelper.show(
                binding.root,
                R.string.text_identification_skipped,
                Snackbar.LENGTH_LONG
            )

            R.string.text_no_internet_connection -> {
                val builder = AlertDialog.Builder(this)
                    .setTitle(getString(R.string.text_no_internet_connection_title))
                    .setMessage(getString(R.string.text_no_internet_connection))
                    .setCancelable(true)
                    .setNegativeButton(getString(R.string.text_dismiss)) { dialog, _ ->
                        dialog.cancel()
                    }
                val dialog = builder.create()
                dialog.show()
            }

            // Barcode screens returned: re-enable barcode scanning
            else -> when (requestCode) {
                // The cast requires the content frame to hold a CameraFragment when one of these
                // request codes comes back.
                BarcodeOpenHelper.ACTION_DIAL_CALLBACK,
                BarcodeOpenHelper.ACTION_EMAIL_CALLBACK,
                BarcodeOpenHelper.ACTION_SMS_CALLBACK -> {
                    (supportFragmentManager.findFragmentById(R.id.content_frame) as CameraFragment).isBarcodeActive.value =
                        true
                }
            }
        }
    }

    /**
     * Starts the opening animation on the menu button only while a non-camera screen is still
     * shown.
     */
    private fun animateCaptureOpenIfNeeded() {
        if (supportFragmentManager.findFragmentById(R.id.content_frame) !is CameraFragment) {
            binding.cameraMenuButton.setImageResource(R.drawable.ic_camera_menu_animation_open)
            (binding.cameraMenuButton.drawable as Animatable).start()
        }
    }

    /**
     * Hides the camera preview and plays the closing animation before another fragment replaces
     * the camera.
     */
    private fun animateCaptureCloseIfNeeded() {
        if (supportFragmentManager.findFragmentById(R.id.content_frame) is CameraFragment) {
            (supportFragmentManager.findFragmentById(R.id.content_frame) as CameraFragment).binding.cameraView.visibility =
                View.GONE
            binding.cameraMenuButton.setImageResource(R.drawable.ic_camera_menu_animation_close)
            (binding.cameraMenuButton.drawable as Animatable).start()
        }
    }

    /**
     * The camera is stopped and started again before super.onResume.
     */
    override fun onResume() {
        if (supportFragmentManager.findFragmentById(R.id.content_frame) is CameraFragment) {
            (supportFragmentManager.findFragmentById(R.id.content_frame) as CameraFragment).fotoapparat.stop()
            (supportFragmentManager.findFragmentById(R.id.content_frame) as CameraFragment).fotoapparat.start()
        }
        super.onResume()
    }

    private fun addFeedBadge() {
        // Assumes child 0 of the navigation view is its menu view and child 0 of that is the first
        // tab, which gets the badge.
        val menuView: BottomNavigationMenuView = binding.bottomNavigation.getChildAt(0) as BottomNavigationMenuView
        val itemView: BottomNavigationItemView = menuView.getChildAt(0) as BottomNavigationItemView
        notificationBadge = LayoutInflater.from(this)
            .inflate(R.layout.view_notification_badge, menuView as ViewGroup, false)
        // Starts hidden until the feed callback decides to show it.
        notificationBadge!!.visibility = View.GONE
        itemView.addView(notificationBadge)
    }


    fun showFeedBadge(value: Boolean) {
        if (value) {
            notificationBadge?.visibility = View.VISIBLE
        } else {
            notificationBadge?.visibility = View.GONE
        }
    }

    private fun checkNotificationPermission() {
        // API level 33 is where POST_NOTIFICATIONS became a runtime permission; earlier versions
        // skip the check.
        if (Build.VERSION.SDK_INT >= 33) {
            val notificationPermission = ContextCompat.checkSelfPermission(
                this,
                Manifest.permission.POST_NOTIFICATIONS
            )
            if (notificationPermission != PackageManager.PERMISSION_GRANTED) {
                // Asks only when no rationale is suggested; when a rationale is due, nothing is
                // requested. Request code 0 matches no branch in onRequestPermissionsResult.
                if (!shouldShowRequestPermissionRationale(Manifest.permission.POST_NOTIFICATIONS)) {
                    ActivityCompat.requestPermissions(this,
                        arrayOf(Manifest.permission.POST_NOTIFICATIONS), 0)
                }
            }
        }
    }

}
