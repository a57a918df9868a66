/*
 * Holds a mutable list of ItemYouTube items together with a nextPageToken string.
 */
package com.evmeria.camfind.model

data class YouTubeSearchResult(
    val items: MutableList<ItemYouTube>,
    val nextPageToken: String
)
