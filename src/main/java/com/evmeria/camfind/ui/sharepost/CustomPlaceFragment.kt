/*
 * Lets the user name a custom place and give its address, then stores it in the activity's shared
 * SharePostViewModel. An address gets coordinates only when the user picks a geocoder suggestion
 * or when the last known network location is reverse geocoded; either way it is held in
 * definedAddress. Any edit that makes the text differ from that address's first line sets
 * isFromLocationService to false, and its observer then clears definedAddress, so a save keeps
 * only the typed text. Suggestions come from background geocoder lookups while typing, and only
 * the newest lookup may update the list.
 */
package com.evmeria.camfind.ui.sharepost

import android.Manifest
import android.content.Context
import android.location.Address
import android.location.Geocoder
import android.location.LocationManager
import android.os.AsyncTask
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView

import java.io.IOException
import java.util.Locale

import androidx.core.content.PermissionChecker
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.Fragment
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProviders
import androidx.navigation.findNavController

import com.evmeria.camfind.R
import com.evmeria.camfind.base.App
import com.evmeria.camfind.databinding.FragmentCustomPlaceBinding
import com.evmeria.camfind.model.CustomLocation
import com.evmeria.camfind.utils.SharedPreferencesHelper
import com.evmeria.camfind.utils.SnackBarHelper


class CustomPlaceFragment : Fragment() {
    lateinit var binding: FragmentCustomPlaceBinding
    /**
     * Assigned in onActivityCreated, which runs after onCreateView and onViewCreated; the
     * watcher's lookups and the define button both read it.
     */
    private lateinit var geocoder: Geocoder
    private lateinit var viewModel: SharePostViewModel
    private var definedAddress = MutableLiveData<Address>()
    private var customPlaceSuggestAdapter = CustomPlaceSuggestAdapter()
    /**
     * Counts lookups started from the text watcher; each lookup keeps its own number, so late
     * answers to older queries can be told apart.
     */
    private var latestLookup = 0
    /**
     * True once definedAddress came from a suggestion or from the device location; a false value
     * makes the observer drop that address.
     */
    private val isFromLocationService = MutableLiveData<Boolean>()

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // Inflate the layout for this fragment
        binding = DataBindingUtil.inflate(
            inflater,
            R.layout.fragment_custom_place,
            container,
            false
        ) as FragmentCustomPlaceBinding
        // Scoped to the activity, so the postCustomLocation written on save is the one read back
        // when this screen opens again.
        viewModel = ViewModelProviders.of(activity!!).get(SharePostViewModel::class.java)
        // Setting true does nothing here; only false clears the held address.
        isFromLocationService.observe(this, Observer {
            if (isFromLocationService.value == false) {
                definedAddress.value = null
            }
        })
        binding.address.addTextChangedListener(object : TextWatcher {
            // Empty text shows the button that fills in the device location, and any text swaps it
            // for the clear button.
            override fun afterTextChanged(s: Editable?) {
                if (s == null || s.isEmpty()) {
                    binding.clearLocation.visibility = View.GONE
                    binding.defineLocation.visibility = View.VISIBLE
                } else {
                    binding.clearLocation.visibility = View.VISIBLE
                    binding.defineLocation.visibility = View.GONE
                }
            }

            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
                // s is the text before this edit, so the query lags one keystroke behind: typing
                // the sixth letter of "Paris1" searches "Paris", while typing the fifth letter
                // searches nothing because "Pari" has only 4 characters.
                if (s != null && s.isNotEmpty() && s.length > 4) {
                    val query = s.toString()
                    // The increment and the later comparison both run on the main thread, so only
                    // the most recently started query can pass the check below.
                    val lookup = ++latestLookup
                    AsyncTask.execute {
                        try {
                            // A blocking geocoder call, kept off the main thread by
                            // AsyncTask.execute, that asks for at most 5 matches.
                            val addressList = geocoder.getFromLocationName(query, 5)
                            if (addressList != null && addressList.size > 0) {
                                // The fragment may have left its activity by the time the answer
                                // arrives, and then the result is dropped.
                                if (activity != null) {
                                    activity!!.runOnUiThread(Runnable {
                                        // Example: with queries 3 and 4 in flight, if 3 answers
                                        // after 4, latestLookup is 4 and the list from 3 is
                                        // ignored.
                                        if (lookup == latestLookup) {
                                            customPlaceSuggestAdapter.addList(ArrayList(addressList))
                                        }
                                    })
                                }
                            }
                        } catch (e: Throwable) {
                        }
                    }
                }
            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                // Compares the whole new text with the held address's first line; for example, a
                // held "1 Main St" edited to "1 Main Street" differs, so the address and its
                // coordinates are dropped.
                if (definedAddress.value != null) {
                    if (s.toString() != definedAddress.value!!.getAddressLine(
                            0
                        ).toString()
                    ) {
                        isFromLocationService.value = false
                    }
                }
            }
        })
        binding.address.setAdapter(
            customPlaceSuggestAdapter
        )
        // Picking a suggestion takes that row's Address, coordinates included, from the adapter by
        // position.
        binding.address.setOnItemClickListener { _, _, position, _ ->
            definedAddress.value = customPlaceSuggestAdapter.getItemAddress(position)
            isFromLocationService.value = true
        }
        binding.defineLocation.setOnClickListener {

            // Both the stored answer and the live permission check must agree, or else the tap
            // does nothing.
            if (SharedPreferencesHelper.locationPermission == "PERMISSION_GRANTED" &&
                PermissionChecker.checkSelfPermission(
                    App.applicationContext(),
                    Manifest.permission.ACCESS_FINE_LOCATION
                ) == PermissionChecker.PERMISSION_GRANTED
            ) {

                val locationManager =
                    activity?.getSystemService(Context.LOCATION_SERVICE) as LocationManager
                // Uses only the network provider's cached fix; with no cached fix the form is left
                // as it is.
                val location = locationManager.getLastKnownLocation(LocationManager.NETWORK_PROVIDER)

                if (location != null) {
                    // Asks for one address; an IOException becomes null and, like an empty list,
                    // leaves the form unchanged.
                    val list = try {
                        geocoder.getFromLocation(
                            location.latitude,
                            location.longitude, 1
                        )
                    } catch (e: IOException) {
                        null
                    }

                    if (list != null && list.size > 0) {
                        // Set before the text so that, when setText fires the watcher, its
                        // comparison sees this address and finds its first line equal to the text.
                        definedAddress.value = list[0]

                        binding.address.setText(
                            list[0].getAddressLine(0),
                            TextView.BufferType.EDITABLE
                        )
                        isFromLocationService.value = true
                    }
                }
            }
        }
        binding.clearLocation.setOnClickListener {
            // Emptying the field also brings back the define button and, through the watcher,
            // drops any held address, since "" differs from its line.
            binding.address.setText(
                "",
                TextView.BufferType.EDITABLE
            )
        }
        return binding.root
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        val activity = activity
        if (activity != null) {
            geocoder = Geocoder(activity)
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Fills the form from a location saved earlier, so reopening the screen shows it again. A
        // geocoded one gets its address back first, so an unchanged save keeps its coordinates.
        if (viewModel.postCustomLocation.value != null) {
            val saved = viewModel.postCustomLocation.value!!
            // Only a save that carried both coordinates is rebuilt as an address; a typed-only
            // save has nulls and fills in just the text.
            if (saved.lat != null && saved.lng != null) {
                definedAddress.value = Address(Locale.getDefault()).apply {
                    latitude = saved.lat
                    longitude = saved.lng
                    setAddressLine(0, saved.address)
                }
            }
            binding.name.setText(viewModel.postCustomLocation.value!!.title, TextView.BufferType.EDITABLE)
            binding.address.setText(viewModel.postCustomLocation.value!!.address, TextView.BufferType.EDITABLE)
        }
        requireView().findViewById<TextView>(R.id.cancel).setOnClickListener {
            view.findNavController().popBackStack()
        }
        requireView().findViewById<TextView>(R.id.save).setOnClickListener {

            // A name is required, but the address may be empty.
            if (!binding.name.text.isNullOrEmpty()) {

                if (definedAddress.value != null) {
                    // Uses the held address's own first line, which matches the field because any
                    // edit that differed would already have dropped the address.
                    viewModel.postCustomLocation.value = CustomLocation(
                        definedAddress.value!!.latitude,
                        definedAddress.value!!.longitude,
                        binding.name.text.toString(),
                        definedAddress.value!!.getAddressLine(0),""
                    )
                } else {
                    // With no held address the coordinates stay null, and the typed address is
                    // kept as it is, even when empty.
                    viewModel.postCustomLocation.value = CustomLocation(
                        null,
                        null,
                        binding.name.text.toString(),
                        binding.address.text.toString(),
                        ""
                    )
                }


                // Returns to the previous screen only after the value has been stored.
                view.findNavController().popBackStack()
            } else {
                // Without a name the screen stays open and only a message is shown.
                SnackBarHelper.show(
                    binding.root,
                    getString(R.string.text_you_must_write_name)
                )
            }


        }
    }


}
