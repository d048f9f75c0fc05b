/*
 * Builds each API service from a named Retrofit instance and wraps it in its repository, so
 * consumers receive repositories bound to singleton services. The build service uses the "Build"
 * Retrofit, while auth, user and log use "Api". These names must match the qualifiers that
 * NetworkModule provides.
 */
package nl.selsaria.android.di

import dagger.Module
import dagger.Provides

import javax.inject.Named
import javax.inject.Singleton

import nl.selsaria.android.data.api.auth.AuthRepository
import nl.selsaria.android.data.api.auth.AuthService
import nl.selsaria.android.data.api.build.BuildRepository
import nl.selsaria.android.data.api.build.BuildService
import nl.selsaria.android.data.api.log.LogRepository
import nl.selsaria.android.data.api.log.LogService
import nl.selsaria.android.data.api.user.UserRepository
import nl.selsaria.android.data.api.user.UserService

import retrofit2.Retrofit

@Module
object ApiServiceModule {

    @Provides
    @Singleton
    fun provideBuildService(@Named("Build") retrofit: Retrofit): BuildService = retrofit.create(BuildService::class.java)

    @Provides
    @Singleton
    fun provideBuildRepository(buildService: BuildService) = BuildRepository(buildService)

    @Provides
    @Singleton
    fun provideAuthService(@Named("Api") retrofit: Retrofit): AuthService = retrofit.create(AuthService::class.java)

    @Provides
    @Singleton
    fun provideAuthRepository(authService: AuthService) = AuthRepository(authService)

    @Provides
    @Singleton
    fun provideUserService(@Named("Api") retrofit: Retrofit): UserService = retrofit.create(UserService::class.java)

    @Provides
    @Singleton
    fun provideUserRepository(userService: UserService) = UserRepository(userService)

    @Provides
    @Singleton
    fun provideLogService(@Named("Api") retrofit: Retrofit): LogService = retrofit.create(LogService::class.java)

    @Provides
    @Singleton
    fun provideLogRepository(logService: LogService) = LogRepository(logService)
}
