/*
 * Plain immutable holder of boolean flags, two ids and two timestamp strings; unlike its
 * neighbours, it is not Parcelable.
 */
package com.evmeria.camfind.model

data class CaptureResultSetting(
    val buy_similar: Boolean,
    val created_at: String,
    val id: Int,
    val local_results: Boolean,
    val products: Boolean,
    val related_images: Boolean,
    val related_posts: Boolean,
    val updated_at: String,
    val user_id: Int,
    val videos: Boolean,
    val web_search: Boolean
)
