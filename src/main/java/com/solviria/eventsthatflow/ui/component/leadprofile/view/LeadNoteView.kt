/*
 * Declares the callbacks for a single-note screen: filling its header and body, warning about
 * empty text, and closing with the resulting text.
 */
package com.solviria.eventsthatflow.ui.component.leadprofile.view

import com.solviria.eventsthatflow.base.BaseView

interface LeadNoteView : BaseView {
    fun setUpCreationInfoHeader(title: String, subtitle: String?)
    fun setUpNoteContent(text: String)
    fun finishActivityWithResultNoteText(noteItemId: Long?, resultText: String)
    fun showEmptyNoteTextErrorAlert()
}
