/*
 * Callbacks that list rows use to report delete taps, page jumps and an empty list.
 */
package com.solviria.eventsthatflow.ui.component.material.pdf.bookmark

import com.solviria.eventsthatflow.domain.model.content.ContentNoteModel

interface PdfSavedItemHandler {
    fun onDeleteClicked(item: ContentNoteModel)

    fun goToPage(page: Int)

    fun showEmptyStateFromAdapter()
}
