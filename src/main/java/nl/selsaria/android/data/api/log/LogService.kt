/*
 * Retrofit declarations for the log resource. GET and PUT address one log by the id in the path,
 * and POST creates one from the JSON body. Every response is parsed as a JSON:API ObjectDocument
 * of Log.
 */
package nl.selsaria.android.data.api.log

import moe.banana.jsonapi2.ObjectDocument
import nl.selsaria.android.data.vo.LogVo
import nl.selsaria.android.model.Log
import nl.selsaria.android.model.view.AddLogData
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.PUT
import retrofit2.http.Path

interface LogService {
    @GET("/v1/logs/{id}")
    suspend fun fetchPhoneCallLog(@Path("id") id: String): ObjectDocument<Log>

    @POST("/v1/logs")
    suspend fun syncPhoneCallLog(@Body log: AddLogData.JSON): ObjectDocument<Log>

    @PUT("/v1/logs/{id}")
    suspend fun updatePhoneCallLog(
        @Path("id") id: String,
        @Body body: LogVo
    ): ObjectDocument<Log>
}
