/*
 * Pairs a list of CamFindUser entries under followers with a count.
 */
package com.evmeria.camfind.model

data class FollowingResponse(
	val followers: List<CamFindUser>,
	val count: Long
)
