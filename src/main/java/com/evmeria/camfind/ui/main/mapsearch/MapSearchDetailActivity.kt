/*
 * Shows the detail screen for one place, which arrives in the launching intent as a MapResult
 * under "map_data". The view model either binds a custom item straight from that data or loads the
 * place details, and LiveData observers then hide or reveal the address, website, phone, hours,
 * review and photo sections. A location LiveData feeds each device fix into the Lyft and Uber
 * buttons, with pickup at the device and drop-off at the place. The map fragment's async callback
 * adds a marker and wires the directions button. getWorktime turns the opening-hours periods and
 * today's weekday into the status text.
 */
package com.evmeria.camfind.ui.main.mapsearch

import android.content.Intent
import android.content.IntentSender
import android.graphics.Color
import android.location.Location
import android.net.Uri
import android.os.Bundle
import android.text.SpannableString
import android.text.Spanned
import android.text.TextUtils
import android.text.style.ForegroundColorSpan
import android.view.View
import android.widget.Button
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.app.AppCompatActivity
import androidx.core.content.ContextCompat
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProviders
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.google.android.gms.common.api.ApiException
import com.google.android.gms.common.api.ResolvableApiException
import com.google.android.gms.maps.CameraUpdateFactory
import com.google.android.gms.maps.GoogleMap
import com.google.android.gms.maps.OnMapReadyCallback
import com.google.android.gms.maps.SupportMapFragment
import com.google.android.gms.maps.model.LatLng
import com.google.android.gms.maps.model.MarkerOptions
import com.lyft.lyftbutton.LyftStyle
import com.lyft.lyftbutton.RideParams
import com.lyft.networking.ApiConfig
import com.evmeria.camfind.R
import com.evmeria.camfind.databinding.ActivityMapSearchDetailBinding
import com.evmeria.camfind.injection.ViewModelMapsFactory
import com.evmeria.camfind.model.MapResult
import com.evmeria.camfind.model.OpeningHours
import com.evmeria.camfind.ui.webview.WebViewActivity
import com.evmeria.camfind.utils.LocationLiveData
import com.evmeria.camfind.utils.config
import com.uber.sdk.android.rides.RideParameters
import com.uber.sdk.core.client.ServerTokenSession
import java.text.DateFormatSymbols
import java.util.Calendar
import org.joda.time.DateTime
import org.joda.time.format.DateTimeFormat

/**
 * Implements OnMapReadyCallback so that the activity itself can be handed to getMapAsync, which
 * calls onMapReady once the map is ready.
 */
class MapSearchDetailActivity : AppCompatActivity(), OnMapReadyCallback {

    private lateinit var viewModel: MapSearchDetailViewModel
    private lateinit var binding: ActivityMapSearchDetailBinding

    /**
     * Assigned only in onMapReady, so it must not be read before that callback has run.
     */
    private lateinit var mMap: GoogleMap

    /**
     * Created with the activity during construction. Location-settings failures come back through
     * the callback below rather than as LiveData values.
     */
    val locationLiveData =
            LocationLiveData.create(this,
                    500L,
                    100L,
                    100,
                    10f,
                    10000L,
                    1000L,
                    10,
                    object : LocationLiveData.OnErrorCallback {
                        override fun onPermissionsMissing() {

                        }

                        override fun onLocationSettingsException(exception: ApiException) {
                            // Only resolvable exceptions are acted on, by starting the system
                            // resolution screen with request code 111. A failure to send that
                            // intent is swallowed.
                            if (exception is ResolvableApiException) {
                                try {
                                    exception.startResolutionForResult(this@MapSearchDetailActivity,
                                            111)
                                } catch (sendEx: IntentSender.SendIntentException) {

                                }
                            }
                        }
                    })

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The binding must exist before any observer or listener below touches a view.
        binding = DataBindingUtil.setContentView(this, R.layout.activity_map_search_detail)

        // Every non-null fix rebuilds both ride buttons, so pickup follows the device while the
        // activity is at least started.
        locationLiveData.observe(this, Observer {
            if (it != null) {
                setLyftButton(it)
                setUberButton(it)
            }
        })

        binding.photosRecycler.layoutManager =
                LinearLayoutManager(this, RecyclerView.HORIZONTAL, false)
        binding.reviewsRecycler.layoutManager =
                LinearLayoutManager(this, RecyclerView.VERTICAL, false)

        // The !! and the cast throw if the extras are missing or "map_data" is not a MapResult.
        val data: MapResult = intent.extras!!["map_data"] as MapResult
        // ViewModelProviders keeps one view model per activity across configuration changes, so
        // the factory and its data only matter when no view model exists yet.
        viewModel = ViewModelProviders.of(this, ViewModelMapsFactory(data))
            .get(MapSearchDetailViewModel::class.java)


        // A null value hides the row and its divider line. A later non-null value does not show
        // them again here.
        viewModel.placeLocation.observe(this, Observer {
            if (it == null) {
                binding.placeAdress.visibility = View.GONE
                binding.placeAdressLine.visibility = View.GONE
            }
        })
        viewModel.placeWebSite.observe(this, Observer {
            if (it == null) {
                binding.webText.visibility = View.GONE
                binding.webTextLine.visibility = View.GONE
            }
        })
        viewModel.placeFormatedPhoneNumber.observe(this, Observer {
            if (it == null) {
                binding.phoneText.visibility = View.GONE
                binding.phoneTextLine.visibility = View.GONE
            }
        })
        viewModel.placeOpeningHours.observe(this, Observer {
            if (it != null) {

                // Inside this observer this value is the same object as it. Null or false both
                // lead to the red "closed" branch.
                val openNow = viewModel.placeOpeningHours.value?.open_now

                val open: SpannableString

                if (openNow == true) {
                    open = SpannableString(getString(R.string.open))
                    open.setSpan(
                        ForegroundColorSpan(
                            ContextCompat.getColor(
                                this,
                                R.color.green
                            )
                        ), 0, open.length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
                    )
                } else {
                    open = SpannableString(getString(R.string.closed))
                    open.setSpan(
                        ForegroundColorSpan(Color.RED),
                        0,
                        open.length,
                        Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
                    )
                }
                // Joins the coloured status, a bullet and the hours text, for example "Open •
                // Closes at 9:30 PM".
                binding.worktimeStatus.text =
                    TextUtils.concat(open, " • ", getWorktime(it))
            } else {
                binding.worktimeStatus.visibility = View.GONE
                binding.worktimeStatusLine.visibility = View.GONE
            }
        })
        viewModel.placeReviewRate.observe(this, Observer {
            if (it != null)
                // The rating is divided by 5 before it becomes the bar progress. For example, a
                // value of 20 gives progress 4.
                binding.placeReviewStars.progress = it / 5
        })
        viewModel.placeReviews.observe(this, Observer {
            // A group is only made visible here, when its list has entries. A null or empty list
            // leaves the group as the layout set it.
            if (it.isNullOrEmpty() != true) binding.reviewsGroup.visibility = View.VISIBLE

        })
        viewModel.placePhotos.observe(this, Observer {
            if (it.isNullOrEmpty() != true) binding.photosGroup.visibility = View.VISIBLE
        })

        binding.back.setOnClickListener {
            onBackPressed()
        }


        binding.webText.setOnClickListener {
            val intent = Intent(this, WebViewActivity::class.java)
            // Passes whatever website value the view model holds at the moment of the click.
            intent.putExtra("web_view_url_intent", viewModel.placeWebSite.value)
            startActivity(intent)
        }

        binding.phoneText.setOnClickListener {
            // Disables the row for 700 ms so that rapid taps don't open the dialer more than once.
            binding.phoneText.isEnabled = false

            val intent = Intent(Intent.ACTION_DIAL)
            intent.data = Uri.parse("tel:" + viewModel.placeFormatedPhoneNumber.value)
            // Starting the intent only when some activity can handle ACTION_DIAL avoids an
            // ActivityNotFoundException on devices without a dialer.
            if (intent.resolveActivity(packageManager) != null) {
                startActivity(intent)
            }

            binding.phoneText.postDelayed({
                binding.phoneText.isEnabled = true
            }, 700)
        }

        // Any emission shows the dialog. The back button calls cancel(), which runs the cancel
        // listener, so both ways of leaving the dialog finish the activity.
        viewModel.recognitionError.observe(this, Observer {
            AlertDialog.Builder(this)
                .setTitle(getString(R.string.text_no_internet_connection))
                .setMessage(getString(R.string.text_no_internet_connection_message))
                .setNegativeButton(getString(R.string.text_back)) { dialogInterface, _ ->
                    dialogInterface.cancel()
                }
                .setOnCancelListener {
                    finish()
                }
                .create()
                .show()
        })

        // The cast throws if the layout has no SupportMapFragment with this id.
        val mapFragment = supportFragmentManager.findFragmentById(R.id.map) as SupportMapFragment
        mapFragment.getMapAsync(this)
        viewModel.isLoading.observe(this, Observer {
            if (it) {
                binding.loadingAnimation.visibility = View.VISIBLE
            } else {
                binding.loadingAnimation.visibility = View.GONE
            }
        })

        // Gives the layout's binding expressions access to the view model.
        binding.viewModel = viewModel

        // Custom items are bound directly from the passed data. Every other item type goes through
        // getPlaceDetail to fetch its details.
        if (viewModel.mapResult.itemType == "CUSTOM_ITEM") {
            viewModel.bind(viewModel.mapResult)

        } else {
            viewModel.getPlaceDetail(viewModel.mapResult)
        }
    }

    /**
     * Returns a closing time if the place is open today, a later opening time today, or the next
     * period's day and time. Day numbers are 0 for Sunday to 6 for Saturday, and times are "HHmm"
     * strings. Null periods give an empty string.
     */
    private fun getWorktime(
        openingHours:
        OpeningHours
    ): String {
        if (openingHours.periods != null) {
            val periods = openingHours.periods

            val openNow = viewModel.placeOpeningHours.value?.open_now
            // Calendar.DAY_OF_WEEK runs from 1 for Sunday to 7 for Saturday, so 1 is subtracted
            // before comparing with open.day.
            val today = Calendar.getInstance().get(Calendar.DAY_OF_WEEK) - 1
            // Takes the first period whose opening day is today. A place with several periods on
            // one day is judged by the first one only.
            val todaysPeriod = periods.find { p -> p.open.day == today }

            // This holds the same 0-based weekday as today.
            val lastDay = Calendar.getInstance().get(Calendar.DAY_OF_WEEK) - 1
            // Only looked up when the place is not open now
            val nextPeriod by lazy {
                // On Saturday (6) no period has day 7, so the lookup falls back to periods[0]. An
                // empty periods list would make that index throw.
                periods.find { p -> p.open.day == lastDay + 1 }
                        ?: periods[0]
            }

            // This branch covers a place that is open now and has a period today.
            if (openNow == true && todaysPeriod != null) {
                // The close time is parsed as "HHmm" and printed in 12-hour form. For example,
                // "2130" becomes "9:30 PM".
                val closeTime = DateTime.parse(todaysPeriod.close.time,
                        DateTimeFormat.forPattern("HHmm"))
                if (closeTime != null) {
                    val closeTimeStr =
                            DateTimeFormat.forPattern("h:mm a").print(closeTime).toString()
                    return getString(R.string.closes_at) + " " + closeTimeStr
                } else return ""

            } else if (todaysPeriod == null) {
                // This branch runs whenever today has no period, whatever open_now says.
                val nextPeriodStr =
                        DateTime.parse(nextPeriod.open.time,
                                DateTimeFormat.forPattern("HHmm"))
                // Period days start at 0 for Sunday, while DateFormatSymbols.weekdays starts at
                // index 1 for Sunday with index 0 empty. So day 1 (Monday) reads weekdays[2],
                // which is Monday.
                val nextPeriodDay = nextPeriod.open.day + 1

                val daysOfWeek = DateFormatSymbols.getInstance().weekdays
                return getString(R.string.will_open_in) + " " + daysOfWeek[nextPeriodDay] + " " + DateTimeFormat.forPattern(
                    "h:mm a"
                )
                        .print(nextPeriodStr)

            } else {
                val todaysPeriodTime =
                        DateTime.parse(todaysPeriod.open.time,
                                DateTimeFormat.forPattern("HHmm"))
                // Today's date gets the opening hour and minute, while the seconds and
                // milliseconds of now are kept. For example, opening "0900" at 07:15:30 gives
                // today 09:00:30.
                val mutableNow = DateTime().toMutableDateTime()
                mutableNow.hourOfDay = todaysPeriodTime.hourOfDay
                mutableNow.minuteOfHour = todaysPeriodTime.minuteOfHour
                val todaysPeriodDateTime = mutableNow.toDateTime()

                if (todaysPeriodTime != null) {
                    val currentDateTime = DateTime()
                    // Before today's opening this shows that time. Once it has passed, while not
                    // open now, it falls through to the next period.
                    return if (currentDateTime.compareTo(todaysPeriodDateTime) < 0) {
                        getString(R.string.will_open_in) + " " + DateTimeFormat.forPattern(
                            "h:mm a"
                        )
                                .print(
                                    todaysPeriodDateTime
                                )
                    } else {
                        val nextPeriodStr =
                                DateTime.parse(nextPeriod.open.time,
                                        DateTimeFormat.forPattern("HHmm"))

                        val nextPeriodDay = nextPeriod.open.day + 1

                        val daysOfWeek = DateFormatSymbols.getInstance().weekdays
                        getString(R.string.will_open_in) + " " + daysOfWeek[nextPeriodDay] + " " + DateTimeFormat.forPattern(
                            "h:mm a"
                        )
                                .print(nextPeriodStr)
                    }

                } else {
                    return ""
                }
            }
        }
        // The status line then shows only the open or closed label followed by the bullet.
        return ""
    }

    /**
     * Runs on every location update, so the Lyft button is reconfigured and reloaded each time.
     */
    private fun setLyftButton(location: Location) {
        val data: MapResult = intent.extras!!["map_data"] as MapResult

        // Create an ApiConfig with your client id and client token
        val apiConfig = ApiConfig.Builder()
                .setClientId("YOUR_LYFT_CLIENT_ID")
                .setClientToken("YOUR_LYFT_CLIENT_TOKEN")
                .build()

        // Style and API config are set before the ride parameters and the load call.
        binding.lyftButton.setLyftStyle(LyftStyle.MULBERRY_LIGHT)
        binding.lyftButton.setApiConfig(apiConfig)


        // Create your ride parameters
        val rideParamsBuilder = RideParams.Builder()
                .setPickupLocation(
                        location.latitude,
                        location.longitude
                )
                .setDropoffLocation(
                        data.geometry.location.lat,
                        data.geometry.location.lng
                ) // Optional: To customize which types of rides that the button will display, 
                // use one of the RideTypeEnum
                .setRideTypeEnum(com.lyft.lyftbutton.RideTypeEnum.CLASSIC)

        // Set the ride parameters
        binding.lyftButton.setRideParams(rideParamsBuilder.build())

        // Load the button
        binding.lyftButton.load()
    }


    private fun setUberButton(location: Location) {
        // The drop-off comes from the intent's MapResult, not from the view model.
        val data: MapResult = intent.extras!!["map_data"] as MapResult

        // Uses the shared config from utils for a server-token session.
        val session = ServerTokenSession(config)

        // The drop-off carries the place name and formatted address. The pickup passes empty
        // strings for its nickname and address.
        val rideParameters = RideParameters.Builder().setDropoffLocation(
                data.geometry.location.lat,
                data.geometry.location.lng,
                data.name,
                data.formatted_address
        )
                .setPickupLocation(
                        location.latitude,
                        location.longitude, "", ""
                ).build()

        binding.uberButton.setRideParameters(rideParameters)
        binding.uberButton.setSession(session)
        // Fetches ride information using the parameters and session set just above, so it must
        // come after both.
        binding.uberButton.loadRideInformation()


    }

    /**
     * Manipulates the map once available.
     * This callback is triggered when the map is ready to be used.
     * This is where we can add markers or lines, add listeners or move the camera. In this case,
     * we add a marker at the selected place.
     * If Google Play services is not installed on the device, the user will be prompted to install
     * it inside the SupportMapFragment. This method will only be triggered once the user has
     * installed Google Play services and returned to the app.
     */
    override fun onMapReady(googleMap: GoogleMap) {
        mMap = googleMap

        // Add a marker at the place and move the camera
        val data: MapResult = intent.extras!!["map_data"] as MapResult
        val location = LatLng(
                data.geometry.location.lat,
                data.geometry.location.lng
        )
        mMap.addMarker(MarkerOptions().position(location).title(data.name))
        // Centres the camera on the marker at zoom level 16, with no animation.
        mMap.moveCamera(CameraUpdateFactory.newLatLngZoom(location, 16f))


        // The directions button only gets its listener once the map is ready. Before that, taps do
        // nothing.
        findViewById<Button>(R.id.directions).setOnClickListener {
            // Uses the view model's MapResult, which is available here because viewModel is
            // assigned in onCreate before getMapAsync.
            clickDirections(viewModel.mapResult)
        }
    }

    private fun clickDirections(mapItem: MapResult) {
        // Builds a Google Maps directions URL. The empty path segment adds a trailing slash after
        // "dir", and the destination is given both by name and by place id.
        val uriBuilder = Uri.Builder().scheme("https").authority("www.google.com")
                .appendPath("maps")
                .appendPath("dir")
                .appendPath("")
                .appendQueryParameter("api", "1")
                .appendQueryParameter("destination", mapItem.name)
                .appendQueryParameter(
                        "destination_place_id",
                        mapItem.place_id
                )

        // ACTION_VIEW lets a maps app or a browser open the URL.
        val mapIntent = Intent(Intent.ACTION_VIEW)
        mapIntent.data = uriBuilder.build()
        startActivity(mapIntent)
    }
}
