/*
 * Base class that gives each repository its own Moshi, OkHttp clients and Retrofit instances, all
 * created lazily on first access. Data flows from a Retrofit service through one of three OkHttp
 * clients, which differ only in their interceptors, and back through Moshi, which decodes JSON:API
 * resources for the listed model types. Because the lazy values are per instance, every repository
 * object builds and holds its own connection setup rather than sharing one. The context passed in
 * is captured by the client builders and handed to the auth and error interceptors.
 */
package nl.selsaria.android.repository

import android.content.Context

import com.squareup.moshi.Moshi
import com.squareup.moshi.kotlin.reflect.KotlinJsonAdapterFactory

import moe.banana.jsonapi2.ResourceAdapterFactory

import nl.selsaria.android.model.Contact
import nl.selsaria.android.model.Day
import nl.selsaria.android.model.Log
import nl.selsaria.android.model.Profile
import nl.selsaria.android.model.Source
import nl.selsaria.android.model.Subject
import nl.selsaria.android.model.Tag
import nl.selsaria.android.model.Token
import nl.selsaria.android.model.Unknown
import nl.selsaria.android.model.User
import nl.selsaria.android.utils.interceptor.ApiHeaderInterceptor
import nl.selsaria.android.utils.interceptor.AuthInterceptor
import nl.selsaria.android.utils.interceptor.HttpErrorInterceptor
import nl.selsaria.android.utils.serialization.DateTimeAdapter

import okhttp3.OkHttpClient
import okhttp3.logging.HttpLoggingInterceptor

import retrofit2.Retrofit
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory
import retrofit2.converter.moshi.MoshiConverterFactory

open class NetworkRepository(context : Context) {

    /**
     * Only the model classes registered here can be decoded as JSON:API resources; a new resource
     * type must be added to this list.
     */
    val jsonApiAdapterFactory: ResourceAdapterFactory by lazy {
        ResourceAdapterFactory.builder()
            .add(Contact::class.java)
            .add(Tag::class.java)
            .add(Log::class.java)
            .add(Subject::class.java)
            .add(Source::class.java)
            .add(Profile::class.java)
            .add(Day::class.java)
            .add(Token::class.java)
            .add(User::class.java)
            .add(Unknown::class.java)
            .build()
    }

    /**
     * Moshi tries factories in the order added, so JSON:API and DateTime handling win and the
     * reflective Kotlin adapter is only the fallback.
     */
    val moshi: Moshi by lazy {
        Moshi.Builder()
                .add(jsonApiAdapterFactory)
                .add(DateTimeAdapter())
                .add(KotlinJsonAdapterFactory())
                .build()
    }

    /**
     * The default URL has no path, so it parses to root "/" and Retrofit accepts it; a property
     * value with a path must end in "/" or Retrofit throws.
     */
    val  retrofitNoAuth: Retrofit by lazy {
        Retrofit.Builder()
            .baseUrl(System.getProperty("selsaria.api.url", "https://api.selsaria.com"))
            .client(clientNoAuth)
            .addConverterFactory(MoshiConverterFactory.create(moshi))
            .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
            .build()
    }

    /**
     * Same base URL and converters as retrofitNoAuth, but requests go through the client that adds
     * AuthInterceptor.
     */
    val retrofit: Retrofit by lazy {
        Retrofit.Builder()
            .baseUrl(System.getProperty("selsaria.api.url", "https://api.selsaria.com"))
            .client(client)
            .addConverterFactory(MoshiConverterFactory.create(moshi))
            .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
            .build()
    }

    /**
     * Built on clientNoUnauthorized, which is a separate instance from client but has the same
     * interceptor chain.
     */
    val retrofitNoUnauthorized : Retrofit by lazy {
        Retrofit.Builder()
            .baseUrl(System.getProperty("selsaria.api.url", "https://api.selsaria.com"))
            .client(clientNoUnauthorized)
            .addConverterFactory(MoshiConverterFactory.create(moshi))
            .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
            .build()
    }

    /**
     * Application interceptors run in the order added, so the logger sees each request before
     * ApiHeaderInterceptor and the error interceptor act on it.
     */
    val clientNoAuth: OkHttpClient by lazy {
        OkHttpClient().newBuilder()
                .addInterceptor(loggingInterceptor)
                .addInterceptor(ApiHeaderInterceptor())
                .addInterceptor(HttpErrorInterceptor(context, false))
                .followRedirects(true)
                .build()
    }

    /**
     * AuthInterceptor sits before HttpErrorInterceptor, so auth changes to the request are in
     * place when the error interceptor handles the response.
     */
    val client: OkHttpClient by lazy {
        OkHttpClient().newBuilder()
                .addInterceptor(loggingInterceptor)
                .addInterceptor(ApiHeaderInterceptor())
                .addInterceptor(AuthInterceptor(context))
                .addInterceptor(HttpErrorInterceptor(context))
                .followRedirects(true)
                .build()
    }

    /**
     * A separate client from client, so it has its own connection pool and its own interceptor
     * instances.
     */
    val clientNoUnauthorized: OkHttpClient by lazy {
        OkHttpClient().newBuilder()
                .addInterceptor(loggingInterceptor)
                .addInterceptor(ApiHeaderInterceptor())
                .addInterceptor(AuthInterceptor(context))
                .addInterceptor(HttpErrorInterceptor(context))
                .followRedirects(true)
                .build()
    }


    /**
     * A getter, not a stored value: each access makes a new interceptor, so every client gets its
     * own BASIC-level logger for request and response lines.
     */
    private val loggingInterceptor: HttpLoggingInterceptor
        get() {
            val loggingInterceptor = HttpLoggingInterceptor()
            loggingInterceptor.level = HttpLoggingInterceptor.Level.BASIC

            return loggingInterceptor
        }
}
