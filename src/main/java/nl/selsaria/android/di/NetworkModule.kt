/*
 * Builds the HTTP stack: one OkHttp client with logging, header, authentication and error
 * interceptors, one Moshi instance that decodes JSON:API resources, and two Retrofit instances.
 * Both Retrofit instances share the client and Moshi, differ only in base URL, and are told apart
 * by the "Api" and "Build" qualifiers. Because every provider is a singleton, the URL properties
 * take effect only if they are set before the graph first asks for a Retrofit.
 */
package nl.selsaria.android.di

import android.content.SharedPreferences

import com.squareup.moshi.Moshi
import com.squareup.moshi.kotlin.reflect.KotlinJsonAdapterFactory

import dagger.Module
import dagger.Provides

import javax.inject.Named
import javax.inject.Singleton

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
import nl.selsaria.android.utils.interceptor.ApiErrorInterceptor
import nl.selsaria.android.utils.interceptor.ApiHeaderInterceptor
import nl.selsaria.android.utils.interceptor.AuthenticationInterceptor
import nl.selsaria.android.utils.serialization.DateTimeAdapter

import okhttp3.OkHttpClient
import okhttp3.logging.HttpLoggingInterceptor

import retrofit2.Retrofit
import retrofit2.converter.moshi.MoshiConverterFactory

@Module
object NetworkModule {
    // Both hosts can be pointed elsewhere (a local stand-in) through these system properties.
    private val CHECK_BUILD_BASE_URL get() = System.getProperty("selsaria.downloads.url", "https://downloads.service.example")
    /**
     * This is a property getter, so the system property is read on every access rather than once
     * at class load.
     */
    val API_BASE_URL get() = System.getProperty("selsaria.api.url", "https://api.service.example")

    @Singleton
    @Provides
    fun providesHttpLoggingInterceptor(): HttpLoggingInterceptor {
        val interceptor = HttpLoggingInterceptor()
        // BASIC logs only the request and response lines, not headers or bodies.
        interceptor.level = HttpLoggingInterceptor.Level.BASIC
        return interceptor
    }

    @Singleton
    @Provides
    fun providesOkHttpClient(
            httpLoggingInterceptor: HttpLoggingInterceptor,
            sharedPreferences: SharedPreferences
    ): OkHttpClient {
        // Application interceptors run on requests in the order added and on responses in reverse.
        // ApiErrorInterceptor therefore sees each response before the others, and logging sees
        // each request before the other three touch it.
        return OkHttpClient.Builder()
                .addInterceptor(httpLoggingInterceptor)
                .addInterceptor(ApiHeaderInterceptor())
                .addInterceptor(AuthenticationInterceptor(sharedPreferences))
                .addInterceptor(ApiErrorInterceptor())
                .build()
    }

    @Singleton
    @Provides
    fun provideResourceAdapterFactory(): ResourceAdapterFactory {
        // These are the resource types the JSON:API factory can map, so a new resource model has
        // to be added here.
        val resourceAdapterFactory = ResourceAdapterFactory.builder().apply {
            add(Contact::class.java)
            add(Tag::class.java)
            add(Log::class.java)
            add(Subject::class.java)
            add(Source::class.java)
            add(Profile::class.java)
            add(Day::class.java)
            add(Token::class.java)
            add(User::class.java)
            add(Unknown::class.java)
        }.build()

        return resourceAdapterFactory
    }

    @Singleton
    @Provides
    fun provideMoshi(resourceAdapterFactory: ResourceAdapterFactory): Moshi {
        // Moshi tries factories in the order added, so the JSON:API factory and DateTimeAdapter
        // take precedence and KotlinJsonAdapterFactory is the fallback for other Kotlin classes.
        return Moshi.Builder()
                .add(resourceAdapterFactory)
                .add(DateTimeAdapter())
                .add(KotlinJsonAdapterFactory())
                .build()
    }

    @Named("Api")
    @Singleton
    @Provides
    fun provideRetrofitApi(okHttpClient: OkHttpClient, moshi: Moshi): Retrofit {
        return Retrofit.Builder()
                .addConverterFactory(MoshiConverterFactory.create(moshi))
                .baseUrl(API_BASE_URL)
                .client(okHttpClient)
                .build()
    }

    @Named("Build")
    @Singleton
    @Provides
    fun provideRetrofitBuild(okHttpClient: OkHttpClient, moshi: Moshi): Retrofit {
        return Retrofit.Builder()
                .addConverterFactory(MoshiConverterFactory.create(moshi))
                .baseUrl(CHECK_BUILD_BASE_URL)
                .client(okHttpClient)
                .build()
    }
}
