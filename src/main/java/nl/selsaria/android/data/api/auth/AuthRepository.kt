/*
 * Wraps AuthService calls in cold flows that do nothing until they are collected. Each flow emits
 * Loading first, then Success with the response or Error with the exception. Failures from the
 * service call therefore reach collectors as values instead of being thrown.
 */
package nl.selsaria.android.data.api.auth

import javax.inject.Inject
import javax.inject.Singleton
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import nl.selsaria.android.data.vo.IdTokenVo
import nl.selsaria.android.data.vo.Resource
import nl.selsaria.android.data.vo.TokenVo
import nl.selsaria.android.model.AuthType
import timber.log.Timber

@Singleton
class AuthRepository @Inject constructor(private val authService: AuthService) {

    suspend fun getAuthType(email: String) : Flow<Resource<AuthType>> = flow {
        Timber.e("Emit Loading")
        emit(Resource.Loading)
        Timber.e("Load http call")
        try {
            val authType = authService.getInit(email)

            emit(Resource.Success(
                authType
            ))
        }catch (exception: Exception) {
            // The exception is emitted rather than rethrown, so the flow still completes normally
            // after an error.
            emit(Resource.Error(exception = exception))
        }

        Timber.e("Done Flow")
    }

    suspend fun getAuthToken(token: IdTokenVo) : Flow<Resource<TokenVo>> = flow {
        Timber.e("Emit Loading")
        emit(Resource.Loading)
        Timber.e("Load http call")
        try {
            // Chooses the login endpoint from the token's type; the whole IdTokenVo is posted as
            // the request body.
            when (token.type) {
                is IdTokenVo.TokenType.Microsoft -> emit(Resource.Success(
                    authService.postAuthWithMicrosoftToken(token)
                ))
                is IdTokenVo.TokenType.Google -> emit(Resource.Success(
                    authService.postAuthWithGoogleToken(token)
                ))
            }
        }catch (exception: Exception) {
            emit(Resource.Error(exception = exception))
        }

        Timber.e("Done Flow")
    }
}
