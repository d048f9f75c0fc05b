/*
 * Keeps a paged contact list from ContactRepository, 25 per page, and exposes it with a loading
 * flag as LiveData. reload sets the repository's query options, invalidateList resets the paging
 * state and requests page 1, and loadNextPage appends each further page. Fetches run on the io
 * scheduler and deliver on the main thread, and clearing compositeDisposable drops a fetch in
 * flight.
 */
package nl.selsaria.android.viewmodel

import android.app.Application
import android.text.TextUtils
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.schedulers.Schedulers
import nl.selsaria.android.model.Contact
import nl.selsaria.android.repository.ContactRepository
import timber.log.Timber

open class ContactListViewModel(
    application: Application
) : AndroidViewModel(application) {

    protected val compositeDisposable = CompositeDisposable()

    protected val contactRepository: ContactRepository =
        ContactRepository(application)

    private val _contacts = MutableLiveData<List<Contact>>(emptyList())
    val contacts: LiveData<List<Contact>>
        get() = _contacts

    private val _loading = MutableLiveData(false)
    val loading: LiveData<Boolean>
        get() = _loading

    private var nextPage = 1
    private var lastPageLoaded = false

    init {
        initializePaging()
    }

    fun reload(
        search: String = ""
    ) {
        contactRepository.options["limit"] = "25"

        // Removing the name filter first means an empty search returns the unfiltered list instead
        // of keeping the previous query.
        contactRepository.options.remove(
            "name"
        )

        if (!TextUtils.isEmpty(search)) {
            contactRepository.options["name"] = "like:$search"
        }

        invalidateList()
    }

    /**
     * Reloads only when the repository marks its collection outdated, and this drops any search
     * filter.
     */
    fun checkInvalidateList() {
        if (ContactRepository.collectionOutdated) {
            reload()
        }
    }

    private fun initializePaging() {
        contactRepository.options["limit"] = "25"
        invalidateList()
    }

    /**
     * Appends the next page of contacts, unless one is loading or the last page came in.
     */
    fun loadNextPage() {
        if (lastPageLoaded || _loading.value == true) return
        _loading.value = true
        compositeDisposable.add(
            contactRepository.executeFetchContacts(nextPage.toString())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({ page ->
                    _contacts.value = _contacts.value.orEmpty() + page
                    // A page shorter than the limit marks the end. With limit 25, a page of 10
                    // sets lastPageLoaded, while a page of exactly 25 asks for one more page,
                    // which may come back empty.
                    lastPageLoaded = page.size < (contactRepository.options["limit"]?.toIntOrNull() ?: 25)
                    nextPage++
                    _loading.value = false
                    ContactRepository.validateCollection()
                }, { error ->
                    Timber.e(error)
                    _loading.value = false
                })
        )
    }

    override fun onCleared() {
        super.onCleared()

        compositeDisposable.clear()
    }

    fun setOrder(field: String, type: String) {
    }

    fun invalidateList() {
        // Drops a page still loading, then starts again from page 1.
        compositeDisposable.clear()
        nextPage = 1
        lastPageLoaded = false
        // Loading must be reset here, or loadNextPage would return early after the clear dropped a
        // fetch that never finished.
        _loading.value = false
        _contacts.value = emptyList()
        loadNextPage()
    }
}
