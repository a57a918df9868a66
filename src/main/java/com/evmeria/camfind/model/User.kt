/*
 * Describes an account profile: activity counters, nested setting objects, and nullable fields
 * like email, bio, jwt and misc_setting that may be absent.
 */
package com.evmeria.camfind.model

/**
 * Only the question-marked fields accept null; all others require a value.
 */
data class User(
    val apn_id: String?,
    val avatar_medium_url: String,
    val avatar_tiny_url: String?,
    val avatar_url: String?,
    val banned: Boolean,
    val bio: String?,
    val capture_result_setting: CaptureResultSetting,
    val category: String,
    val device_id: String,
    val email: String?,
    val favorites_count: Int,
    val follow_count: Int,
    val follower_count: Int,
    val id: Long,
    val jwt: String?,
    val misc_setting: MiscSetting?,
    val notifications_setting: NotificationsSetting,
    val posts_count: Int,
    val publicly_available: Boolean,
    val setting: UserSetting,
    val unread_notifications_count: Int,
    val username: String
)
