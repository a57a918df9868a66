package com.evmeria.camfind.injection.network

import com.evmeria.camfind.model.ISBNSearch

import io.reactivex.Observable

import retrofit2.http.GET
import retrofit2.http.Path

/**
 * Api to get the detail about the book from the isbn code
 */

interface IsbnDbAPI {

    /**
     * Retrofit encodes isbn as a single path segment.
     */
    @GET("/book/{isbn}")
    fun getIsbnCode(@Path("isbn") isbn: String): Observable<ISBNSearch>

}
