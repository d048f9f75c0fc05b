/*
 * Exchanges a Google ID token for an app auth token and reports the result to the UI.
 * startSelsaRiaAuth tags the token as Google, collects the repository's Resource flow and drives
 * the shared loading flag from it. Success posts TokenSwapSuccessful through viewEvents; errors
 * are only logged. Clicks on the logout view post StartLogout.
 */
package nl.selsaria.android.presentation.viewmodel

import android.view.View
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import javax.inject.Inject
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.launch
import nl.selsaria.android.R
import nl.selsaria.android.data.api.auth.AuthRepository
import nl.selsaria.android.data.vo.IdTokenVo
import nl.selsaria.android.data.vo.Resource
import nl.selsaria.android.data.vo.TokenVo
import nl.selsaria.android.utils.Event
import timber.log.Timber

/**
 * ViewModel for managing UI related to Google authentication
 */
class GoogleLoginViewModel @Inject constructor(
    private val authRepository: AuthRepository
) : ViewModel() {

    /**
     * Set true when auth starts and on each Loading, then false on Success or Error.
     */
    val loading = MutableStateFlow(false)

    private val mutableViewEvents = MutableLiveData<Event<GoogleLoginViewEvent>>()
    val viewEvents: LiveData<Event<GoogleLoginViewEvent>> get() = mutableViewEvents

    /**
     * Only the googleLogout id is handled; clicks from any other view do nothing.
     */
    fun onClick(view: View) {
        when (view.id) {

            R.id.googleLogout -> postViewEvent(GoogleLoginViewEvent.StartLogout)

        }
    }

    /**
     * The coroutine runs in viewModelScope, so it is cancelled when the ViewModel is cleared; the
     * returned Job lets callers cancel or join it.
     */
    fun startSelsaRiaAuth(idToken: String): Job =
        viewModelScope.launch {
            loading.emit(true)
            val idTokenVo = IdTokenVo(idToken)
            idTokenVo.type = IdTokenVo.TokenType.Google
            authRepository.getAuthToken(idTokenVo).collect {
                when (it) {
                    is Resource.Loading -> {
                        loading.emit(true)
                    }
                    is Resource.Success -> {

                        Timber.e("Success collected")

                        loading.emit(false)
                        postViewEvent(
                            GoogleLoginViewEvent.TokenSwapSuccessful(it.data)
                        )
                    }
                    is Resource.Error -> {
                        Timber.e("Error collected")
                        Timber.e(it.exception.toString())

                        // No event is posted on error, so the UI only sees loading turn off.
                        loading.emit(false)
                    }
                }
            }
        }

    /**
     * postValue works from any thread, but if several events are posted before the main thread
     * runs, only the last is delivered.
     */
    internal fun postViewEvent(event: GoogleLoginViewEvent) {
        mutableViewEvents.postValue(Event(event))
    }

    sealed class GoogleLoginViewEvent {

        object StartLogin : GoogleLoginViewEvent()
        object StartLogout : GoogleLoginViewEvent()

        data class TokenSwapSuccessful(val token: TokenVo) : GoogleLoginViewEvent()

    }
}
