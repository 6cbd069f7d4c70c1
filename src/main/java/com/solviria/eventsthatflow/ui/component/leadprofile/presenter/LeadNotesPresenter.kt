/*
 * Presenter for the notes attached to one lead's answer to one survey question. It shows the
 * stored notes, decides for each note whether the current user gets creator or guest actions, and
 * runs deletes and saves through the repository. Each successful delete or save is followed by a
 * reload of the lead's answers. init starts an asynchronous role lookup, and until it returns
 * currentUserId stays null and isCurrentUserAdmin stays false, so every permission check answers
 * as for a guest. After a reload, leadAnswer is replaced and pushed to the view, and every
 * subscription is added to the inherited disposables.
 */
package com.solviria.eventsthatflow.ui.component.leadprofile.presenter

import com.solviria.eventsthatflow.base.BasePresenter
import com.solviria.eventsthatflow.data.api.request.LeadSurveySaveNoteAnswerArgs
import com.solviria.eventsthatflow.data.util.addSchedulers
import com.solviria.eventsthatflow.di.AppExecutors
import com.solviria.eventsthatflow.domain.interactor.GetCurrentSeminarUseCase
import com.solviria.eventsthatflow.domain.interactor.GetCurrentUserProfileUseCase
import com.solviria.eventsthatflow.domain.interactor.lead.GetLeadAnswersUseCase
import com.solviria.eventsthatflow.domain.interactor.session.GetCurrentSessionUseCase
import com.solviria.eventsthatflow.domain.model.Seminar
import com.solviria.eventsthatflow.domain.model.UserProfile
import com.solviria.eventsthatflow.domain.model.lead.LeadListItem
import com.solviria.eventsthatflow.domain.model.lead.LeadSurveyAnswer
import com.solviria.eventsthatflow.domain.model.lead.LeadSurveyListItem
import com.solviria.eventsthatflow.domain.model.lead.LeadSurveyNoteAnswer
import com.solviria.eventsthatflow.domain.repository.LeadSurveyRepository
import com.solviria.eventsthatflow.ui.component.leadprofile.view.LeadNotesView
import com.solviria.eventsthatflow.utils.L

import io.reactivex.functions.BiFunction

import org.koin.core.inject

class LeadNotesPresenter(
    view: LeadNotesView,
    private val lead: LeadListItem,
    private val leadSurveyItem: LeadSurveyListItem,
    private var leadAnswer: LeadSurveyAnswer?
) : BasePresenter<LeadNotesView>(view) {

    /**
     * Filled only by the success branch of checkUserRole; null until then or if the lookup fails.
     */
    private var currentUserId: Long? = null
    private var isCurrentUserAdmin = false

    private val leadSurveyRepository: LeadSurveyRepository by inject()
    private val getLeadAnswersUseCase: GetLeadAnswersUseCase by inject()
    private val seminarUseCase: GetCurrentSeminarUseCase by inject()
    private val getCurrentUser: GetCurrentUserProfileUseCase by inject()
    private val appExecutors: AppExecutors by inject()

    fun init() {
        checkUserRole()

        // A missing answer and an answer with zero notes both lead to the empty state.
        if (leadAnswer != null && leadAnswer!!.notes.isNotEmpty()) {
            view?.updateNotesList(leadAnswer!!.notes)
        } else {
            view?.showEmptyState()
        }
    }

    fun leadNoteItemMoreButtonClicked(noteItem: LeadSurveyNoteAnswer) {
        // The note's creator and the seminar admin get the creator dialog; anyone else, including
        // a user whose id is not yet known, gets the guest dialog.
        if (checkIfCurrentUserIsNoteCreator(noteItem, currentUserId) || isCurrentUserAdmin) {
            view?.openBottomMoreDialogForCreator(noteItem)
        } else {
            view?.openBottomMoreDialogForGuest(noteItem)
        }
    }

    fun leadNoteItemClicked(noteItem: LeadSurveyNoteAnswer) {
        val isEditingAvailable: Boolean = checkIfCurrentUserIsNoteCreator(noteItem, currentUserId) || isCurrentUserAdmin
        view?.goToViewNoteActivity(lead, noteItem, isEditingAvailable)
    }

    fun editNoteMenuItemSelected(noteItem: LeadSurveyNoteAnswer) {
        view?.goToEditNoteActivity(lead, noteItem, leadSurveyItem.text)
    }

    fun deleteNoteMenuItemSelected(noteItem: LeadSurveyNoteAnswer) {
        // Throws if the lead has no leadMasterID.
        deleteNote(noteItem.leadSurveyNoteAnswerId, lead.leadMasterID!!)
    }

    fun addNoteMenuItemSelected() {
        view?.goToCreateNoteActivity(lead, leadSurveyItem.text)
    }

    fun openNoteMenuItemSelected(noteItem: LeadSurveyNoteAnswer) {
        val isEditingAvailable: Boolean = checkIfCurrentUserIsNoteCreator(noteItem, currentUserId) || isCurrentUserAdmin
        view?.goToViewNoteActivity(lead, noteItem, isEditingAvailable)
    }


    private fun checkUserRole() {
        // Zips the current seminar with the current user profile into one pair of
        // (roomaBookAdminUserId, userId), so the result arrives only once both sources have
        // emitted.
        val seminarCheckAsDisposable = seminarUseCase.react(GetCurrentSeminarUseCase.Params())
            .zipWith(getCurrentUser.react(GetCurrentSessionUseCase.Params()),
                BiFunction { seminar: Seminar, userProfile: UserProfile -> Pair(seminar.roomaBookAdminUserId,  userProfile.userId) })
            .subscribe({
                // The user is admin when the two ids match, e.g. roomaBookAdminUserId 42 and
                // userId 42 gives true.
                isCurrentUserAdmin = it.first == it.second

                currentUserId = it.second

                setUpDependOnUserRoleSection()
            }, {
                // On failure only a log entry is written, the role fields keep their defaults and
                // the add button is not shown.
                L.e(it)
            })
        disposables.add(seminarCheckAsDisposable)
    }

    private fun setUpDependOnUserRoleSection() {
        view?.showAddNoteMenuButton()
        // Both values go to the view so it can decide the more-button visibility for each list
        // item.
        view?.setListItemsMoreButtonVisibility(isCurrentUserAdmin, currentUserId)
    }

    private fun deleteNote(noteAnswerId: Long, leadMasterID: Long) {
        // The answers are reloaded only after the delete stream emits, and an error in either step
        // goes to the error branch below.
        val deleteNoteAnswerAsDisposable = leadSurveyRepository.deleteNoteAnswer(noteAnswerId)
            .addSchedulers(appExecutors)
            .flatMap {
                return@flatMap getLeadAnswersUseCase.react(GetLeadAnswersUseCase.Params(leadMasterID))
            }
            .doOnSubscribe { view?.showProgress() }
            .subscribe({ leadAnswers ->
                view?.hideProgress()
                // If the lead no longer has an answer for this survey, an empty answer with the
                // same survey id is used, so the list is cleared instead of keeping the deleted
                // note.
                val currentLeadSurveyAnswers: LeadSurveyAnswer =
                    leadAnswers.firstOrNull { answer -> answer.leadSurveyId == leadSurveyItem.leadSurveyID }
                        ?: LeadSurveyAnswer(leadSurveyItem.leadSurveyID, emptyList(), emptyList())

                leadAnswer = currentLeadSurveyAnswers
                view?.updateNotesList(currentLeadSurveyAnswers.notes)
                // setUpResultData receives the refreshed answer.
                view?.setUpResultData(leadAnswer!!)
            }, { throwable ->
                view?.hideProgress()
                L.e(throwable)
            })

        disposables.add(deleteNoteAnswerAsDisposable)
    }

    /**
     * Passing null as leadSurveyNoteAnswerID creates a note, as onNoteCreateActivityCreateResult
     * does, and passing an existing id saves new text for that note.
     */
    private fun saveNote(leadSurveyNoteAnswerID: Long?, leadMasterID: Long, leadSurveyID: Long, answerValue: String) {
        val saveNoteAnswerAsDisposable = leadSurveyRepository.saveNoteAnswer(LeadSurveySaveNoteAnswerArgs(
            leadSurveyNoteAnswerID = leadSurveyNoteAnswerID,
            leadMasterID = leadMasterID,
            leadSurveyID = leadSurveyID,
            answerValue = answerValue
        )).addSchedulers(appExecutors)
            .flatMap {
                return@flatMap getLeadAnswersUseCase.react(GetLeadAnswersUseCase.Params(leadMasterID))
            }
            .doOnSubscribe { view?.showProgress() }
            .subscribe({ leadAnswers ->
                view?.hideProgress()

                // Unlike deleteNote, when no answer matches this survey, leadAnswer and the view
                // are left unchanged.
                val currentLeadSurveyAnswers: LeadSurveyAnswer? =
                    leadAnswers.firstOrNull { answer -> answer.leadSurveyId == leadSurveyItem.leadSurveyID }

                if (currentLeadSurveyAnswers != null) {
                    leadAnswer = currentLeadSurveyAnswers
                    view?.updateNotesList(leadAnswer!!.notes)
                    view?.setUpResultData(leadAnswer!!)
                }
            }, { throwable ->
                view?.hideProgress()
                L.e(throwable)
            })

        disposables.add(saveNoteAnswerAsDisposable)
    }

    /**
     * The note is looked up in the current leadAnswer by the id returned from the view screen.
     */
    fun onNoteViewActivityEditResult(noteItemId: Long) {
        view?.goToEditNoteActivity(lead, getLeadSurveyNoteAnswerById(noteItemId), leadSurveyItem.text)
    }

    fun onNoteViewActivityDeleteResult(noteItemId: Long) {
        deleteNote(getLeadSurveyNoteAnswerById(noteItemId).leadSurveyNoteAnswerId, lead.leadMasterID!!)
    }

    fun onNoteEditActivityEditResult(noteItemId: Long, noteText: String) {
        saveNote(getLeadSurveyNoteAnswerById(noteItemId).leadSurveyNoteAnswerId, lead.leadMasterID!!, leadSurveyItem.leadSurveyID, noteText)
    }

    fun onNoteCreateActivityCreateResult(noteText: String) {
        saveNote(null, lead.leadMasterID!!, leadSurveyItem.leadSurveyID, noteText)
    }

    /**
     * Throws a NullPointerException when leadAnswer is null or none of its notes has the given id.
     */
    private fun getLeadSurveyNoteAnswerById(noteItemId: Long): LeadSurveyNoteAnswer {
        return leadAnswer?.notes?.firstOrNull { note ->
            note.leadSurveyNoteAnswerId == noteItemId
        }!!
    }

    private fun checkIfCurrentUserIsNoteCreator(noteItem: LeadSurveyNoteAnswer, currentUserId: Long?): Boolean {
        // The result is true only when both ids are present and equal, so a note without a user,
        // or a user id that is not yet loaded, never counts as the creator.
        return noteItem.user?.id != null && currentUserId != null
                && noteItem.user!!.id == currentUserId
    }
}
