/*
 * Turns button clicks on the permissions screen into one-shot PermissionsViewEvent values. The
 * switch-on button yields ACTIVATE, while the disable and cancel buttons both yield DISABLE, and
 * any other view is ignored. The disposable container is cleared in onCleared but gets no
 * subscriptions here.
 */
package nl.selsaria.android.viewmodel

import android.app.Application
import android.view.View

import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.MutableLiveData

import io.reactivex.disposables.CompositeDisposable

import nl.selsaria.android.R
import nl.selsaria.android.utils.Event
import nl.selsaria.android.viewmodel.event.PermissionsViewEvent

class PermissionsViewModel(application: Application) : AndroidViewModel(application) {

    private val compositeDisposable = CompositeDisposable()

    private val _permissionsViewEvent = MutableLiveData<Event<PermissionsViewEvent>>()

    /**
     * Typed as MutableLiveData, so observers can also set values on it.
     */
    val permissionsViewEvent : MutableLiveData<Event<PermissionsViewEvent>>
        get() = _permissionsViewEvent

    fun onClick(v: View) {
        when (v.id) {
            R.id.button_switch_on -> _permissionsViewEvent.value = Event(PermissionsViewEvent(PermissionsViewEvent.EventType.ACTIVATE))
            R.id.button_disable,
            R.id.button_cancel -> _permissionsViewEvent.value = Event(PermissionsViewEvent(PermissionsViewEvent.EventType.DISABLE))
            else -> return
        }
    }

    override fun onCleared() {
        super.onCleared()
        compositeDisposable.clear()
    }
}
