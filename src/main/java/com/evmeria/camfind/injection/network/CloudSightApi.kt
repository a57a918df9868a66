/*
 * Retrofit endpoints for image recognition. An image goes to /v1/images as multipart form data,
 * either as JPEG bytes or as a remote URL. A result is then fetched by its token together with the
 * device id. A wrong result can be reported back by token and name with a PATCH.
 */
package com.evmeria.camfind.injection.network

import com.evmeria.camfind.model.ImageRecognitionResponse

import io.reactivex.Observable

import okhttp3.RequestBody

import retrofit2.Response
import retrofit2.http.GET
import retrofit2.http.Multipart
import retrofit2.http.PATCH
import retrofit2.http.POST
import retrofit2.http.Part
import retrofit2.http.Path
import retrofit2.http.Query

/**
 * Api to get the objects info via image
 */

interface CloudSightApi {

    /**
     * The odd part name closes the quoted name and adds filename="image.jpg" to the
     * Content-Disposition header, so the part is sent as a file named image.jpg.
     */
    @Multipart
    @POST("/v1/images")
    fun uploadImageForRecognition(@Part("locale") locale: RequestBody,
                                  @Part("language") language: RequestBody,
                                  @Part("device_id") device_id: RequestBody,
                                  @Part("image\"; filename=\"image.jpg\" ") image: RequestBody): Observable<ImageRecognitionResponse>

    @Multipart
    @POST("/v1/images")
    fun uploadImageForRecognitionByUrl(@Part("locale") locale: RequestBody,
                                       @Part("language") language: RequestBody,
                                       @Part("device_id") device_id: RequestBody,
                                       @Part("remote_image_url") image: RequestBody): Observable<ImageRecognitionResponse>

    @GET("/v1/similar_objects/{name}")
    fun getSimilarObjects(@Path("name") name: String): Observable<List<String>>

    @GET("/v1/images/{token}")
    fun getRecognitionByImageToken(@Path("token") token: String, @Query("device_id") device_id: String): Observable<ImageRecognitionResponse>

    /**
     * The result is wrapped in Response because the body is empty, so the caller reads the status
     * code; HTTP error statuses arrive as values rather than through onError.
     */
    @PATCH("/camfind/v1/images/{token}")
    fun putWrongResult(@Path("token") token: String,
                       @Query("name") name: String): Observable<Response<Void>>

}
