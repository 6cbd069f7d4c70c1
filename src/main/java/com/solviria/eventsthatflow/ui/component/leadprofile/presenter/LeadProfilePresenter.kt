/*
 * Fills a lead profile view from one lead, its survey menu definitions, the lead's survey answers
 * and its custom fields, and sends taps on the profile's sections and menu items to the matching
 * screen. init must run first: it sets the header, the contact details, the survey menu and the
 * About section. The survey answers are kept in the leadAnswers list, which menu taps read to find
 * the answer for a survey. The three update methods merge an edited answer into that list and then
 * redraw the menu with the new answers.
 */
package com.solviria.eventsthatflow.ui.component.leadprofile.presenter

import com.solviria.eventsthatflow.base.BasePresenter
import com.solviria.eventsthatflow.domain.model.CustomField
import com.solviria.eventsthatflow.domain.model.lead.LeadListItem
import com.solviria.eventsthatflow.domain.model.lead.LeadSurveyAnswer
import com.solviria.eventsthatflow.domain.model.lead.LeadSurveyItemAnswer
import com.solviria.eventsthatflow.domain.model.lead.LeadSurveyListItem
import com.solviria.eventsthatflow.domain.model.type.LeadSurveyType
import com.solviria.eventsthatflow.ui.component.leadprofile.view.LeadProfileView
import java.text.SimpleDateFormat
import java.util.Locale

class LeadProfilePresenter(
        view: LeadProfileView,
        private val lead: LeadListItem,
        private val leadsMetadata: List<LeadSurveyListItem>,
        private var leadAnswers: List<LeadSurveyAnswer>,
        private val customFields: List<CustomField>
) : BasePresenter<LeadProfileView>(view) {

    private val creationDateFormat: SimpleDateFormat by lazy { SimpleDateFormat("MMM d, yyyy", Locale.ENGLISH) }

    fun init() {
        setUpProfileHeader(lead)
        setUpProfileConnection(lead)
        setUpProfileMenu(leadsMetadata, leadAnswers)
        setUpProfileAbout(customFields, leadsMetadata)
    }

    /**
     * With no survey definitions the menu is never shown, even when answers exist; otherwise
     * entries appear in ascending ordinal order.
     */
    private fun setUpProfileMenu(leadsMetadata: List<LeadSurveyListItem>, leadAnswers: List<LeadSurveyAnswer>) {
        if (leadsMetadata.isNotEmpty()) {
            view?.showProfileMenu(leadsMetadata.sortedBy { it.ordinal }, leadAnswers)
        }
    }

    private fun setUpProfileHeader(lead: LeadListItem) {
        // A missing title, company or icon path is passed as an empty string, so the view always
        // receives non-null text.
        view?.setProfileHeader(lead.fullName, lead.title ?: "", lead.company ?: "", lead.userDetails?.iconPath ?: "", lead.initials)
        view?.setTags(lead.isKeyCustomer, lead.isTarget)

        // Hidden when the value is null or when it is empty.
        if (lead.title.isNullOrEmpty()) {
            view?.hideLeadPosition()
        }

        if (lead.company.isNullOrEmpty()) {
            view?.hideLeadCompany()
        }

    }

    private fun setUpProfileConnection(lead: LeadListItem) {
        // Each contact detail is shown when present, otherwise its row is hidden.
        lead.createdDate?.let {
            view?.setLeadCreationDate(it.toString("MMM d, yyyy"))
        } ?: view?.hideCreationDate()

        lead.phone?.let {
            view?.setLeadPhone(it)
        } ?: view?.hidePhone()

        lead.email?.let {
            view?.setLeadEmail(it)
        } ?: view?.hideLeadEmail()

    }

    fun contactInfoSectionSelected() {
        view?.goToLeadContactInfoActivity(lead)
    }

    fun aboutSectionSelected() {
        view?.goToLeadAboutActivity(customFields, lead.companyCustomerId, lead.userID)
    }

    fun menuItemSelected(menuItem: LeadSurveyListItem) {
        when (menuItem.leadSurveyType) {
            LeadSurveyType.LEAD_SURVEY_LIST -> showLeadSurveyList(menuItem)
            LeadSurveyType.FREE_TEXT -> showLeadSurveyFreeText(menuItem)
            LeadSurveyType.QUESTION_SET -> showLeadSurveyQuestionSet(menuItem)
            // A menu item with no survey type does nothing when tapped.
            null -> Unit
        }
    }

    private fun showLeadSurveyQuestionSet(menuItem: LeadSurveyListItem) {
        // A question set with no questionSetID does not navigate.
        menuItem.questionSetID?.let {
            view?.goToQuestionSetActivity(it, lead)
        }
    }

    private fun showLeadSurveyList(menuItem: LeadSurveyListItem) {
        val leadSurveyForMenuItem = getLeadSurveyAnswerForMenuItem(menuItem)
        // Only true opens the categories screen; false and null open the plain list.
        if (menuItem.enableLeadSurveyCategory == true) {

            view?.goToLeadSurveyCategoriesActivity(menuItem, leadSurveyForMenuItem, lead)
        } else {

            view?.goToLeadSurveyListActivity(
                    menuItem.leadSurveyItems,
                    leadSurveyForMenuItem?.items?.map { it.leadSurveyItemId } ?: arrayListOf(),
                    menuItem, lead
            )
        }
    }

    private fun showLeadSurveyFreeText(menuItem: LeadSurveyListItem) {
        val leadSurveyForMenuItem = getLeadSurveyAnswerForMenuItem(menuItem)
        view?.goToNotesActivity(lead, menuItem, leadSurveyForMenuItem)
    }

    private fun getLeadSurveyAnswerForMenuItem(menuItem: LeadSurveyListItem): LeadSurveyAnswer? {
        // Matches on survey ID and returns the first match, or null if the lead has not answered
        // this survey.
        return leadAnswers.find { it.leadSurveyId == menuItem.leadSurveyID }
    }

    private fun setUpProfileAbout(customFields: List<CustomField>, leadsMetadata: List<LeadSurveyListItem>) {
        // About is shown only if at least one custom field has a non-empty value.
        if (customFields.any { !it.value.isNullOrEmpty() }) {
            view?.showAbout()
        }
    }

    fun updateLeadSurveyListAnswerModel(updatedAnswer: LeadSurveyAnswer) {

        // Only the first answer with this survey ID is updated; its notes are kept and only its
        // items are replaced.
        val answer = leadAnswers.find { it.leadSurveyId == updatedAnswer.leadSurveyId }

        if (answer != null) {
            answer.items = updatedAnswer.items
        } else {
            // Reassigns leadAnswers to a new list with the answer appended.
            leadAnswers += updatedAnswer
        }

        setUpProfileMenu(leadsMetadata, leadAnswers)
    }

    fun updateLeadSurveyListAnswerModel(updatedSurveyItemsIds: List<Long>, leadSurveyId: Long) {
        val leadSurveyAnswer = leadAnswers.find { it.leadSurveyId == leadSurveyId }

        if (leadSurveyAnswer != null) {
            // Example: IDs [3, 7] become two item answers, with item IDs 3 and 7, and they replace
            // the old items.
            leadSurveyAnswer.items = updatedSurveyItemsIds.map { LeadSurveyItemAnswer(it) }
        } else {
            // A new answer has no notes.
            val newAnswer = LeadSurveyAnswer(leadSurveyId, items = updatedSurveyItemsIds.map { LeadSurveyItemAnswer(it) }, notes = emptyList())
            leadAnswers += newAnswer
        }

        setUpProfileMenu(leadsMetadata, leadAnswers)
    }

    fun updateLeadSurveyNotesAnswerModel(updatedAnswer: LeadSurveyAnswer) {
        val answer = leadAnswers.find { it.leadSurveyId == updatedAnswer.leadSurveyId }

        if (answer != null) {
            // Only the notes change; the existing items are kept.
            answer.notes = updatedAnswer.notes
        } else {
            leadAnswers += updatedAnswer
        }

        setUpProfileMenu(leadsMetadata, leadAnswers)
    }
}
