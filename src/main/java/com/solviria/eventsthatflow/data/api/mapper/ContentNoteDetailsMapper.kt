/*
 * Adds a map extension that turns API content note details into the domain model, passing each of
 * its three nested parts to its own mapper and leaving any absent part null.
 */
package com.solviria.eventsthatflow.data.api.mapper

import com.solviria.eventsthatflow.data.api.mapper.content.ContentNotesMapper
import com.solviria.eventsthatflow.data.api.mapper.home.ContentLinkApiMapper
import com.solviria.eventsthatflow.data.api.model.content.ContentNoteDetailsModelApi
import com.solviria.eventsthatflow.domain.model.content.ContentNoteDetailsModel

fun ContentNoteDetailsModelApi.map(): ContentNoteDetailsModel {
    return ContentNoteDetailsModel(
        contentNote = contentNote?.let { ContentNotesMapper.map(it) },
        seminarShort = seminarShort?.let(SeminarShortApiMapper::mapToDomain),
        contentLink = contentLink?.let(ContentLinkApiMapper::mapToDomain)
    )
}
