/*
 * Data holder for a mutable log description, empty by default.
 */
package nl.selsaria.android.data.vo

data class LogVo(var description: String = "")
