/*
 * Gson deserializer that parses a JSON string in the yyyy-MM-dd'T'HH:mm:ss pattern as a UTC time,
 * returning null instead of failing when the text does not match.
 */
package com.solviria.eventsthatflow.retrofit

import com.google.gson.JsonDeserializationContext
import com.google.gson.JsonDeserializer
import com.google.gson.JsonElement
import com.google.gson.JsonParseException
import com.solviria.eventsthatflow.utils.L

import java.lang.reflect.Type
import java.text.ParseException
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import java.util.TimeZone

class DateDeserializer : JsonDeserializer<Date> {

    @Throws(JsonParseException::class)
    override fun deserialize(element: JsonElement, type: Type, deserializationContext: JsonDeserializationContext): Date? {
        try {
            val date = element.asString
            // A new formatter per call avoids sharing SimpleDateFormat, which is not thread-safe;
            // parse(String) ignores any text after the seconds, such as a zone suffix.
            val dateFormat = SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss", Locale.getDefault())
            dateFormat.timeZone = TimeZone.getTimeZone("UTC")
            return dateFormat.parse(date)
        } catch (e: ParseException) {
            L.e(e)
        }

        return null
    }
}
