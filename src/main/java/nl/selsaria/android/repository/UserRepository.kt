/*
 * Fetches the current user through the authenticated Retrofit client, passing "profile" to
 * getSelf; the Deprecated annotation makes every caller get a compiler warning.
 */
package nl.selsaria.android.repository

import android.content.Context

import io.reactivex.Observable

import moe.banana.jsonapi2.ObjectDocument

import nl.selsaria.android.httpservice.UserService
import nl.selsaria.android.model.User

@Deprecated("Use DI Injected/flow version")
class UserRepository(context : Context) : NetworkRepository(context) {
    private val userService: UserService = retrofit.create(UserService::class.java)

    fun fetchSelf(): Observable<ObjectDocument<User>> {
        return userService.getSelf("profile")
    }
}
