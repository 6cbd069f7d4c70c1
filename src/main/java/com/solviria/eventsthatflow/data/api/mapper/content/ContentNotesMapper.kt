/*
 * Maps API content notes and bookmarks to domain models, parsing the note text as nested JSON. The
 * composite mapper runs the single-note mapper on each entry and drops any entry that fails, so
 * one malformed note does not lose the rest.
 */
package com.solviria.eventsthatflow.data.api.mapper.content

import com.solviria.eventsthatflow.data.api.model.content.ContentNoteCompositeModelApi
import com.solviria.eventsthatflow.data.api.model.content.ContentNoteModelApi
import com.solviria.eventsthatflow.data.api.model.content.ContentNoteTypes
import com.solviria.eventsthatflow.domain.model.content.ContentNoteCompositeModel
import com.solviria.eventsthatflow.domain.model.content.ContentNoteModel
import com.solviria.eventsthatflow.utils.L

import org.joda.time.DateTime
import org.json.JSONObject

object ContentNotesMapper {
    fun map(apiComposite: ContentNoteCompositeModelApi?): ContentNoteCompositeModel? {
        return if (apiComposite == null) null else {
            // A missing notes or bookmarks list becomes an empty list rather than null.
            val notes = apiComposite.notes?.mapNotNull { map(it) } ?: listOf()
            val bookmarks = apiComposite.bookmarks?.mapNotNull { map(it) } ?: listOf()
            ContentNoteCompositeModel(
                notes = notes,
                bookmarks = bookmarks
            )
        }
    }

    @Suppress("SwallowedException")
    fun map(api: ContentNoteModelApi): ContentNoteModel? = try {
        // contentNoteText holds a JSON object whose ContentNoteText field is itself a JSON string.
        // It is decoded twice, and the inner object supplies both the text and Page.
        val noteTextJson = JSONObject(api.contentNoteText).getString("ContentNoteText")
        val noteText = JSONObject(noteTextJson)
        ContentNoteModel(
            contentNoteId = api.contentNoteId,
            contentNoteTypes = if (ContentNoteTypes.BOOKMARK.value.contains(api.contentNoteType
                    ?: "")
            ) ContentNoteTypes.BOOKMARK else ContentNoteTypes.NOTE,
            contentNoteText = noteText.getString("ContentNoteText") ?: "",
            addedDateTime = DateTime(api.addedDateTime),
            page = noteText.getLong("Page"),
            slidePageId = api.slidePlayerSlideID
        )
    } catch (ex: Exception) {
        // Any parse or missing-key error is logged and turned into null, which the mapNotNull
        // calls in the composite mapper discard.
        L.e("error mapping ContentNoteModel", ex)
        null
    }
}
