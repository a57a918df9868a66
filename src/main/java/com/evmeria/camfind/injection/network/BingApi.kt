/*
 * Retrofit endpoints for Bing image search; both methods call the same path and ask for 50 JSON
 * results by default.
 */
package com.evmeria.camfind.injection.network

import com.evmeria.camfind.model.BingImageSearchResult

import io.reactivex.Observable

import retrofit2.http.GET
import retrofit2.http.Query

/**
 * Api to get the related images from Bing
 */

interface BingApi {

    @GET("/bing/v5.0/images/search")
    fun getRelatedImage(@Query("q") query: String,
                        @Query("count") count: Int = 50,
                        @Query("format") format: String = "json"): Observable<BingImageSearchResult>

    /**
     * Sends the same request as getRelatedImage, with Latitude and Longitude added as query
     * parameters.
     */
    @GET("/bing/v5.0/images/search")
    fun getRelatedImageWithLocation(@Query("q") query: String,
                                    @Query("Latitude") latitude: Double,
                                    @Query("Longitude") longitude: Double,
                                    @Query("count") count: Int = 50,
                                    @Query("format") format: String = "json"): Observable<BingImageSearchResult>

}
