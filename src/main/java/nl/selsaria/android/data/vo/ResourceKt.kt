@file:JvmName("ResourceKt")

package nl.selsaria.android.data.vo

/**
 * `true` if [Resource] is of type [Success], `false` otherwise.
 */
val Resource<*>.succeeded
    get() = this is Resource.Success && data != null
