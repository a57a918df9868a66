/*
 * Holds a reminder type plus an optional scoop uid and post id.
 */
package com.evmeria.camfind.model

data class ExtraData(
	val scoop_uid: String?,
	val reminder_type: String,
	val post_id: Long?,
)
