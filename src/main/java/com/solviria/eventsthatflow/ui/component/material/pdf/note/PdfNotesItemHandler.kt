/*
 * Callbacks through which the notes list reports row actions, empty state and page jumps to its
 * host.
 */
package com.solviria.eventsthatflow.ui.component.material.pdf.note

import com.solviria.eventsthatflow.domain.model.content.ContentNoteModel

interface PdfNotesItemHandler {

    fun showEmptyStateFromAdapter()
    fun goToPage(page: Int)
    fun addNote(page: Int)
    fun showMenu(item: ContentNoteModel)
}
