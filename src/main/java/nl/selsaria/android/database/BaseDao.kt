/*
 * Room suspend write operations that entity DAOs inherit by extending this interface with their
 * entity type.
 */
package nl.selsaria.android.database

import androidx.room.Delete
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Update

interface BaseDao<T>{
    /**
     * REPLACE overwrites a conflicting row, whereas insertSafe throws on a conflict.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun insert(vararg obj: T)

    @Insert
    suspend fun insertSafe(vararg obj: T)

    @Update
    suspend fun update(obj: T)

    @Delete
    suspend fun delete(obj: T)
}
