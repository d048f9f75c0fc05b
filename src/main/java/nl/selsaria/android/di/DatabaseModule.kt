/*
 * Opens the Room database backed by the "call_sync.db" file once per component and hands out its
 * phone call DAO.
 */
package nl.selsaria.android.di

import androidx.room.Room

import dagger.Module
import dagger.Provides

import javax.inject.Singleton

import nl.selsaria.android.SelsaRiaApplication
import nl.selsaria.android.data.local.CallSyncDatabase
import nl.selsaria.android.data.local.PhoneCallDao

@Module
class DatabaseModule {

    /**
     * Unscoped, so each injection asks the singleton database again, and every DAO still comes
     * from that one database.
     */
    @Provides
    fun providePhoneCallDoa(database: CallSyncDatabase): PhoneCallDao = database.getPhoneCallDao()

    @Provides
    @Singleton
    fun provideCallSyncDatabase(application: SelsaRiaApplication): CallSyncDatabase {
        return Room.databaseBuilder(application, CallSyncDatabase::class.java, "call_sync.db")
                .build()
    }
}
