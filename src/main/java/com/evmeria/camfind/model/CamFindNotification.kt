/*
 * Holds one notification's fields; only content_type and notification_type can be reassigned after
 * construction.
 */
package com.evmeria.camfind.model

data class CamFindNotification(
    val content_id: Long,
    val content_image: String?,
    val content_text: String,
    var content_type: String,
    val created_at: String,
    val extra_data: ExtraData?,
    val id: Long,
    var notification_type: String,
    val status: String?,
    val unread: Boolean,
    val user_avatar: String?,
    val user_id: Long,
    val user_name: String
)
