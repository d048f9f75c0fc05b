/*
 * Room database, schema version 2, holding only phone call entities, reached through the DAO from
 * getPhoneCallDao.
 */
package nl.selsaria.android.data.local

import androidx.room.Database
import androidx.room.RoomDatabase

/**
 * Main database description.
 */
@Database(
    entities = [PhoneCallEntity::class],
    version = 2,
    exportSchema = true,
    autoMigrations = []
)
abstract class CallSyncDatabase : RoomDatabase() {
    abstract fun getPhoneCallDao(): PhoneCallDao
}
