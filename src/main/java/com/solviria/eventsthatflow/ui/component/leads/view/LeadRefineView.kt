/*
 * Declares the contract for a lead refine screen: the company, search and arrange sections each
 * get a set-up call and a matching clear call, and the screen closes either with no result or with
 * a result built from a list of companies.
 */
package com.solviria.eventsthatflow.ui.component.leads.view

import com.solviria.eventsthatflow.base.BaseView
import com.solviria.eventsthatflow.domain.model.lead.LeadListItem
import com.solviria.eventsthatflow.ui.component.leads.model.LeadRefineParams

interface LeadRefineView : BaseView {

    fun setUpCompanySection(
        allCompaniesList: List<String>,
        selectedCompaniesPosition: List<Int>
    )

    fun clearCompanySectionState()

    fun setUpSearchSection(searchQuery: String, allLeadList: List<LeadListItem>)

    fun clearSearchSectionState()

    fun setUpArrangeSection(arrangeType: LeadRefineParams.ArrangeType)

    fun clearArrangeSectionState()

    fun finishActivityWithNoResult()

    fun createResultAndFinishActivity(uniqueCompanyItemsList: List<String>)
}
