/*
 * Swaps a Microsoft ID token for an app auth token through the repository and reports the outcome
 * to the view as events, alongside a loading flag. A click on the microsoftLogin view posts
 * StartLogin. startSelsaRiaAuth then collects the repository flow: Loading raises the flag, Error
 * posts StartLogout and lowers it, and Success lowers it and posts TokenSwapSuccessful with the
 * token.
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

class MicrosoftLoginViewModel @Inject constructor(
    private val authRepository: AuthRepository
) : ViewModel() {

    private val mutableViewEvents = MutableLiveData<Event<MicrosoftLoginViewEvent>>()
    val viewEvents: LiveData<Event<MicrosoftLoginViewEvent>> = mutableViewEvents

    /**
     * A StateFlow drops an emission equal to its current value, so the true at launch followed by
     * a Loading result gives collectors one update.
     */
    val loading = MutableStateFlow(false)

    /**
     * A view with any other id is ignored.
     */
    fun onClick(view: View) {
        when (view.id) {
            R.id.microsoftLogin -> postViewEvent(MicrosoftLoginViewEvent.StartLogin)
        }
    }

    /**
     * Runs in viewModelScope, so collection stops when the ViewModel is cleared; the returned Job
     * lets the caller cancel or join it.
     */
    fun startSelsaRiaAuth(idToken: String): Job = viewModelScope.launch {
        loading.emit(true)
        // The token type is set after construction to mark the token as coming from Microsoft.
        val vo = IdTokenVo(idToken).apply {
            this.type = IdTokenVo.TokenType.Microsoft
        }
        authRepository.getAuthToken(vo).collect {
            when (it) {
                is Resource.Loading -> loading.emit(true)
                is Resource.Error -> {
                    Timber.e("Error collected")
                    Timber.e(it.exception.toString())

                    postViewEvent(MicrosoftLoginViewEvent.StartLogout)
                    loading.emit(false)
                }
                is Resource.Success -> {
                    Timber.e("Success collected")

                    // Loading is cleared before the success event is posted.
                    loading.emit(false)
                    postViewEvent(MicrosoftLoginViewEvent.TokenSwapSuccessful(it.data))
                }
            }
        }
    }

    private fun postViewEvent(event: MicrosoftLoginViewEvent) {
        // postValue hands the value to the main thread, so several calls before it runs deliver
        // only the last event.
        mutableViewEvents.postValue(Event(event))
    }

    sealed class MicrosoftLoginViewEvent {
        object StartLogin : MicrosoftLoginViewEvent()
        object StartLogout : MicrosoftLoginViewEvent()
        data class TokenSwapSuccessful(val token: TokenVo) : MicrosoftLoginViewEvent()
    }
}
