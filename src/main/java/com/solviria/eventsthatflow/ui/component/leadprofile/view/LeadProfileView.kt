/*
 * Declares the callbacks for a lead profile screen. These fill the header and contact rows and
 * hide each optional row on its own. They also render the survey menu from metadata and answers,
 * and open the follow-up screens. Each navigation method receives the lead plus whatever menu item
 * or answer that screen needs.
 */
package com.solviria.eventsthatflow.ui.component.leadprofile.view

import com.solviria.eventsthatflow.base.BaseView
import com.solviria.eventsthatflow.domain.model.CustomField
import com.solviria.eventsthatflow.domain.model.lead.LeadListItem
import com.solviria.eventsthatflow.domain.model.lead.LeadSurveyAnswer
import com.solviria.eventsthatflow.domain.model.lead.LeadSurveyItem
import com.solviria.eventsthatflow.domain.model.lead.LeadSurveyListItem

interface LeadProfileView : BaseView {
    /**
     * All header values are non-null Strings, so a caller with missing data must pass some string
     * value rather than null.
     */
    fun setProfileHeader(fullname: String, title: String, company: String, avatarPath: String, initials: String)

    fun setLeadEmail(email: String)
    /**
     * Each optional field has its own hide method, so the caller picks either the set or the hide
     * call for that row.
     */
    fun hideLeadEmail()
    fun setLeadPhone(phone: String)
    fun hidePhone()
    fun setLeadCreationDate(createdDateString: String)
    fun hideCreationDate()
    /**
     * Takes two independent flags, so either tag can be shown without the other.
     */
    fun setTags(enableKey: Boolean, enableTarget: Boolean)
    fun hideLeadCompany()
    fun hideLeadPosition()

    fun goToLeadAboutActivity(customFields: List<CustomField>, customerId: Long?, userId: Long?)
    fun goToQuestionSetActivity(questionSetId: Long, lead: LeadListItem)
    fun goToLeadSurveyListActivity(leadSurveyItems: List<LeadSurveyItem>, leadSurveySelectedItemsIds: List<Long>, menuItem: LeadSurveyListItem, lead: LeadListItem)
    /**
     * leadAnswer is nullable here and in goToNotesActivity, so these screens can open before the
     * lead has any answer.
     */
    fun goToLeadSurveyCategoriesActivity(menuItem: LeadSurveyListItem, leadAnswer: LeadSurveyAnswer?, lead: LeadListItem)
    fun goToNotesActivity(lead: LeadListItem, menuItem: LeadSurveyListItem, leadAnswer: LeadSurveyAnswer?)
    fun goToLeadContactInfoActivity(lead: LeadListItem)

    /**
     * Takes the menu metadata and the lead's answers as separate lists, and the implementation
     * pairs them up.
     */
    fun showProfileMenu(leadsMetadata: List<LeadSurveyListItem>, leadSurveyAnswers: List<LeadSurveyAnswer>)
    fun showAbout()
}
