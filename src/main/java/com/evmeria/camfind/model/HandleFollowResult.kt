/*
 * Holds a follow record's ids and status, with timestamps kept as strings.
 */
package com.evmeria.camfind.model

data class HandleFollowResult(
    val created_at: String,
    val id: Long,
    val status: String,
    val unconfirmed_follower_id: Long,
    val updated_at: String,
    val user_id: Long
)
