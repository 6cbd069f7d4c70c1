/*
 * A presenter for a screen that views, edits or creates a note on a lead. Each init fills a header
 * with the lead's name, a date and the company, and the view and edit modes also show the note's
 * existing text. On save, blank input falls back to a default text. If the result is still blank,
 * the view shows an error; otherwise it finishes with the note ID and the text.
 */
package com.solviria.eventsthatflow.ui.component.leadprofile.presenter

import com.solviria.eventsthatflow.base.BasePresenter
import com.solviria.eventsthatflow.domain.model.lead.LeadListItem
import com.solviria.eventsthatflow.domain.model.lead.LeadSurveyNoteAnswer
import com.solviria.eventsthatflow.ui.component.leadprofile.view.LeadNoteView

import org.joda.time.DateTime

class LeadNotePresenter(view: LeadNoteView) : BasePresenter<LeadNoteView>(view) {

    /**
     * Null until setNoteDefaultText is called, and save then treats it as empty.
     */
    private var noteDefaultText: String? = null

    fun initAsViewNote(lead: LeadListItem, noteItem: LeadSurveyNoteAnswer) {
        setUpCreationInfoHeader(lead, noteItem)
        setUpNoteContentValue(noteItem.answerValue)
    }

    /**
     * Takes the same steps as initAsViewNote.
     */
    fun initAsEditNode(lead: LeadListItem, noteItem: LeadSurveyNoteAnswer) {
        setUpCreationInfoHeader(lead, noteItem)
        setUpNoteContentValue(noteItem.answerValue)
    }

    fun initAsCreateNote(lead: LeadListItem) {
        // Passing null makes the header show the current time.
        setUpCreationInfoHeader(lead, null)
    }

    fun onSaveButtonClicked(noteItem: LeadSurveyNoteAnswer?, noteText: String?) {
        val defaultText = noteDefaultText ?: ""
        // Example: noteText "  " with the default "Met at booth" saves "Met at booth", and if both
        // are blank the error alert is shown.
        val textToSave = if(noteText.isNullOrBlank()) defaultText else noteText

        if (textToSave.isBlank()) {
            getView()?.showEmptyNoteTextErrorAlert()
        } else {
            // In create mode noteItem is null, so the ID passed on is null.
            getView()?.finishActivityWithResultNoteText(noteItem?.leadSurveyNoteAnswerId, textToSave)
        }
    }

    private fun setUpCreationInfoHeader(lead: LeadListItem, noteItem: LeadSurveyNoteAnswer?) {
        val creationInfoBuilder = StringBuilder()
        with(creationInfoBuilder) {
            append(lead.fullName).append(" - ")
            // Uses the note's createdDate when present, otherwise now, formatted as the full month
            // name, the day, the year and 12-hour time with an AM/PM marker.
            append(
                DateTime(noteItem?.createdDate ?: DateTime.now())
                    .toString("MMMMM dd, yyyy - hh:mm aaa")
            )
        }
        getView()?.setUpCreationInfoHeader(creationInfoBuilder.toString(), lead.company)
    }

    private fun setUpNoteContentValue(text: String?) {
        // Null or blank text leaves the view's content untouched.
        if (!text.isNullOrBlank()) {
            getView()?.setUpNoteContent(text)
        }
    }

    fun setNoteDefaultText(noteDefaultText: String) {
        this.noteDefaultText = noteDefaultText
    }
}
