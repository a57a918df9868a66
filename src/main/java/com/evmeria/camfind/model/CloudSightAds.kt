/*
 * One ad listing, made up of description, link, rank, site host, title and tag strings.
 */
package com.evmeria.camfind.model

data class CloudSightAds(
    val DESCRIPTION: String,
    val ID1: String,
    val LINK: String,
    val RANK: String,
    val SITEHOST: String,
    val TITLE: String,
    val VCWTAG: String
)
