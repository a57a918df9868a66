/*
 * Bundles following and follower user lists with a single count value.
 */
package com.evmeria.camfind.model

data class FollowersFollowingResponse(
	val following: List<CamFindUser>,
	val followers: List<CamFindUser>,
	val count: Long
)
