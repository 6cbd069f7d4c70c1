/*
 * Declares what a PDF viewer host offers its child screens: rotation locking, page navigation,
 * bookmark and note editing, and access to the open file and its name. PdfSavedFragment gets it by
 * casting its attached Context, so the hosting activity must implement it.
 */
package com.solviria.eventsthatflow.ui.component.material.pdf

import com.solviria.eventsthatflow.data.api.model.content.ContentNoteTypes
import com.solviria.eventsthatflow.domain.model.content.ContentNoteModel
import java.io.File

interface PdfViewController {
    fun lockRotation()

    fun unlockRotation()

    fun isScreenInPortrait(): Boolean

    fun goToPage(page: Int)

    fun updateCurrentPage(page: Int)

    fun changeBookmarkState(page: Long)

    fun toggleNavBarVisibility(isVisible: Boolean)

    fun showSheetDialog()

    fun openFileError()

    fun close()

    fun getPresentationMode(): Boolean?

    fun updateProgressOfFileRead(newProgress: Double)

    fun getStartingPage(): Int

    fun addContentNote(page: Int, text: String, type: ContentNoteTypes)

    fun editContentNote(page: Int, text: String, type: ContentNoteTypes, noteId: Long?)

    fun removeContentNote(noteId: Long)

    fun getBookmarks(): List<ContentNoteModel>

    fun getNotes(): List<ContentNoteModel>

    /**
     * Nullable; the saved-pages screen passes a file to its adapter only when one is returned.
     */
    fun getPdfFile(): File?

    fun getPdfName(): String?
}
