/*
 * A phone-call context that serves as a JSON:API resource and a parcelable, rebuilt from generic
 * key/value Context entries and convertible to a plain snake_case JSON holder.
 */
package nl.selsaria.android.model.context

import android.os.Parcelable
import com.squareup.moshi.Json
import kotlinx.android.parcel.Parcelize
import moe.banana.jsonapi2.JsonApi
import moe.banana.jsonapi2.Resource
import nl.selsaria.android.lib.ContextHandler
import nl.selsaria.android.model.activities.Context
import nl.selsaria.android.utils.http.FetchResult

@Parcelize
@JsonApi(type = "phone_context")
data class PhoneContext(
        @Transient
        override var identifier: String? = "",
        @field:Json(name = "call_uuid") val callUuid: String,
        @field:Json(name = "number") val number: String,
        @field:Json(name = "type") val callType: String,
        @field:Json(name = "contact") val contactType: String
        ) : Resource(), Parcelable, FetchResult, ContextHandler<PhoneContext> {

    data class JSON (
            var call_uuid: String = "",
            var number: String = "",
            var type: String = "",
            var contact: String = ""
    )

    fun toJSON(): JSON {
        return JSON().apply {
            call_uuid = callUuid
            // The label is needed because inside apply a bare number means the JSON receiver's own
            // field.
            number = this@PhoneContext.number
            type = callType
            contact = contactType
        }
    }

    /**
     * Gives an empty instance that can act as the handler passed to getSubjectContext.
     */
    constructor() : this("", "", "", "", "")

    /* ---- ContextHandler implementation --------------------------------------------------------*/

    override fun buildFromContext(list: List<Context>?): PhoneContext {
        var callUuid = ""
        var number = ""
        var callType = ""
        var contactType = ""

        // Unknown keys are ignored and a repeated key keeps its last value, so a null list or
        // missing key leaves that field empty.
        list?.forEach { context ->
            when(context.key) {
                "call_uuid" -> callUuid = context.value
                "number" -> number = context.value
                "type" -> callType = context.value
                "contact" -> contactType = context.value
            }
        }

        // Returns a new instance with an empty identifier rather than changing this one.
        return PhoneContext("", callUuid, number, callType, contactType)
    }
}
