/*
 * Retrofit endpoints for Google Places: a nearby keyword search around a location, details for one
 * place id, and a photo by reference. The first two take their key from a string resource through
 * App.applicationContext(), so that context must exist before they are called.
 */
package com.evmeria.camfind.injection.network

import com.evmeria.camfind.R
import com.evmeria.camfind.base.App
import com.evmeria.camfind.model.GoogleMapsPlaceDetailsResult
import com.evmeria.camfind.model.GoogleMapsSearchResult
import com.evmeria.camfind.utils.SharedPreferencesHelper

import io.reactivex.Observable

import okhttp3.ResponseBody

import retrofit2.Call
import retrofit2.http.GET
import retrofit2.http.Query

/**
 * Api to communicate with google maps, to show the places near a location
 */

interface GoogleMapsApi {

    @GET("/maps/api/place/nearbysearch/json")
    fun getSearchByMap(@Query("location") location: String,
                       @Query("keyword") keyword: String,
                       @Query("radius") radius: Int = 500,
                       @Query("key") apiKey: String = App.applicationContext().getString(R.string.google_api_key)): Observable<GoogleMapsSearchResult>

    @GET("/maps/api/place/details/json")
    fun getSearchDetailByPlaceId(@Query("placeid") placeid: String,
                                 @Query("key") apiKey: String = App.applicationContext().getString(R.string.google_api_key),
                                 @Query("language") language: String = SharedPreferencesHelper.language): Observable<GoogleMapsPlaceDetailsResult>

    /**
     * Returns a plain Call with the raw image body instead of an Observable; the key has no
     * default, so the caller must supply it.
     */
    @GET("/maps/api/place/photo")
    fun getImage(@Query("photoreference") photoreference: String,
                 @Query("key") key: String,
                 @Query("maxwidth") maxWidth: Int = 400): Call<ResponseBody>

}
