/*
 * Retrofit GET of /callsync.json, with rnd appended as a query value that is not URL-encoded
 * further.
 */
package nl.selsaria.android.data.api.build

import nl.selsaria.android.model.Build
import retrofit2.http.GET
import retrofit2.http.Query

interface BuildService {
    @GET("/callsync.json")
    suspend fun checkBuild(
        @Query(value = "rnd", encoded = true) rnd: String
    ): Build
}
