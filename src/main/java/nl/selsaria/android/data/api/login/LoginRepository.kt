/*
 * Turns one login request into a cold Flow: Loading first, then either Success with the returned
 * Token or Error with the caught exception.
 */
package nl.selsaria.android.data.api.login

import javax.inject.Inject
import javax.inject.Singleton
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import nl.selsaria.android.data.vo.Resource
import nl.selsaria.android.model.Token
import nl.selsaria.android.model.view.LoginUser

@Singleton
class LoginRepository @Inject constructor(private val loginService: LoginService) {

    /**
     * Nothing runs until the flow is collected, and each collection sends a new request.
     */
    suspend fun performLogin(user: LoginUser): Flow<Resource<Token>> = flow {
        emit(Resource.Loading)
        try {
            emit(Resource.Success(loginService.login(user).get<Token>()))
        } catch (e: java.lang.Exception) {
            emit(Resource.Error(e))
        }
    }
}
