/*
 * Maps API content notes and bookmarks to domain models, passing the note text through as received
 * without parsing it. Unlike the JSON-parsing mapper, every entry is kept and page is always null.
 */
package com.solviria.eventsthatflow.data.api.mapper.content

import com.solviria.eventsthatflow.data.api.model.content.ContentNoteCompositeModelApi
import com.solviria.eventsthatflow.data.api.model.content.ContentNoteModelApi
import com.solviria.eventsthatflow.data.api.model.content.ContentNoteTypes
import com.solviria.eventsthatflow.domain.model.content.ContentNoteCompositeModel
import com.solviria.eventsthatflow.domain.model.content.ContentNoteModel

import org.joda.time.DateTime

object PresentationContentNotesMapper {
    fun map(apiComposite: ContentNoteCompositeModelApi?): ContentNoteCompositeModel? {
        return if (apiComposite == null) null else {
            // Missing lists map to empty lists.
            val notes = apiComposite.notes?.map { map(it) } ?: listOf()
            val bookmarks = apiComposite.bookmarks?.map { map(it) } ?: listOf()
            ContentNoteCompositeModel(
                notes = notes,
                bookmarks = bookmarks
            )
        }
    }

    /**
     * The type is BOOKMARK when BOOKMARK's value contains the API type, else NOTE. A null
     * addedDateTime stays null instead of being converted.
     */
    fun map(api: ContentNoteModelApi): ContentNoteModel = ContentNoteModel(
        contentNoteId = api.contentNoteId,
        contentNoteTypes = if (ContentNoteTypes.BOOKMARK.value.contains(api.contentNoteType
                ?: "")
        ) ContentNoteTypes.BOOKMARK else ContentNoteTypes.NOTE,
        contentNoteText = api.contentNoteText,
        addedDateTime = api.addedDateTime?.let { DateTime(it) },
        page = null,
        slidePageId = api.slidePlayerSlideID
    )
}
