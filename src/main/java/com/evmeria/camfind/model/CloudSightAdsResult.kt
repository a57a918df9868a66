/*
 * Wraps a list of ad listings under a single LISTING field.
 */
package com.evmeria.camfind.model

data class CloudSightAdsResult(
    val LISTING: List<CloudSightAds>
)
