/*
 * Gson calls serialize for each thread save once this adapter is registered. The object is built
 * by hand with six fixed keys, so any other field of the class stays out unless it is added here.
 */
package com.solviria.eventsthatflow.retrofit

import com.google.gson.JsonElement
import com.google.gson.JsonObject
import com.google.gson.JsonSerializationContext
import com.google.gson.JsonSerializer
import com.solviria.eventsthatflow.data.api.request.SeminarActivityFeedThreadSave

import java.lang.reflect.Type

/**
 * Writes a thread save as JSON under the names of its @SerializedName fields. The attachments are
 * multipart parts, sent beside the JSON and never inside it, so they are left out.
 */
class SeminarActivityFeedThreadSaveSerializer : JsonSerializer<SeminarActivityFeedThreadSave> {

    override fun serialize(src: SeminarActivityFeedThreadSave, type: Type, context: JsonSerializationContext): JsonElement {
        val json = JsonObject()
        // A null value is stored as JSON null; the writer then drops that key unless the Gson
        // instance serializes nulls.
        json.addProperty("ThreadID", src.threadID)
        json.addProperty("SeminarID", src.seminarId)
        json.addProperty("Name", src.name)
        json.addProperty("Description", src.description)
        json.addProperty("Latitude", src.latitude)
        json.addProperty("Longitude", src.longitude)
        return json
    }
}
