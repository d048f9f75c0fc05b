/*
 * Wraps the build check in a cold Flow that does nothing until collected, then emits Loading,
 * followed by either Success with the fetched Build or Error with the caught exception.
 */
package nl.selsaria.android.data.api.build

import javax.inject.Inject
import javax.inject.Singleton
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import nl.selsaria.android.data.vo.Resource
import nl.selsaria.android.model.Build
import org.joda.time.DateTime
import timber.log.Timber

@Singleton
class BuildRepository @Inject constructor(
    private val buildService: BuildService
) {

    suspend fun checkBuild(): Flow<Resource<Build>> {
        return flow {
            Timber.e("Emit Loading")
            emit(Resource.Loading)
            Timber.e("Load http call")
            try {
                // The current epoch milliseconds as a plain decimal string, so the rnd value
                // differs from one call to the next.
                val rnd = String.format("%d", DateTime.now().getMillis())
                val build = buildService.checkBuild(rnd)
                emit(Resource.Success(data = build))
            } catch (exception: Exception) {
                emit(Resource.Error(exception))
            }
            Timber.e("Done Flow")
        }
    }
}
