/*
 * Callbacks through which the groups list reports taps; the header forwards to
 * onOpenGroupsScreenClicked.
 */
package com.solviria.eventsthatflow.ui.component.companies.create.adapter.groups

import com.solviria.eventsthatflow.domain.model.companies.CompanySponsorsGroup

interface GroupsAdapterActionDelegate {
    fun onGroupItemClicked(group: CompanySponsorsGroup)
    fun onOpenGroupsScreenClicked()
}
