package nl.selsaria.android.data

import kotlinx.coroutines.flow.toList
import kotlinx.coroutines.runBlocking
import nl.selsaria.android.StandIn
import nl.selsaria.android.data.api.login.LoginRepository
import nl.selsaria.android.data.api.login.LoginService
import nl.selsaria.android.data.vo.Resource
import nl.selsaria.android.di.NetworkModule
import nl.selsaria.android.httpservice.HttpExceptionError
import nl.selsaria.android.model.view.LoginUser
import nl.selsaria.android.prefs
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import retrofit2.HttpException

@RunWith(RobolectricTestRunner::class)
class ApiSignInTest {

    @Test
    fun injectedRepositorySignsInAndReportsAWrongPassword() = runBlocking {
        StandIn.server
        val moshi = NetworkModule.provideMoshi(NetworkModule.provideResourceAdapterFactory())
        val client = NetworkModule.providesOkHttpClient(NetworkModule.providesHttpLoggingInterceptor(), prefs)
        val repository = LoginRepository(NetworkModule.provideRetrofitApi(client, moshi).create(LoginService::class.java))

        val signedIn = repository.performLogin(LoginUser("jan@example.nl", "geheim123", null)).toList().last()
        assertTrue((signedIn as Resource.Success).data.token!!.isNotEmpty())

        val refused = repository.performLogin(LoginUser("jan@example.nl", "fout", null)).toList().last()
        val error = HttpExceptionError.from((refused as Resource.Error).exception as HttpException)
        assertEquals("INVALID_CREDENTIALS", error.parsedCode)
    }

    @Test
    fun legacyRepositorySignsInAndReportsAWrongPassword() {
        StandIn.server
        val repository = nl.selsaria.android.repository.LoginRepository(RuntimeEnvironment.getApplication())

        val token = repository.performLogin(LoginUser("els@example.nl", "tulpen2020", null)).blockingFirst().get()
        assertTrue(token.token!!.isNotEmpty())

        val refused = repository.performLogin(LoginUser("els@example.nl", "fout", null)).materialize().blockingFirst().error
        assertEquals("INVALID_CREDENTIALS", (refused as HttpExceptionError).parsedCode)
    }
}
