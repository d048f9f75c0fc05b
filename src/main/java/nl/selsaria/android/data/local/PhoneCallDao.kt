/*
 * Room DAO for stored calls, adding to BaseDao a table wipe, date-ordered paging and lookups by id
 * or uuid.
 */
package nl.selsaria.android.data.local

import androidx.room.Dao
import androidx.room.Query
import nl.selsaria.android.database.BaseDao

@Dao
interface PhoneCallDao : BaseDao<PhoneCallEntity> {

    @Query("DELETE FROM PhoneCallEntity")
    suspend fun deleteAll()


    /**
     * Newest first; with zero-based pages, page 2 of size 20 means limit 20, offset 40.
     */
    @Query(
        """
            SELECT * FROM PhoneCallEntity ORDER BY date desc LIMIT :limit OFFSET :offset
    """
    )
    suspend fun getPagedList(limit: Int, offset: Int): List<PhoneCallEntity>

    @Query("SELECT * FROM PhoneCallEntity WHERE id = :id")
    suspend fun getById(id: Int): PhoneCallEntity

    @Query("SELECT * FROM PhoneCallEntity WHERE uuid = :uuid")
    suspend fun getByUuid(uuid: String): PhoneCallEntity?

}
