/*
 * Provides one Retrofit service per remote API for Dagger injection. Each provider builds its own
 * OkHttpClient. The client's first interceptor, localServers, may rewrite the URL through
 * serverUrl, and its second stamps that API's headers, often with a key decoded from ApiKeys.
 * Retrofit then pairs the client with a base URL constant, Gson and the RxJava2 call adapter. Keys
 * are decoded, and the CamFind JWT is read from SharedPreferencesHelper, on each request, so
 * changes take effect on the next call.
 */
package com.evmeria.camfind.module

import android.util.Base64
import com.evmeria.camfind.BuildConfig
import com.evmeria.camfind.injection.network.ADSCloudSightApi
import com.evmeria.camfind.injection.network.BingApi
import com.evmeria.camfind.injection.network.CamFindApi
import com.evmeria.camfind.injection.network.CloudSightApi
import com.evmeria.camfind.injection.network.GoogleApis
import com.evmeria.camfind.injection.network.GoogleMapsApi
import com.evmeria.camfind.injection.network.IsbnDbAPI
import com.evmeria.camfind.injection.network.SherlockApi
import com.evmeria.camfind.utils.ApiKeys
import com.evmeria.camfind.utils.SharedPreferencesHelper
import dagger.Module
import dagger.Provides
import dagger.Reusable
import okhttp3.Interceptor
import okhttp3.OkHttpClient
import okhttp3.logging.HttpLoggingInterceptor
import okhttp3.logging.HttpLoggingInterceptor.Level
import retrofit2.Retrofit
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory
import retrofit2.converter.gson.GsonConverterFactory
import java.util.concurrent.TimeUnit

@Module
object NetworkModule {

    /**
     * These constants are Retrofit base URLs. Paths resolve against them, and localServers can
     * still swap the host at send time.
     */
    const val CAMFIND_URL = "https://api.visual-search.example"
    const val CLOUDSIGHT_URL = "https://api.cloudsight.ai"
    const val SHERLOCK_URL = "https://sherlock.cloudsight.ai"
    const val ADS_CLOUDSIGHT_URL = "https://ads.cloudsight.ai"
    const val BING_API_URL = "https://api.cognitive.microsoft.com"
    const val GOOGLE_MAPS_API_URL = "https://maps.googleapis.com"
    const val GOOGLE_APIS_URL = "https://www.googleapis.com"
    const val ISBNDB_API_URL = "https://api.isbndb.com"

    const val PAGING_MAX_PAGE = 3

    /**
     * The one setting for every server URL: with BuildConfig.LOCAL_SERVERS set, "https://host/path"
     * becomes "LOCAL_SERVERS/host/path" (the local servers route by that first segment); with it
     * empty the URL stays as written.
     */
    fun serverUrl(url: String): String =
        if (BuildConfig.LOCAL_SERVERS.isEmpty() || url.startsWith(BuildConfig.LOCAL_SERVERS)) url
        else url.replaceFirst(Regex("^https?://"), BuildConfig.LOCAL_SERVERS + "/")

    private val localServers = Interceptor {
        it.proceed(it.request().newBuilder().url(serverUrl(it.request().url().toString())).build())
    }

    @Provides
    @Reusable
    internal fun provideCloudSightApi(): CloudSightApi {
        // localServers is added first, and application interceptors run in the order added, so the
        // URL is rewritten before the header interceptor copies the request.
        val clientBuilder = OkHttpClient.Builder().addInterceptor(localServers)
        val httpLoggingInterceptor = HttpLoggingInterceptor()
        httpLoggingInterceptor.setLevel(Level.BODY)
        // header() replaces any same-named header Retrofit already set. The key is Base64-decoded
        // on each request. A malformed key makes Base64.decode throw IllegalArgumentException
        // inside the call, and String(bytes) uses the platform default charset.
        clientBuilder.addInterceptor(Interceptor {
            val request = it.request()
            val newRequest = request
                .newBuilder()
                .header("Content-Type", "application/json")
                .header("Authorization", "CloudSight ${String(Base64.decode(ApiKeys.getCloudSightApiKey(), Base64.DEFAULT))}")
                .method(request.method(), request.body())
                .build()
            it.proceed(newRequest)
        })

        // Gson converts request and response bodies. The RxJava2 adapter lets CloudSightApi
        // methods return Rx types, and create() returns a proxy whose calls go through the client
        // built above.
        val retrofit = Retrofit.Builder()
            .baseUrl(CLOUDSIGHT_URL)
            .client(clientBuilder.build())
            .addConverterFactory(GsonConverterFactory.create())
            .addCallAdapterFactory(
                RxJava2CallAdapterFactory.create()
            )
            .build()
        return retrofit.create(CloudSightApi::class.java)
    }

    @Provides
    @Reusable
    internal fun provideCloudSightAdsApi(): ADSCloudSightApi {
        // Connect, read and write timeouts are each raised to 120 seconds from OkHttp's 10-second
        // defaults. With retryOnConnectionFailure(false), a dropped connection surfaces as an
        // error to the caller instead of being silently re-sent with its body.
        val clientBuilder = OkHttpClient.Builder().addInterceptor(localServers).connectTimeout(120, TimeUnit.SECONDS)
            .readTimeout(120, TimeUnit.SECONDS)
            .writeTimeout(120, TimeUnit.SECONDS)
            .retryOnConnectionFailure(false)
        val httpLoggingInterceptor = HttpLoggingInterceptor()
        httpLoggingInterceptor.setLevel(Level.BODY)
        // This client sends the same CloudSight Authorization as CloudSightApi and adds a
        // User-Agent. That value comes from the http.agent system property, with a fixed literal
        // when the property is null.
        clientBuilder.addInterceptor(Interceptor {
            val request = it.request()
            val newRequest = request
                .newBuilder()
                .header("Content-Type", "application/json")
                .header("Authorization", "CloudSight ${String(Base64.decode(ApiKeys.getCloudSightApiKey(), Base64.DEFAULT))}")
                .header("User-Agent", System.getProperty("http.agent") ?: "CamFind Android app 5.0.2.7")
                .method(request.method(), request.body())
                .build()
            it.proceed(newRequest)
        })

        // Same Retrofit setup as CloudSightApi, but pointed at ADS_CLOUDSIGHT_URL and producing
        // ADSCloudSightApi.
        val retrofit = Retrofit.Builder()
            .baseUrl(ADS_CLOUDSIGHT_URL)
            .client(clientBuilder.build())
            .addConverterFactory(GsonConverterFactory.create())
            .addCallAdapterFactory(
                RxJava2CallAdapterFactory.create()
            )
            .build()
        return retrofit.create(ADSCloudSightApi::class.java)
    }

    @Provides
    @Reusable
    internal fun provideCamFindApi(): CamFindApi {
        val clientBuilder = OkHttpClient.Builder().addInterceptor(localServers)
        // Read and connect wait up to two minutes. Write keeps OkHttp's default because it is not
        // set here.
        clientBuilder.readTimeout(2, TimeUnit.MINUTES)
        clientBuilder.connectTimeout(2, TimeUnit.MINUTES)
        val httpLoggingInterceptor = HttpLoggingInterceptor()
        httpLoggingInterceptor.setLevel(Level.BODY)
        // jwtToken is read inside the interceptor, so a token saved or cleared after the client
        // exists is used from the next request on.
        clientBuilder.addInterceptor(Interceptor {
            val request = it.request()

            // Only send the bearer token once the user has one
            if (SharedPreferencesHelper.jwtToken.isEmpty()) {
                val newRequest = request.newBuilder()
                    .header("Content-Type", "application/json")
                    .method(request.method(), request.body())
                    .build()
                it.proceed(newRequest)
            } else {
                // For example, jwtToken "abc" yields the header "Authorization: Bearer abc".
                val newRequest = request.newBuilder()
                    .header("Content-Type", "application/json")
                    .header("Authorization", "Bearer ${SharedPreferencesHelper.jwtToken}")
                    .method(request.method(), request.body())
                    .build()
                it.proceed(newRequest)
            }
        })

        // Same Gson and RxJava2 setup, resolved against CAMFIND_URL.
        val retrofit = Retrofit.Builder()
            .baseUrl(CAMFIND_URL)
            .client(clientBuilder.build())
            .addConverterFactory(GsonConverterFactory.create())
            .addCallAdapterFactory(
                RxJava2CallAdapterFactory.create()
            )
            .build()
        return retrofit.create(CamFindApi::class.java)
    }

    @Provides
    @Reusable
    internal fun provideBingApi(): BingApi {
        val clientBuilder = OkHttpClient.Builder().addInterceptor(localServers)
        val httpLoggingInterceptor = HttpLoggingInterceptor()
        httpLoggingInterceptor.setLevel(Level.BODY)
        // The Base64-decoded Bing key goes in the Ocp-Apim-Subscription-Key header, together with
        // JSON Content-Type and gzip Accept-Encoding.
        clientBuilder.addInterceptor(Interceptor {
            val request = it.request()
            val newRequest = request.newBuilder()
                .header("Content-Type", "application/json")
                .header("Accept-Encoding", "gzip")
                .header("Ocp-Apim-Subscription-Key", String(Base64.decode(ApiKeys.getBingApiKey(), Base64.DEFAULT)))
                .method(request.method(), request.body())
                .build()
            it.proceed(newRequest)
        })

        val retrofit = Retrofit.Builder()
            .baseUrl(BING_API_URL)
            .client(clientBuilder.build())
            .addConverterFactory(GsonConverterFactory.create())
            .addCallAdapterFactory(
                RxJava2CallAdapterFactory.create()
            )
            .build()
        return retrofit.create(BingApi::class.java)
    }

    @Provides
    @Reusable
    internal fun provideGoogleMapsApi(): GoogleMapsApi {
        val clientBuilder = OkHttpClient.Builder().addInterceptor(localServers)
        val httpLoggingInterceptor = HttpLoggingInterceptor()
        httpLoggingInterceptor.setLevel(Level.BODY)
        // This interceptor copies the request with the same method and body and adds no headers,
        // so requests leave as GoogleMapsApi built them, apart from the localServers rewrite.
        clientBuilder.addInterceptor(Interceptor {
            val request = it.request()

            val newRequest = request.newBuilder()
                .method(request.method(), request.body())
                .build()
            it.proceed(newRequest)
        })

        val retrofit = Retrofit.Builder()
            .baseUrl(GOOGLE_MAPS_API_URL)
            .client(clientBuilder.build())
            .addConverterFactory(GsonConverterFactory.create())
            .addCallAdapterFactory(
                RxJava2CallAdapterFactory.create()
            )
            .build()
        return retrofit.create(GoogleMapsApi::class.java)
    }

    @Provides
    @Reusable
    internal fun provideGoogleApis(): GoogleApis {
        val clientBuilder = OkHttpClient.Builder().addInterceptor(localServers)
        val httpLoggingInterceptor = HttpLoggingInterceptor()
        httpLoggingInterceptor.setLevel(Level.BODY)
        // Like the GoogleMapsApi interceptor, this one adds no headers. Only the base URL differs.
        clientBuilder.addInterceptor(Interceptor {
            val request = it.request()

            val newRequest = request.newBuilder()
                .method(request.method(), request.body())
                .build()
            it.proceed(newRequest)
        })

        val retrofit = Retrofit.Builder()
            .baseUrl(GOOGLE_APIS_URL)
            .client(clientBuilder.build())
            .addConverterFactory(GsonConverterFactory.create())
            .addCallAdapterFactory(
                RxJava2CallAdapterFactory.create()
            )
            .build()
        return retrofit.create(GoogleApis::class.java)
    }

    @Provides
    @Reusable
    internal fun provideSherlockApi(): SherlockApi {
        val clientBuilder = OkHttpClient.Builder().addInterceptor(localServers)
        val httpLoggingInterceptor = HttpLoggingInterceptor()
        httpLoggingInterceptor.setLevel(Level.BODY)
        // Uses the same "CloudSight <key>" Authorization scheme as CloudSightApi, but the key
        // comes from getSherlockApiKey.
        clientBuilder.addInterceptor(Interceptor {
            val request = it.request()
            val newRequest = request
                .newBuilder()
                .header("Content-Type", "application/json")
                .header("Authorization", "CloudSight ${String(Base64.decode(ApiKeys.getSherlockApiKey(), Base64.DEFAULT))}")
                .method(request.method(), request.body())
                .build()
            it.proceed(newRequest)
        })

        val retrofit = Retrofit.Builder()
            .baseUrl(SHERLOCK_URL)
            .client(clientBuilder.build())
            .addConverterFactory(GsonConverterFactory.create())
            .addCallAdapterFactory(
                RxJava2CallAdapterFactory.create()
            )
            .build()
        return retrofit.create(SherlockApi::class.java)
    }

    @Provides
    @Reusable
    internal fun provideIsbnDbApi(): IsbnDbAPI {
        val clientBuilder = OkHttpClient.Builder().addInterceptor(localServers)
        val httpLoggingInterceptor = HttpLoggingInterceptor()
        httpLoggingInterceptor.setLevel(Level.BODY)
        // The decoded ISBNdb key goes in x-api-key. No Content-Type is set here, so any request
        // body keeps the type Retrofit's Gson converter gave it.
        clientBuilder.addInterceptor(Interceptor {
            val request = it.request()
            val newRequest = request
                .newBuilder()
                .header("x-api-key", String(Base64.decode(ApiKeys.getIsbndbApiKey(), Base64.DEFAULT)))
                .method(request.method(), request.body())
                .build()
            it.proceed(newRequest)
        })

        val retrofit = Retrofit.Builder()
            .baseUrl(ISBNDB_API_URL)
            .client(clientBuilder.build())
            .addConverterFactory(GsonConverterFactory.create())
            .addCallAdapterFactory(
                RxJava2CallAdapterFactory.create()
            )
            .build()
        // The returned proxy sends every IsbnDbAPI call through the client above.
        return retrofit.create(IsbnDbAPI::class.java)
    }
}
