/*
 * Exposes the stored phone calls as a paged stream for the view. Pager reads through a
 * CallsPagingSource over the DAO in pages of 20, the first load included, and cachedIn keeps
 * loaded pages in viewModelScope so a new collector reuses them.
 */
package nl.selsaria.android.presentation.viewmodel

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import androidx.paging.Pager
import androidx.paging.PagingConfig
import androidx.paging.PagingData
import androidx.paging.cachedIn
import javax.inject.Inject
import kotlinx.coroutines.flow.Flow
import nl.selsaria.android.data.local.PhoneCallDao
import nl.selsaria.android.data.local.PhoneCallEntity
import nl.selsaria.android.pagination.source.CallsPagingSource

class ViewCallsViewModel @Inject constructor(
    private val phoneCallDao: PhoneCallDao
) : ViewModel() {

    val data: Flow<PagingData<PhoneCallEntity>> = Pager(
        config = PagingConfig(
            pageSize = 20,
            enablePlaceholders = false,
            initialLoadSize = 20
        )
    ) {
        // Pager calls this factory for every new generation after an invalidation, and a
        // PagingSource cannot be reused, so a fresh instance is built each time.
        CallsPagingSource(phoneCallDao)
    }.flow.cachedIn(viewModelScope)
}
