/*
 * Holds one content note: its id, type, text, time added and slide position, and it is
 * Serializable, so Java serialization can write it.
 */
package com.solviria.eventsthatflow.domain.model.content

import com.solviria.eventsthatflow.data.api.model.content.ContentNoteTypes
import org.joda.time.DateTime
import java.io.Serializable

data class ContentNoteModel(
        val contentNoteId: Long?,
        val contentNoteTypes: ContentNoteTypes,
        val contentNoteText: String?,
        val addedDateTime: DateTime?,
        var page: Long?,
        val slidePageId: Long?
): Serializable
