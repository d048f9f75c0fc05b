/*
 * Room row for one phone call; a null id lets Room generate the key on insert, while var fields
 * stay mutable.
 */
package nl.selsaria.android.data.local

import androidx.room.Entity
import androidx.room.PrimaryKey

@Entity
data class PhoneCallEntity(
    @PrimaryKey(autoGenerate = true)
    val id: Int? = null,
    val uuid: String,
    val number: String,
    val date: Long,
    val duration: Int,
    val type: Int,
    var description: String,  //editable
    var originalDescription: String,
    var contactName: String?, //editable
    var foreignId: Int,           //editable
    var askForDescription: Boolean

)
