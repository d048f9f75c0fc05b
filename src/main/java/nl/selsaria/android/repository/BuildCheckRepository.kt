/*
 * Builds a second Retrofit instance aimed at the downloads host, reusing the parent's
 * unauthenticated OkHttp client and Moshi, and exposes one call that sends the current time in
 * milliseconds as a decimal string to the build-check service.
 */
package nl.selsaria.android.repository

import android.content.Context

import io.reactivex.Observable

import nl.selsaria.android.httpservice.BuildCheckService
import nl.selsaria.android.model.Build

import org.joda.time.DateTime

import retrofit2.Retrofit
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory
import retrofit2.converter.moshi.MoshiConverterFactory

class BuildCheckRepository(context: Context) : NetworkRepository(context) {
    /**
     * Built eagerly in the constructor, so creating this repository also forces the parent's lazy
     * clientNoAuth and moshi to initialize.
     */
    val localRetrofit: Retrofit = Retrofit.Builder()
        .baseUrl(System.getProperty("selsaria.downloads.url", "https://downloads.selsaria.com/"))
        .client(clientNoAuth)
        .addConverterFactory(MoshiConverterFactory.create(moshi))
        .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
        .build()
    private val buildCheckService: BuildCheckService = localRetrofit.create(BuildCheckService::class.java)

fun checkBuild() : Observable<Build> {
    // The value is read at call time, so each subscription source gets a fresh number such as
    // "1700000000123".
    return buildCheckService.checkBuild(String.format("%d", DateTime.now().millis))
}
}
