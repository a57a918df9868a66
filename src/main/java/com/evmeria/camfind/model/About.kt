package com.evmeria.camfind.model

import android.os.Parcelable

import kotlinx.parcelize.Parcelize

/**
 * Model of the about data
 */

@Parcelize
data class About(val name: String,
                 val readLink: String) : Parcelable
