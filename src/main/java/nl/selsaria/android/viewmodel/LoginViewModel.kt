/*
 * Drives the login screen: it holds the entered LoginUser, runs the login, self-fetch and
 * password-reset requests, and looks up which sign-in method an e-mail needs. Rx requests run on
 * the IO scheduler and report back on the main thread into private MutableLiveData fields. Each
 * field is exposed read-only as LiveData, so the screen observes loading, success or error
 * Resources. Clicks arrive through onClick and become one-shot Event-wrapped view events or a call
 * to submitLogin. initAuth uses a coroutine flow instead of Rx, and routes its result to a
 * third-party login event, a password-login event or an error on performLogin.
 */
package nl.selsaria.android.viewmodel

import android.app.Application
import android.view.View

import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope

import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.schedulers.Schedulers

import kotlinx.coroutines.launch

import moe.banana.jsonapi2.ObjectDocument

import nl.selsaria.android.R
import nl.selsaria.android.data.api.auth.AuthRepository
import nl.selsaria.android.httpservice.HttpError
import nl.selsaria.android.httpservice.HttpExceptionError
import nl.selsaria.android.model.Token
import nl.selsaria.android.model.User
import nl.selsaria.android.model.view.LoginUser
import nl.selsaria.android.repository.LoginRepository
import nl.selsaria.android.repository.UserRepository
import nl.selsaria.android.utils.Event
import nl.selsaria.android.utils.Resource
import nl.selsaria.android.utils.http.FetchResult
import nl.selsaria.android.viewmodel.event.LoginViewEvent
import nl.selsaria.android.viewmodel.event.LoginViewEvent.EventType

import okhttp3.ResponseBody

import retrofit2.HttpException
import retrofit2.Response

import timber.log.Timber

import javax.inject.Inject

/**
 * The Application serves both AndroidViewModel and the two repositories built below; only
 * AuthRepository is passed in from outside.
 */
class LoginViewModel @Inject constructor(
    application: Application,
    private val authRepository: AuthRepository,
) : AndroidViewModel(application) {

    /**
     * Starts with an empty LoginUser, set in init, so submitLogin and initAuth read a non-null
     * value unless something stores null here; it is public and mutable, so code outside can
     * change it.
     */
    val user: MutableLiveData<LoginUser> = MutableLiveData()

    /**
     * Gathers every Rx subscription made below so that onCleared can dispose of them together.
     */
    private val compositeDisposable = CompositeDisposable()

    private val loginRepository = LoginRepository(application)

    private val userRepository = UserRepository(application)

    private val _loginEvent = MutableLiveData<Event<LoginUser>>()

    private val _userSelf = MutableLiveData<Resource<User>>()

    private val _performLogin = MutableLiveData<Resource<FetchResult>>()
    private val _performForgotPass = MutableLiveData<Resource<Any>>()

    /**
     * Declared internal rather than private, so other code in the same module can push login view
     * events besides onClick and initAuth.
     */
    internal val _loginViewEvent = MutableLiveData<Event<LoginViewEvent>>()
    private val _passResetViewEvent = MutableLiveData<Event<LoginViewEvent>>()

    /**
     * Third-party sign-in requests, produced only by initAuth through postViewEvent.
     */
    private val _viewEvents = MutableLiveData<Event<ThirdPartyLoginViewEvent>>()
    sealed class ThirdPartyLoginViewEvent {
        // tenantId and clientId are null when the auth-type response carries no parameters.
        data class MicrosoftLogin(val user: LoginUser, val tenantId: String?, val clientId: String?) : ThirdPartyLoginViewEvent()
        data class GoogleLogin(val user: String) : ThirdPartyLoginViewEvent()
    }
    val loginEvent: LiveData<Event<LoginUser>>
        get() = _loginEvent

    val performLogin: LiveData<Resource<FetchResult>>
        get() = _performLogin

    val performLostPass: LiveData<Resource<Any>>
        get() = _performForgotPass

    val loginViewEvent : LiveData<Event<LoginViewEvent>>
        get() = _loginViewEvent

    val passResetViewEvent : LiveData<Event<LoginViewEvent>>
        get() = _passResetViewEvent

    val viewEvents : LiveData<Event<ThirdPartyLoginViewEvent>>
        get() = _viewEvents

    private fun postViewEvent(event: ThirdPartyLoginViewEvent){
        // postValue may be called from any thread; observers get the value later on the main
        // thread, and if several are posted before then, only the last one is delivered.
        _viewEvents.postValue(Event(event))
    }

    init {
        user.value = LoginUser()
    }

    val userSelf: LiveData<Resource<User>>
        get() = _userSelf

    // Fetch the user of this account
    fun fetchUserSelf() {
        // The JSON:API document is unwrapped to its single User, and failures go through the same
        // error mapping as login.
        compositeDisposable.add(
            userRepository.fetchSelf()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(
                    { data: ObjectDocument<User> ->
                        _userSelf.postValue(Resource.success(data.get()))
                    },
                    { error: Throwable ->
                        Timber.e("ERROR")
                        Timber.e(error.toString())
                        // An HttpExceptionError is passed through unchanged, and a Retrofit
                        // HttpException keeps its status code and message, so a 404 becomes an
                        // HttpError with code 404. Anything else, such as a network failure, gets
                        // code -1 and the throwable's message.
                        if (error is HttpExceptionError) {
                            _userSelf.postValue(Resource.error(error))
                        } else if (error is HttpException) {
                            _userSelf.postValue(Resource.error(HttpError("", error.code(), error.message())))
                        } else {
                            _userSelf.postValue(Resource.error(HttpError("", -1, error.message)))
                        }
            })
        )
    }

    // Perform the login request for the given account
    fun login(user: LoginUser) {
        // Set synchronously before subscribing, so observers see loading before the request can
        // finish.
        _performLogin.value = Resource.loading(null)
        compositeDisposable.add(
            loginRepository.performLogin(user)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(
                    { data: ObjectDocument<Token> ->
                        Timber.e("Success")
                        // The Token inside the document becomes the data of the success Resource.
                        _performLogin.value = Resource.success(data.get())
                    },
                    { error: Throwable ->
                        Timber.e("ERROR")
                        Timber.e(error.toString())
                        if (error is HttpExceptionError) {
                            _performLogin.postValue(Resource.error(error))
                        } else if (error is HttpException) {
                            _performLogin.postValue(Resource.error(HttpError("", error.code(), error.message())))
                        } else {
                            _performLogin.postValue(Resource.error(HttpError("", -1, error.message)))
                        }
                    }
                )
        )
    }

    fun forgotPass(user: LoginUser) {
        _performForgotPass.value = Resource.loading(null)
        compositeDisposable.add(
            loginRepository.performForgotPass(user.emailToJSON())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(
                    { data: Response<ResponseBody> ->
                        Timber.e("Success PASS2")
                        Timber.e(data.toString())
                        // The response body is only logged; success carries null data, so
                        // observers must rely on the status alone.
                        _performForgotPass.value = Resource.success(null)
                    },
                    { error: Throwable ->
                        Timber.e("Error pass2")
                        if (error is HttpExceptionError) {
                            _performForgotPass.value = Resource.error(error)
                        } else if (error is HttpException) {
                            _performForgotPass.value = Resource.error(HttpError("", error.code(), error.message()))
                        } else {
                            _performForgotPass.value = Resource.error(HttpError("", -1, error.message))
                        }
                    }
                )
        )
    }

    fun submitLogin() {
        // Emits the LoginUser currently held in user; this method only emits and starts no request
        // itself.
        _loginEvent.value = Event(user.value)
    }

    fun onClick(v: View) {
        // The three login buttons all end in submitLogin, and any id not listed here falls through
        // and does nothing.
        when (v.id) {
            R.id.fragment_login_password_reset -> _loginViewEvent.value = Event(LoginViewEvent(EventType.PASS_FORGET))
            R.id.fragment_login_reset_login -> _loginViewEvent.value = Event(LoginViewEvent(EventType.RESET_LOGIN))
            R.id.fragment_login_2fa_reset -> _loginViewEvent.value = Event(LoginViewEvent(EventType.FA_RESET))
            R.id.fragment_login_button_login,
            R.id.fragment_login_button_login_2fa,
            R.id.fragment_login_button_login_pass_reset -> submitLogin()
        }
    }

    override fun onCleared() {
        super.onCleared()
        // Disposes of pending subscriptions so their callbacks can no longer write to LiveData;
        // the coroutine in initAuth is not in this container and is cancelled with viewModelScope
        // instead.
        compositeDisposable.clear()
    }

    fun resetLogin() {
        // Posts null rather than a Resource, so observers of performLogin must accept a null
        // value.
        _performLogin.postValue(null)
    }

    // Looks up the auth type for the entered e-mail and emits the matching login event
    fun initAuth(){
        val value = user.value
        // Without a held user that has an entered e-mail, nothing is launched and no event is
        // emitted.
        if(value != null && value.isEmailEntered())
            viewModelScope.launch {
                val email = value.email!!
                // Each emission of the auth-type flow is handled in order, until the flow
                // completes or viewModelScope is cancelled.
                authRepository.getAuthType(email)
                    .collect {result ->
                        when (result) {
                            is nl.selsaria.android.data.vo.Resource.Error -> {
                                Timber.e("Error collected")
                                Timber.e(result.exception.toString())
                                // Shown as a failed login, so the screen reports the error.
                                val exception = result.exception
                                // The error is reported through performLogin; a failure that is
                                // not an HttpException becomes an HttpExceptionError with code -1
                                // and no details.
                                _performLogin.value = Resource.error(if (exception is HttpException) HttpExceptionError.from(exception) else HttpExceptionError("", -1, null, null))
                            }
                            // Loading emissions are ignored, so the screen keeps its current
                            // state.
                            nl.selsaria.android.data.vo.Resource.Loading -> {}
                            is nl.selsaria.android.data.vo.Resource.Success -> {
                                Timber.e("Success collected")
                                Timber.e(result.data.toString())
                                val type = result.data.authtype
                                // The type is compared exactly. For example, "google" posts
                                // GoogleLogin, while null, "password" or "Microsoft" in another
                                // case all end in PASSWORD_LOGIN.
                                if(type == "microsoft") {
                                    postViewEvent(
                                        ThirdPartyLoginViewEvent.MicrosoftLogin(
                                            value,
                                            result.data.parameters?.tenantId,
                                            result.data.parameters?.clientId
                                        )
                                    )
                                }
                                else if(type == "google") {
                                    // The event carries a fixed string, not the entered user.
                                    postViewEvent(ThirdPartyLoginViewEvent.GoogleLogin("googleLogin"))
                                } else {
                                    // Any other type, including null, sends the user to password
                                    // entry through the ordinary login view event.
                                    _loginViewEvent.value = Event(LoginViewEvent(EventType.PASSWORD_LOGIN))
                                }

                            }
                        }
                    }
            }
    }

}
