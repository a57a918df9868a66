/*
 * Groups etag, id, kind and a StatisticsYouTube as an immutable record.
 */
package com.evmeria.camfind.model

data class ItemYouTubeStatistic(
        val etag: String,
        val id: String,
        val kind: String,
        val statistics: StatisticsYouTube
)
