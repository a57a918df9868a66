/*
 * Retrofit endpoint that POSTs a text query to /v1/search and emits the ad results through an
 * RxJava Observable.
 */
package com.evmeria.camfind.injection.network

import com.evmeria.camfind.model.CloudSightAdsResult
import com.evmeria.camfind.utils.SharedPreferencesHelper

import io.reactivex.Observable

import retrofit2.http.POST
import retrofit2.http.Query

/**
 * Api to get the ads from cloudSight
 */

interface ADSCloudSightApi {

    /**
     * The locale default reads SharedPreferencesHelper.language again on every call made from
     * Kotlin.
     */
    @POST("/v1/search")
    fun getADSByText(@Query("query") query: String,
                     @Query("locale") locale: String = SharedPreferencesHelper.language): Observable<CloudSightAdsResult>

}
