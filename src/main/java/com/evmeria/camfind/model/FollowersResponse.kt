/*
 * Pairs a list of CamFindUser entries under following with a count.
 */
package com.evmeria.camfind.model

data class FollowersResponse(
	val following: List<CamFindUser>,
	val count: Long
)
