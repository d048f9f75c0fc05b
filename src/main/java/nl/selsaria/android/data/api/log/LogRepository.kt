/*
 * Turns the three log endpoints into cold Flows of Resource: fetch by id, update a description,
 * and create from AddLogData. Each flow emits Loading, then Success with the returned
 * ObjectDocument or Error with the caught exception. The request starts only on collection. flowOn
 * runs the emitting block, network call included, on the IO dispatcher, whatever context the
 * collector uses.
 */
package nl.selsaria.android.data.api.log

import javax.inject.Inject
import javax.inject.Singleton
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn
import moe.banana.jsonapi2.ObjectDocument
import nl.selsaria.android.data.vo.LogVo
import nl.selsaria.android.data.vo.Resource
import nl.selsaria.android.model.Log
import nl.selsaria.android.model.view.AddLogData
import timber.log.Timber

@Singleton
class LogRepository @Inject constructor(
    private val logService: LogService
) {

    /**
     * The Int id becomes a string only for the URL path. A failed call reaches the collector as an
     * Error value, not as a thrown exception.
     */
    suspend fun fetchPhoneCallLog(id: Int): Flow<Resource<ObjectDocument<Log>>> {
        return flow {
            emit(Resource.Loading)
            try {
                val logs = logService.fetchPhoneCallLog(id.toString())
                emit(Resource.Success(data = logs))
            } catch (exception: Exception) {
                Timber.e("Exception")
                emit(Resource.Error(exception))
            }
            Timber.e("Done Flow")
        }.flowOn(Dispatchers.IO)
    }

    suspend fun updatePhoneCall(id: Int, description: String): Flow<Resource<ObjectDocument<Log>>> {
        return flow {
            emit(Resource.Loading)
            try {
                // Only the description goes into the request body, while the id travels in the
                // path.
                val vo = LogVo(
                    description = description
                )
                val logs = logService.updatePhoneCallLog(id.toString(), vo)
                emit(Resource.Success(data = logs))
            } catch (exception: Exception) {
                Timber.e("Exception")
                emit(Resource.Error(exception))
            }

        }.flowOn(Dispatchers.IO)
    }

    suspend fun syncPhoneCallLog(logData: AddLogData): Flow<Resource<ObjectDocument<Log>>> {
        return flow {
            emit(Resource.Loading)
            try {
                // The JSON conversion happens inside the try, so a failure in toJSON also ends as
                // Error.
                val json = logData.toJSON()
                val logs = logService.syncPhoneCallLog(json)
                emit(Resource.Success(data = logs))
            } catch (exception: Exception) {
                Timber.e("Exception")
                emit(Resource.Error(exception))
            }
            Timber.e("Done Flow")
        }.flowOn(Dispatchers.IO)
    }
}
