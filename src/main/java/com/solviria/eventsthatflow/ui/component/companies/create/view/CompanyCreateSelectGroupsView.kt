/*
 * Screen contract for the group picker. The presenter calls displayCompaniesGroups after a
 * non-empty load, showEmptyState on empty or failed loads, and finishActivityWithResult on save.
 */
package com.solviria.eventsthatflow.ui.component.companies.create.view

import com.solviria.eventsthatflow.base.BaseView
import com.solviria.eventsthatflow.domain.model.companies.CompanySponsorsGroup

interface CompanyCreateSelectGroupsView : BaseView {

    fun displayCompaniesGroups(
        groups: List<CompanySponsorsGroup>,
        companiesSelectedGroupsIds: List<Long>
    )

    fun finishActivityWithResult(selectedGroups: List<CompanySponsorsGroup>)

    fun showEmptyState()
}
