/*
 * Holds a statistics response as etag, kind, page info and items.
 */
package com.evmeria.camfind.model

data class VideoStatistic(
    val etag: String,
    val items: List<ItemYouTubeStatistic>,
    val kind: String,
    val pageInfo: PageInfoVideoStatistic
)
