package nl.selsaria.android.viewmodel

import android.app.Application
import android.text.TextUtils
import androidx.lifecycle.AndroidViewModel
import io.reactivex.disposables.CompositeDisposable
import nl.selsaria.android.repository.ContactRepository

open class ContactListViewModel(
    application: Application
) : AndroidViewModel(application) {

    protected val compositeDisposable = CompositeDisposable()

    protected val contactRepository: ContactRepository =
        ContactRepository(application)

    init {
        initializePaging()
    }

    fun reload(
        search: String = ""
    ) {
        contactRepository.options["limit"] = "25"

        contactRepository.options.remove(
            "name"
        )

        if (!TextUtils.isEmpty(search)) {
            contactRepository.options["name"] = "like:$search"
        }

        invalidateList()
    }

    fun checkInvalidateList() {
        if (ContactRepository.collectionOutdated) {
            reload()
        }
    }

    private fun initializePaging() {
    }

    override fun onCleared() {
        super.onCleared()

        compositeDisposable.clear()
    }

    fun setOrder(field: String, type: String) {
    }

    fun invalidateList() {
    }
}
