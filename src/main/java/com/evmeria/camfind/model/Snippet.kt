/*
 * Holds a title and its thumbnails, and unlike the neighbouring models it does not implement
 * Parcelable.
 */
package com.evmeria.camfind.model

data class Snippet(
    val thumbnails: Thumbnails,
    val title: String
)
