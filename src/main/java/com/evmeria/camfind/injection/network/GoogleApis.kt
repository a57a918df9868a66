/*
 * Retrofit endpoints for the Translate language list and YouTube search; each API key is kept
 * Base64-encoded in ApiKeys and decoded inside the default argument.
 */
package com.evmeria.camfind.injection.network

import android.util.Base64

import com.evmeria.camfind.model.GoogleLanguageData
import com.evmeria.camfind.model.YouTubeSearchResult
import com.evmeria.camfind.utils.ApiKeys

import io.reactivex.Observable

import retrofit2.Response
import retrofit2.http.GET
import retrofit2.http.Query

/**
 * All Google apis interface
 */

interface GoogleApis {

    /**
     * Wrapping the result in Response lets the caller read the status code; HTTP error statuses
     * are delivered as values, not through onError.
     */
    @GET("/language/translate/v2/languages")
    fun getLanguages(@Query("key") apiKey: String = String(Base64.decode(ApiKeys.getTranslateApiKey(), Base64.DEFAULT)),
                     @Query("target") language: String,
                     @Query("prettyprint") prettyprint: Boolean = false): Observable<Response<GoogleLanguageData>>


    /**
     * The fields filter cuts each item down to video id, medium thumbnail and title, plus
     * nextPageToken; pass that token back as pageToken to fetch the next 25 results.
     */
    @GET("/youtube/v3/search")
    fun getSearchYouTubeVideo(@Query("q") query: String,
                              @Query("maxResults") maxResult: Int = 25,
                              @Query("part") part: String = "snippet",
                              @Query("pageToken") pageToken: String = "",
                              @Query("type") type: String = "video",
                              @Query("fields") fields: String = "nextPageToken,items(id/videoId,snippet(thumbnails/medium,title))",
                              @Query("key") apiKey: String = String(Base64.decode(ApiKeys.getYouTubeApiKey(), Base64.DEFAULT))): Observable<YouTubeSearchResult>

}
