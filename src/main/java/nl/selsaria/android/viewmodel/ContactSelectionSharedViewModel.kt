/*
 * Holds one selected Contact as LiveData that observers can read, set through selectContact and
 * clear through resetContact. The value starts as null, set explicitly in init.
 */
package nl.selsaria.android.viewmodel

import android.app.Application
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import io.reactivex.disposables.CompositeDisposable
import nl.selsaria.android.model.Contact

class ContactSelectionSharedViewModel(
    application: Application
) : AndroidViewModel(
    application
) {

    private val compositeDisposable =
        CompositeDisposable()

    private val _selectedContact =
        MutableLiveData<Contact>()

    init {
        _selectedContact.value = null
    }

    override fun onCleared() {
        super.onCleared()
        compositeDisposable.clear()
    }

    fun resetContact() {
        _selectedContact.value = null
    }

    /**
     * Exposed as read-only LiveData so that only selectContact and resetContact change the value.
     */
    fun getSelectedContact(): LiveData<Contact> =
        _selectedContact

    fun selectContact(
        contact: Contact
    ) {
        _selectedContact.value = contact
    }

}
