/*
 * String tag constants, exposed to Java through the GoogleMapsSearchResultKt class.
 */
@file:JvmName("GoogleMapsSearchResultKt")

package com.evmeria.camfind.model

const val CUSTOM_ITEM = "CUSTOM_ITEM"
const val COMMON_ITEM = "COMMON_ITEM"
