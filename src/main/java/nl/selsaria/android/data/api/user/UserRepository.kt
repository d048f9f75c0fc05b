/*
 * Fetches the current user as a cold Flow that emits Loading, then Success with the User or Error
 * with the caught exception, logging each stage.
 */
package nl.selsaria.android.data.api.user

import javax.inject.Inject
import javax.inject.Singleton
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import nl.selsaria.android.data.vo.Resource
import nl.selsaria.android.model.User
import timber.log.Timber

@Singleton
class UserRepository @Inject constructor(private val userService: UserService) {


    suspend fun getSelf(): Flow<Resource<User>> = flow {
        Timber.e("Emit Loading")
        emit(Resource.Loading)
        Timber.e("Load http call")
        try {
            // Sends include=profile so the response also carries the related profile resources.
            emit(Resource.Success(userService.getSelf("profile").get<User>()))
        } catch (e: Exception) {
            emit(Resource.Error(e))
        }
        Timber.e("Done Flow")
    }
}
