package com.evmeria.camfind.model

import android.os.Parcelable

import kotlinx.parcelize.Parcelize

/**
 * Parse Address component data from the Google Maps
 */

@Parcelize
data class AddressComponent(val long_name: String,
                            val short_name: String,
                            val types: List<String>) : Parcelable
