/*
 * Pairs a list of notes with a separate list of bookmarks, both held as ContentNoteModel.
 */
package com.solviria.eventsthatflow.domain.model.content

data class ContentNoteCompositeModel(
        val notes: List<ContentNoteModel>,
        val bookmarks: List<ContentNoteModel>
)
