/*
 * Lets Gson read and write Joda DateTime as a JSON string. Both directions use the ISO 8601 full
 * date-time format, with milliseconds and a zone offset, so written values parse back the same
 * way.
 */
package co.taltevio.scannr.domain.model

import com.google.gson.JsonDeserializationContext
import com.google.gson.JsonDeserializer
import com.google.gson.JsonElement
import com.google.gson.JsonPrimitive
import com.google.gson.JsonSerializationContext
import com.google.gson.JsonSerializer
import org.joda.time.DateTime
import org.joda.time.format.ISODateTimeFormat
import java.lang.reflect.Type

class DateTimeAdapter : JsonSerializer<DateTime>, JsonDeserializer<DateTime> {

  override fun deserialize(
      json: JsonElement?,
      typeOfT: Type?,
      context: JsonDeserializationContext?
  ): DateTime {
    // A string that does not match this format makes parseDateTime throw IllegalArgumentException.
    return ISODateTimeFormat.dateTime().parseDateTime(json?.asString)
  }

  override fun serialize(
      src: DateTime?,
      type: Type?,
      context: JsonSerializationContext?
  ): JsonElement {
    return JsonPrimitive(ISODateTimeFormat.dateTime().print(src))
  }
}
