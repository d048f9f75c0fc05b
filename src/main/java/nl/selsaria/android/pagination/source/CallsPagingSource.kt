/*
 * Loads phone calls from PhoneCallDao in pages keyed by page number, turning each key into a limit
 * and offset query. A missing key means page 0. An empty result ends forward paging. Any exception
 * becomes a LoadResult.Error for the paging library. getRefreshKey maps the visible position back
 * to a page number.
 */
package nl.selsaria.android.pagination.source

import androidx.paging.PagingSource
import androidx.paging.PagingState
import kotlinx.coroutines.delay
import nl.selsaria.android.data.local.PhoneCallDao
import nl.selsaria.android.data.local.PhoneCallEntity
import timber.log.Timber

class CallsPagingSource(private val phoneCallDao: PhoneCallDao) : PagingSource<Int, PhoneCallEntity>() {

    override suspend fun load(params: LoadParams<Int>): LoadResult<Int, PhoneCallEntity> {
        try {
            // Start refresh at page 0 if undefined.
            var nextPageNumber = 0
            if (params.key != null) {
                nextPageNumber = params.key!!
            }
            Timber.e("load: $nextPageNumber")

            // The offset is loadSize times the page, e.g. loadSize 20 on page 3 queries rows 60 to
            // 79.
            val response = phoneCallDao.getPagedList(params.loadSize, params.loadSize * nextPageNumber)
            if (nextPageNumber != 0) {
                // Delay every page after the first one
                delay(1000)
            }
            // A null prevKey at page 0 stops loading backwards. Because nextKey is null only after
            // an empty page, the list ends with one extra query that returns nothing.
            return LoadResult.Page(
                data = response,
                prevKey = when {
                    (nextPageNumber == 0) -> null
                    else -> nextPageNumber - 1
                },
                nextKey = if (response.isNotEmpty()) nextPageNumber + 1 else null
            )
        } catch (e: Exception) {
            return LoadResult.Error(e)
        }
    }

    /**
     * prevKey plus one or nextKey minus one both give the number of the page nearest the anchor.
     * Without an anchor this returns null, and load then starts at page 0.
     */
    override fun getRefreshKey(state: PagingState<Int, PhoneCallEntity>): Int? {
        return state.anchorPosition?.let { anchorPosition ->
            val page = state.closestPageToPosition(anchorPosition)
            page?.prevKey?.plus(1)
                ?: page?.nextKey?.minus(1)
        }
    }
}
