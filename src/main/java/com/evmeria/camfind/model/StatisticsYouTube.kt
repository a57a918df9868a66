/*
 * Holds five video engagement counts, each stored as text, not numbers.
 */
package com.evmeria.camfind.model

data class StatisticsYouTube(
    val commentCount: String,
    val dislikeCount: String,
    val favoriteCount: String,
    val likeCount: String,
    val viewCount: String
)
