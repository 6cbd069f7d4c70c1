/*
 * Declares the callbacks for a lead's notes list. They cover showing notes and the survey answer,
 * progress and empty states, opening create, edit or view screens, and choosing a creator or guest
 * action sheet for a note.
 */
package com.solviria.eventsthatflow.ui.component.leadprofile.view

import com.solviria.eventsthatflow.base.BaseView
import com.solviria.eventsthatflow.domain.model.lead.LeadListItem
import com.solviria.eventsthatflow.domain.model.lead.LeadSurveyAnswer
import com.solviria.eventsthatflow.domain.model.lead.LeadSurveyNoteAnswer

interface LeadNotesView : BaseView {
    fun updateNotesList(notes: List<LeadSurveyNoteAnswer>)
    fun setUpResultData(leadAnswer: LeadSurveyAnswer)
    /**
     * Gets both an admin flag and a nullable current user id. The rule that combines them with
     * each note's data is left to the implementation.
     */
    fun setListItemsMoreButtonVisibility(isCurrentUserAdmin: Boolean, currentUserId: Long?)
    fun showAddNoteMenuButton()

    fun goToCreateNoteActivity(lead: LeadListItem, noteDefaultText: String?)
    fun goToEditNoteActivity(lead: LeadListItem, noteItem: LeadSurveyNoteAnswer, noteDefaultText: String?)
    /**
     * The caller works out isCurrentUserCreator and passes it in, so the view does not look up the
     * user itself.
     */
    fun goToViewNoteActivity(lead: LeadListItem, noteItem: LeadSurveyNoteAnswer, isCurrentUserCreator: Boolean)

    /**
     * There are two sheet variants, and the caller decides which one applies to a given note.
     */
    fun openBottomMoreDialogForCreator(noteItem: LeadSurveyNoteAnswer)
    fun openBottomMoreDialogForGuest(noteItem: LeadSurveyNoteAnswer)
    fun showProgress()
    fun hideProgress()
    fun showEmptyState()
    fun hideEmptySate()
}
