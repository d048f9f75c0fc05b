/*
 * Declares three suspend auth calls: an init lookup by email that returns an AuthType, and two
 * login posts that send an IdTokenVo and return a TokenVo.
 */
package nl.selsaria.android.data.api.auth

import nl.selsaria.android.data.vo.IdTokenVo
import nl.selsaria.android.data.vo.TokenVo
import nl.selsaria.android.model.AuthType
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.Headers
import retrofit2.http.POST
import retrofit2.http.Query

/**
 * Retrofit interface for the authentication endpoints.
 */
interface AuthService {

  @GET("/v1/auth/init")
  suspend fun getInit(@Query("email") email: String = "") : AuthType

  /**
   * Both login requests carry a fixed prefer: token header along with the body.
   */
  @Headers("prefer: token")
  @POST("/v1/auth/microsoft/login")
  suspend fun postAuthWithMicrosoftToken(@Body token : IdTokenVo) : TokenVo

  @Headers("prefer: token")
  @POST("/v1/auth/google/login")
  suspend fun postAuthWithGoogleToken(@Body token : IdTokenVo) : TokenVo

}
