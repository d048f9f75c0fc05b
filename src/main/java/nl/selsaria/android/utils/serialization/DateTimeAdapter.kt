/*
 * Moshi adapter that converts Joda DateTime values to and from JSON strings. Reading uses the ISO
 * parser of DateTime.parse, while writing uses the fixed DATE_PATTERN, so the two paths do not
 * have to accept identical forms.
 */
package nl.selsaria.android.utils.serialization

import com.squareup.moshi.FromJson
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.ToJson
import java.io.IOException
import org.joda.time.DateTime
import org.joda.time.format.DateTimeFormat

class DateTimeAdapter : JsonAdapter<DateTime>() {
    /**
     * JSON null and unparseable or non-string values become null instead of failing the whole
     * document.
     */
    @FromJson override fun fromJson(reader: JsonReader): DateTime? {
        // nextNull consumes the null token, so the reader stays aligned for the next value.
        if (reader.peek() == JsonReader.Token.NULL) return reader.nextNull()
        return try {
            DateTime.parse(reader.nextString())
        } catch (e: Exception) {
            null
        }
    }

    @Throws(IOException::class)
    @ToJson override fun toJson(writer: JsonWriter, value: DateTime?) {
        if (value != null) {
            writer.value(value.toString(DateTimeFormat.forPattern(DATE_PATTERN)))
        } else {
            writer.nullValue()
        }
    }

    companion object {
        /**
         * ZZ writes the zone offset with a colon, such as +02:00, and no milliseconds are written.
         */
        const val DATE_PATTERN = "yyyy-MM-dd'T'HH:mm:ssZZ"
    }
}
