/*
 * Plain data holder for one user's notification flags, with its timestamps kept as unparsed
 * strings.
 */
package com.evmeria.camfind.model

data class NotificationsSetting(
    val created_at: String,
    val id: Int,
    val my_posts_notifications: Boolean,
    val new_posts: Boolean,
    val system: Boolean,
    val updated_at: String,
    val user_id: Int
)
