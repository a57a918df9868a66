/*
 * Declares the backend's HTTP endpoints as a Retrofit service interface. Retrofit builds the
 * request for each call from the method's annotations, and each call returns an RxJava Observable
 * that runs it once subscribed. Many parameters default to the device id, user id or JWT held by
 * SharedPreferencesHelper. Kotlin evaluates those defaults at each call, so the stored values must
 * be set before such a call is made. Methods typed Observable<Response<T>> let callers read the
 * status code and headers, while those typed with a bare body type deliver only the parsed body.
 */
package com.evmeria.camfind.injection.network

import com.google.gson.JsonObject
import com.evmeria.camfind.model.Bookmark
import com.evmeria.camfind.model.BookmarksCollection
import com.evmeria.camfind.model.CamFindDiscoveryPost
import com.evmeria.camfind.model.CamFindNotification
import com.evmeria.camfind.model.CamFindPost
import com.evmeria.camfind.model.CamFindPostComment
import com.evmeria.camfind.model.CamFindReminder
import com.evmeria.camfind.model.CamFindUser
import com.evmeria.camfind.model.CreateBookmarkResponse
import com.evmeria.camfind.model.FollowersFollowingResponse
import com.evmeria.camfind.model.FollowersResponse
import com.evmeria.camfind.model.FollowingResponse
import com.evmeria.camfind.model.HandleFollowResult
import com.evmeria.camfind.model.PostCategory
import com.evmeria.camfind.model.SearchShopResultItem
import com.evmeria.camfind.model.UnreadNotificationsResult
import com.evmeria.camfind.model.User
import com.evmeria.camfind.model.UserRequest
import com.evmeria.camfind.utils.SharedPreferencesHelper

import io.reactivex.Observable

import java.util.Locale
import java.util.TimeZone

import okhttp3.RequestBody

import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.DELETE
import retrofit2.http.Field
import retrofit2.http.FormUrlEncoded
import retrofit2.http.GET
import retrofit2.http.HTTP
import retrofit2.http.Header
import retrofit2.http.Multipart
import retrofit2.http.POST
import retrofit2.http.PUT
import retrofit2.http.Part
import retrofit2.http.Path
import retrofit2.http.Query

/**
 * Paths with a leading slash resolve against the host root of the base URL. Paths without one,
 * such as the posts_collections routes, resolve relative to the base URL's own path. Full URLs
 * replace the base URL entirely.
 */
interface CamFindApi {


    /**
     * The JsonObject is written as the raw request body by the configured converter, so the caller
     * builds the credential keys itself.
     */
    @POST("/v1/users/authenticate")
    fun login(@Body map: JsonObject): Observable<com.evmeria.camfind.model.User>

    /**
     * Form encoding drops any field whose value is null, and it percent-encodes both names and
     * values. For example, user[fcm_id] goes out as user%5Bfcm_id%5D.
     */
    @FormUrlEncoded
    @POST("/v1/users/auth_via_facebook")
    fun loginByFacebook(
        @Field("user[device_id]") deviceId: String,
        @Field("user[facebook_token]") facebook_token: String,
        @Field("user[fcm_id]") fcm_id: String,
        @Field("user[timezone]") timezone: String
    ): Observable<com.evmeria.camfind.model.User>

    /**
     * Both Twitter token fields are nullable, and a null token leaves that key out of the form
     * rather than sending an empty value.
     */
    @FormUrlEncoded
    @POST("/v1/users/auth_via_twitter")
    fun loginByTwitter(
        @Field("user[device_id]") deviceId: String,
        @Field("user[access_token]") access_token: String?,
        @Field("user[access_token_secret]") access_token_secret: String?,
        @Field("user[fcm_id]") fcm_id: String,
        @Field("user[timezone]") timezone: String
    ): Observable<com.evmeria.camfind.model.User>

    @POST("/v1/users")
    fun createAccount(@Body json: JsonObject): Observable<com.evmeria.camfind.model.User>

    /**
     * Response<Void> ignores any body and exposes only the status, so success is judged by
     * response.isSuccessful rather than by a parsed object.
     */
    @POST("/v1/password_resets")
    fun requestResetPassword(@Body map: JsonObject): Observable<Response<Void>>

    /**
     * The token is placed in the URL path, and the new password values travel in the JSON body.
     */
    @PUT("/v1/password_resets/{token}")
    fun passwordReset(@Path("token") token: String, @Body map: JsonObject): Observable<com.evmeria.camfind.model.User>

    @GET("/v1/users/current")
    fun getProfile(): Observable<UserRequest>

    /**
     * Partial profile update: every field defaults to null and null fields are omitted, so only
     * the values a caller passes are changed. For example, username = "ann" and qrscan = true send
     * user%5Busername%5D=ann&user%5Bsetting_attributes%5Bqrscan%5D%5D=true. Booleans are sent as
     * the strings true or false.
     */
    @FormUrlEncoded
    @PUT("/v1/users/{device_id}")
    fun putProfileSettings(
        @Path("device_id") device: String = SharedPreferencesHelper.deviceId,
        @Field("user[username]") username: String? = null,
        @Field("user[bio]") bio: String? = null,
        @Field("user[email]") email: String? = null,
        @Field("user[password]") password: String? = null,
        @Field("user[setting_attributes[qrscan]]") qrscan: Boolean? = null,
        @Field("user[setting_attributes[language]]") language: String? = null,
        @Field("user[publicly_available]") publiclyAvailable: Boolean? = null,
        @Field("user[capture_result_setting_attributes[local_results]]") localResults: Boolean? = null,
        @Field("user[capture_result_setting_attributes[related_images]]") relatedImages: Boolean? = null,
        @Field("user[capture_result_setting_attributes[related_posts]]") relatedPosts: Boolean? = null,
        @Field("user[capture_result_setting_attributes[videos]]") videos: Boolean? = null,
        @Field("user[capture_result_setting_attributes[web_search]]") webSearch: Boolean? = null,
        @Field("user[notifications_setting_attributes[system]]") notificationsSystem: Boolean? = null,
        @Field("user[notifications_setting_attributes[new_posts]]") notificationsNewPosts: Boolean? = null,
        @Field("user[notifications_setting_attributes[my_posts_notifications]]") notificationsMyPosts: Boolean? = null
    ): Observable<Response<User>>


    /**
     * The part name ends its own quote and appends a filename parameter. As a result, the
     * Content-Disposition header carries filename="image.jpg" and the body is treated as an
     * uploaded file. The RequestBody supplies the content type.
     */
    @Multipart
    @PUT("/v1/users/{device_id}")
    fun putUserAvatar(
        @Path("device_id") device: String = SharedPreferencesHelper.deviceId,
        @Part("user[avatar]\"; filename=\"image.jpg\" ") avatar: RequestBody
    ): Observable<Response<com.evmeria.camfind.model.User>>


    /**
     * Shares the PUT route with the profile methods but sends only user[fcm_id]. A null token
     * sends an empty form.
     */
    @FormUrlEncoded
    @PUT("/v1/users/{device_id}")
    fun updateFCMToken(
        @Path("device_id") device: String = SharedPreferencesHelper.deviceId,
        @Field("user[fcm_id]") fcm_id: String? = null
    ): Observable<Response<com.evmeria.camfind.model.User>>

    /**
     * Form variant of post creation. Nested keys such as post[custom_location_attributes][lat] are
     * built by the caller. Latitude and longitude Doubles are sent via toString, and unset
     * optional fields are omitted.
     */
    @FormUrlEncoded
    @POST("/v1/users/{user_id}/posts")
    fun post(
            @Path("user_id") userId: Long,
            @Field("post[category_id]") categoryId: Int? = null,
            @Field("post[content]") content: String?,
            @Field("post[image_width]") imageWidth: Int? = null,
            @Field("post[image_height]") imageHeight: Int? = null,
            @Field("post[remote_image_url]") remoteImageUrl: String?,
            @Field("post[search_result]") searchResult: String?,
            @Field("post[status]") status: String? = null,
            @Field("post[token]") token: String,
            @Field("post[custom_location_attributes][title]") customLocationTitle: String? = null,
            @Field("post[custom_location_attributes][address]") customLocationAddress: String? = null,
            @Field("post[custom_location_attributes][lat]") customLocationLat: Double? = null,
            @Field("post[custom_location_attributes][lng]") customLocationLng: Double? = null,
            @Field("post[custom_link_attributes][domain]") customLinkDomain: String? = null,
            @Field("post[custom_link_attributes][link]") customLinkLink: String? = null,
            @Field("post[custom_link_attributes][title]") customLinkTitle: String? = null
           ): Observable<Response<User>>

    /**
     * JSON variant of the same POST route. It has the same name as the form version but a
     * different signature and response type, so overload resolution picks one by the argument
     * types.
     */
    @POST("/v1/users/{user_id}/posts")
    fun post(
        @Path("user_id") userId: Long,
        @Body map: JsonObject
    ): Observable<Response<CreateBookmarkResponse>>

    @GET("/v1/interests")
    fun getListUserInterests(
    ): Observable<List<PostCategory>>

    @PUT("/v1/interests")
    fun putListUserInterests(
        @Query("ids[]") ids: List<Int>
    ): Observable<Response<Void>>

    @GET("/v1/users/{user_id}/posts/categories")
    fun getListCategories(
            @Path("user_id") userId: Long
    ): Observable<List<PostCategory>>

    @GET("/v1/reminders/{id}")
    fun getReminder(
        @Path("id") id: Long?
    ): Observable<CamFindReminder>

    /**
     * The timezone defaults to the device zone's ID, for example Europe/Berlin, so the server can
     * group reminders by local period. A null period drops that query key.
     */
    @GET("/v1/reminders")
    fun getRemindersList(
        @Query("period") period: String?,
        @Query("timezone") timezone: String = TimeZone.getDefault().id
    ): Observable<List<CamFindReminder>>

    @POST("/v1/reminders")
    fun createReminder(
        @Body map: JsonObject
    ): Observable<Response<Void>>

    @PUT("/v1/reminders/{id}")
    fun updateReminder(
        @Path("id") id: Long?,
        @Body map: JsonObject
    ): Observable<Response<Void>>

    @DELETE("/v1/reminders/{id}")
    fun deleteReminderById(
        @Path("id") id: Long?
    ): Observable<Response<Void>>

    @GET("/v1/public_posts/{id}")
    fun getPublicPostById(
        @Path("id") postId: Long
    ): Observable<Response<CamFindPost>>

    @GET("/v1/comments")
    fun getPostComments(
        @Query("post_id") id: Long
    ): Observable<List<CamFindPostComment>>

    /**
     * receiverId may be null, in which case comment[receiver_id] is omitted from the form.
     */
    @FormUrlEncoded
    @POST("/v1/comments")
    fun postComment(
        @Field("comment[content]") content: String,
        @Field("comment[post_id]") postId: Long,
        @Field("comment[receiver_id]") receiverId: Long?
    ): Observable<CamFindPostComment>

    /**
     * Every update resends content and approved_answer. The Boolean is sent as true or false.
     */
    @FormUrlEncoded
    @PUT("/v1/comments/{id}")
    fun updateComment(
        @Path("id") commentId: Long,
        @Field("comment[content]") content: String,
        @Field("comment[receiver_id]") receiverId: Long?,
        @Field("comment[approved_answer]") approvedAnswer: Boolean
    ): Observable<Response<CamFindPostComment>>

    /**
     * Each keyword becomes its own repeated keywords query parameter.
     */
    @GET("/v1/public_posts/find_related_posts")
    fun getRelatedPosts(
        @Query("keywords") query: List<String>
    ): Observable<List<CamFindPost>>

    @GET("/v1/users/{user_id}")
    fun getUserById(
        @Path("user_id") userId: Long?
    ): Observable<CamFindUser>

    /**
     * Unpaged overload; the next method adds page and per_page, with per_page defaulting to 12.
     */
    @GET("/v1/users/{user_id}/posts")
    fun getUserPostsById(
        @Path("user_id") userId: Long?
    ): Observable<List<CamFindPost>>

    @GET("/v1/users/{user_id}/posts")
    fun getUserPostsById(
            @Path("user_id") userId: Long,
            @Query("page") page: Long,
            @Query("per_page") perPage: Int = 12
    ): Observable<List<CamFindPost>>

    /**
     * The Authorization header and user id default to the stored JWT and user id at call time. The
     * post id must be passed by name because it follows the defaulted parameters.
     */
    @DELETE("/v1/users/{user_id}/posts/{id}")
    fun deleteUserPost(
        @Header("Authorization") authorization: String = SharedPreferencesHelper.jwtToken,
        @Path("user_id") userId: Long = SharedPreferencesHelper.userId,
        @Path("id") postId: Long
    ): Observable<Response<Any>>

    /**
     * The title is sent as a form field, and the created collection is parsed from the response
     * body. A non-2xx status therefore arrives as an onError rather than as a Response.
     */
    @FormUrlEncoded
    @POST("v1/users/{user_id}/posts_collections")
    fun createCollection(
        @Path("user_id") userId: Long = SharedPreferencesHelper.userId,
        @Field("posts_collection[title]") collectionTitle: String
    ): Observable<BookmarksCollection>

    @GET("v1/users/{user_id}/posts_collections")
    fun getAllBookmarksCollections(
        @Path("user_id") userId: Long = SharedPreferencesHelper.userId
    ): Observable<List<BookmarksCollection>>

    /**
     * page defaults to null, which omits it, and per_page defaults to 30.
     */
    @GET("/v1/users/{user_id}/posts_collections/{collectionId}")
    fun getBookmarksInCollection(
        @Path("user_id") userId: Long = SharedPreferencesHelper.userId,
        @Path("collectionId") collectionId: Long,
        @Query("page") page: Int? = null,
        @Query("per_page") perPage: Int = 30
    ): Observable<BookmarksCollection>

    /**
     * This route, updateCollectionCover and updateCollection all PUT to the same collection URL.
     * Each one sends a single different field, so a call changes only that attribute.
     */
    @FormUrlEncoded
    @PUT("v1/users/{user_id}/posts_collections/{id}")
    fun updateCollectionName(
        @Path("user_id") userId: Long = SharedPreferencesHelper.userId,
        @Path("id") id: Long?,
        @Field("posts_collection[title]") collectionTitle: String
    ): Observable<Response<Any>>

    @FormUrlEncoded
    @PUT("v1/users/{user_id}/posts_collections/{id}")
    fun updateCollectionCover(
        @Path("user_id") userId: Long = SharedPreferencesHelper.userId,
        @Path("id") id: Long?,
        @Field("posts_collection[cover_post_id]") coverPostId: Long?
    ): Observable<Response<Any>>

    @DELETE("v1/users/{user_id}/posts_collections/{collection_id}")
    fun deleteCollection(
        @Path("user_id") userId: Long = SharedPreferencesHelper.userId,
        @Path("collection_id") collectionId: Long?
    ): Observable<Response<Void>>

    @FormUrlEncoded
    @PUT("v1/users/{user_id}/posts_collections/{id}")
    fun updateCollection(
        @Path("user_id") userId: Long = SharedPreferencesHelper.userId,
        @Path("id") id: Long?,
        @Field("posts_collection[post_ids][]") bookmarkIdList: List<Long>
    ): Observable<Response<Any>>

    /**
     * With every default left in place, only page=1 and per_page=20 are sent, because null search,
     * category and question filters are omitted.
     */
    @GET("/v1/public_posts")
    fun searchPosts(
        @Query("search_result") searchResult: String? = null,
        @Query("category_id") catId: Int? = null,
        @Query("page") page: Int = 1,
        @Query("per_page") perPage: Int = 20,
        @Query("is_question") isQuestion: String? = null
    ): Observable<List<CamFindDiscoveryPost>>

    /**
     * The country code comes from the default Locale at call time.
     */
    @GET("/v1/buy_similar")
    fun getSearchShopResultItem(
        @Query("search_string") query: String,
        @Query("country_code") countryCode: String = Locale.getDefault().country
    ): Observable<List<SearchShopResultItem>>

    /**
     * Uses a full URL, so this request bypasses the configured base URL. Its page defaults to 0,
     * whereas the searches here default to 1.
     */
    @GET("https://api.visualsearch.example/v1/users/{user_id}/notifications")
    fun getNotificationsList(
        @Path("user_id") userId: Long = SharedPreferencesHelper.userId,
        @Query("page") page: Int = 0
    ): Observable<List<CamFindNotification>>

    /**
     * The followed profile's id travels as a query parameter on a POST with no body. The path
     * holds the acting user's id.
     */
    @POST("/v1/users/{user_id}/following")
    fun followUserId(
        @Path("user_id") userId: Long? = SharedPreferencesHelper.userId,
        @Query("id") profileId: Long?
    ): Observable<Response<FollowersFollowingResponse>>

    @DELETE("/v1/users/{user_id}/following/{id}")
    fun unFollowUserId(
        @Path("user_id") userId: Long? = SharedPreferencesHelper.userId,
        @Path("id") profileId: Long?
    ): Observable<Response<FollowersFollowingResponse>>

    /**
     * Only userId has a non-null default. Null username, page and per_page are left off the query
     * string.
     */
    @GET("/v1/users/{user_id}/followers")
    fun getFollowers(
        @Path("user_id") userId: Long? = SharedPreferencesHelper.userId,
        @Query("username") username: String? = null,
        @Query("page") page: Int? = null,
        @Query("per_page") perPage: Int? = null
    ): Observable<FollowingResponse>

    /**
     * per_page defaults to 25 here, whereas getFollowers sends none unless one is passed.
     */
    @GET("/v1/users/{user_id}/following")
    fun getFollowing(
        @Path("user_id") userId: Long? = SharedPreferencesHelper.userId,
        @Query("username") username: String? = null,
        @Query("page") page: Int? = null,
        @Query("per_page") perPage: Int? = 25
    ): Observable<FollowersResponse>

    @DELETE("v1/users/{user_id}/posts/{post_id}/bookmarks")
    fun deleteBookmark(
        @Path("user_id") userId: Long = SharedPreferencesHelper.userId,
        @Path("post_id") postId: Long?
    ): Observable<Response<Void>>

    /**
     * page has no default and must always be supplied. per_page defaults to 30.
     */
    @GET("/v1/users/{user_id}/bookmarks")
    fun getAllBookmarks(
        @Path("user_id") userId: Long = SharedPreferencesHelper.userId,
        @Query("scope") scope: String = "",
        @Query("page") page: Int,
        @Query("per_page") perPage: Int = 30
    ): Observable<List<Bookmark>>

    /**
     * The post id sits in the path and there is no body, so the request carries only the URL.
     */
    @POST("v1/users/{user_id}/posts/{id}/bookmarks")
    fun postBookmark(
        @Path("user_id") userId: Long = SharedPreferencesHelper.userId,
        @Path("id") id: Long?
    ): Observable<Response<CreateBookmarkResponse>>

    @FormUrlEncoded
    @HTTP(method = "DELETE", path = "https://api.visualsearch.example/v1/users/{user_id}/follow_requests", hasBody = true)
    fun handleFollowRequest(
        @Path("user_id") userId: Long = SharedPreferencesHelper.userId,
        @Field("follow_request[unconfirmed_follower_id]") profileId: Long?,
        @Field("operation") operation: String
    ): Observable<HandleFollowResult>

    /**
     * Like the notification list, this uses a full URL rather than the base URL.
     */
    @GET("https://api.visualsearch.example/v1/users/{user_id}/notifications/status")
    fun getUnreadNotificationsCount(
        @Path("user_id") userId: Long = SharedPreferencesHelper.userId
    ): Observable<UnreadNotificationsResult>


    /**
     * catId is nullable and has no default, so callers must pass it explicitly. Passing null
     * leaves the category filter off.
     */
    @GET("/v1/users/{user_id}/discovery")
    fun getDiscoveryFeed(
        @Path("user_id") userId: Long = SharedPreferencesHelper.userId,
        @Query("category_id") catId: Int?,
        @Query("page") page: Int,
        @Query("per_page") perPage: Int = 10
    ): Observable<List<CamFindDiscoveryPost>>

    /**
     * Mixes a form body holding the query q with page and per_page in the URL query string.
     */
    @FormUrlEncoded
    @POST("/v1/users/{user_id}/searches")
    fun searchPeople(
        @Path("user_id") userId: Long,
        @Field("q") query: String,
        @Query("page") page: Int = 1,
        @Query("per_page") perPage: Int = 50
    ): Observable<List<CamFindUser>>;
}
