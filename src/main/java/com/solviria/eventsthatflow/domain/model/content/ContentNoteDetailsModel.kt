/*
 * Bundles a content note with a seminar summary and a content link; every part is nullable, so any
 * of them may be absent.
 */
package com.solviria.eventsthatflow.domain.model.content

import com.solviria.eventsthatflow.domain.model.SeminarShort
import com.solviria.eventsthatflow.domain.model.home.ContentLink

data class ContentNoteDetailsModel(
        val contentNote: ContentNoteModel?,
        val seminarShort: SeminarShort?,
        val contentLink: ContentLink?
)
