/*
 * Retrofit endpoint that POSTs a paged text search to /v1/search and emits the article results
 * through an Observable.
 */
package com.evmeria.camfind.injection.network

import com.evmeria.camfind.model.SherlockSearchResult

import io.reactivex.Observable

import java.util.Locale

import retrofit2.http.POST
import retrofit2.http.Query

/**
 * Api to get the article by text from cloudSight
 */

interface SherlockApi {

    /**
     * Unlike ADSCloudSightApi, the locale defaults to the device's default language rather than
     * the stored preference.
     */
    @POST("/v1/search")
    fun getSherlockSearch(@Query("query") query: String,
                          @Query("page") page: Int,
                          @Query("locale") locale: String = Locale.getDefault().language): Observable<SherlockSearchResult>

}
