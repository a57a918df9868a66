/*
 * Holds one user's settings record: language, QR-scan flag, owner id and timestamp strings.
 */
package com.evmeria.camfind.model

data class UserSetting(
    val created_at: String,
    val id: Int,
    val language: String,
    val qrscan: Boolean,
    val updated_at: String,
    val user_id: Int
)
