package nl.selsaria.android.di

import android.content.Context
import android.content.SharedPreferences

import androidx.preference.PreferenceManager

import dagger.Module
import dagger.Provides
import dagger.hilt.android.qualifiers.ApplicationContext

import javax.inject.Singleton

import nl.selsaria.android.SelsaRiaApplication

@Module
object AppModule {
    @Provides
    @Singleton
    fun provideApplication(@ApplicationContext applicationContext: Context): SelsaRiaApplication {
        // The cast only succeeds while the manifest names SelsaRiaApplication as the
        // application class; otherwise injection fails with ClassCastException.
        return applicationContext as SelsaRiaApplication
    }

    @Provides
    fun provideSharedPreferences(@ApplicationContext context: Context): SharedPreferences {
        return PreferenceManager.getDefaultSharedPreferences(context)
    }
}
