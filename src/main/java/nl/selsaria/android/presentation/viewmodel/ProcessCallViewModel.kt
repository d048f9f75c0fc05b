/*
 * Holds the state for processing one phone call. The caller sets an id, and the screen then loads
 * the stored call from the local DAO and, separately, fetches its remote log into state flows. A
 * click on the save view clears the call's askForDescription flag, updates the local row and sends
 * the description to the log repository. Progress is mirrored in loading, and results reach the
 * screen as events on viewEvents. setUuid must run before loadPhoneCall, because mId is lateinit.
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
import nl.selsaria.android.data.api.log.LogRepository
import nl.selsaria.android.data.local.PhoneCallDao
import nl.selsaria.android.data.local.PhoneCallEntity
import nl.selsaria.android.data.vo.Resource
import nl.selsaria.android.model.Log
import nl.selsaria.android.utils.Event
import timber.log.Timber

class ProcessCallViewModel @Inject constructor(
        private val phoneCallDao: PhoneCallDao,
        private val logRepository: LogRepository
): ViewModel() {
    /**
     * Mutable backing LiveData; only postViewEvent writes to it.
     */
    private val _viewEvents = MutableLiveData<Event<ProcessCallViewEvent>>()
    val viewEvents: LiveData<Event<ProcessCallViewEvent>>
        get() = _viewEvents

    val loading: MutableStateFlow<Boolean> = MutableStateFlow(false)

    /**
     * Reading this before setUuid throws, since it is lateinit; it must hold a numeric string for
     * loadPhoneCall.
     */
    private lateinit var mId: String

    val phoneCall: MutableStateFlow<PhoneCallEntity?> = MutableStateFlow(null)
    val phoneCallLog: MutableStateFlow<Log?> = MutableStateFlow(null)

    fun setUuid(id: String){
        mId = id
    }

    /**
     * A non-numeric mId throws NumberFormatException inside the launched coroutine; if the DAO
     * returns null, phoneCall keeps its previous value.
     */
    suspend fun loadPhoneCall(): Job = viewModelScope.launch {
            phoneCallDao.getById(mId.toInt())?.let {
                Timber.e("Setting loaded phonecall entity")
                Timber.e(it.toString())
                phoneCall.emit(it)
            }
    }

    /**
     * Loading sets loading true, Success publishes the log and clears loading, and Error posts a
     * toast and clears loading. Any other Resource case is ignored.
     */
    suspend fun fetchLog(id: Int): Job = viewModelScope.launch {
        logRepository.fetchPhoneCallLog(id).collect{
            when (it){
                is Resource.Loading -> {
                    loading.emit(true)
                }
                is Resource.Success -> {
                    Timber.e(it.data.get().toString())

                    phoneCallLog.emit(it.data.get())

                    loading.emit(false)
                }
                is Resource.Error -> {
                    Timber.e("Error collected")
                    Timber.e(it.exception.toString())

                    postViewEvent(ProcessCallViewEvent.ShowToast("Telefoongesprek kon niet opgehaald worden bij Urenbeheer"))

                    loading.emit(false)
                }
                else -> {}
            }
        }
    }

    /**
     * Only the save button id is handled; clicks on other views do nothing.
     */
    fun onClick(v: View){
        when(v.id){
            R.id.fragment_process_call_save -> {
                persistPhoneCall()
            }
        }
    }

    private fun persistPhoneCall(): Job =
        viewModelScope.launch {
            loading.emit(true)

            // With no loaded call, the elvis branch only resets loading, so nothing is saved.
            phoneCall.value?.let { callEntity ->
                callEntity.askForDescription = false

                // The local row is written before the remote call, so the cleared flag stays saved
                // locally even when the remote update fails.
                phoneCallDao.update(callEntity)

                logRepository.updatePhoneCall(callEntity.foreignId, callEntity.description).collect{
                    when (it){
                        is Resource.Loading -> {
                            loading.emit(true)
                        }
                        is Resource.Success -> {

                            Timber.e("Success collected")
                            Timber.e(it.data.get().toString())

                            loading.emit(false)

                            // The event carries the entity as saved locally, with
                            // askForDescription already false.
                            postViewEvent(ProcessCallViewEvent.SuccessfulSave(callEntity))
                        }
                        is Resource.Error -> {
                            Timber.e("Error collected")
                            Timber.e(it.exception.toString())

                            postViewEvent(ProcessCallViewEvent.ShowToast("Nieuwe omschrijving kon niet worden opgeslagen bij Urenbeheer"))

                            loading.emit(false)
                        }
                        else -> {}
                    }
                }
            } ?: loading.emit(false)
        }

    /**
     * postValue can be called from any thread, but several posts made before the main thread runs
     * collapse into the last one.
     */
    private fun postViewEvent(event: ProcessCallViewEvent) {
        _viewEvents.postValue(Event(event))
    }

    sealed class ProcessCallViewEvent{
        data class SuccessfulSave(val phoneCall: PhoneCallEntity): ProcessCallViewEvent()

        data class ShowToast(val text: String): ProcessCallViewEvent()
    }
}
