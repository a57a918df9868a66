/*
 * Holds per-user flags for which tutorials and screens were already shown, plus timestamps.
 */
package com.evmeria.camfind.model

data class MiscSetting(
    val created_at: String,
    val id: Int,
    val is_bookmark_tutorial_showed: Boolean,
    val is_post_tutorial_showed: Boolean,
    val is_system_users_screen_showed: Boolean,
    val updated_at: String,
    val user_id: Int
)
