/*
 * Drives a refine screen: init stores the params and sets up the arrange and search sections, then
 * loads the saved leads asynchronously to build the company section. Company names are
 * deduplicated from the loaded leads, and the saved selections are mapped to indices into that
 * list. With five or more companies the list is reordered so the selected ones come first. Apply
 * hands the view the unique companies of all loaded leads, and reset swaps in default params and
 * clears every section.
 */
package com.solviria.eventsthatflow.ui.component.leads.presenter

import com.solviria.eventsthatflow.base.BasePresenter
import com.solviria.eventsthatflow.domain.interactor.GetSavedAllLeadsListUseCase
import com.solviria.eventsthatflow.domain.model.lead.LeadListItem
import com.solviria.eventsthatflow.ui.component.leads.model.LeadRefineParams
import com.solviria.eventsthatflow.ui.component.leads.view.LeadRefineView
import com.solviria.eventsthatflow.utils.L
import org.koin.core.inject

class LeadRefinePresenter(view: LeadRefineView) : BasePresenter<LeadRefineView>(view) {

    private val getSavedAllLeadsListUseCase: GetSavedAllLeadsListUseCase by inject()
    /**
     * Passed by reference to the search section in init while still empty; it is filled only when
     * the use case emits.
     */
    private val allLeadList = mutableListOf<LeadListItem>()

    /**
     * The load callback reads this, so init must run before the leads arrive.
     */
    private lateinit var refineParams: LeadRefineParams

    fun init(refineParams: LeadRefineParams) {
        this.refineParams = refineParams
        getView()?.setUpArrangeSection(refineParams.arrangeType)
        getView()?.setUpSearchSection(refineParams.searchQuery, allLeadList)
        getAllLeadsList()
    }

    fun applyButtonClicked() {
        // Sends every unique company from the loaded leads, not the selected subset.
        getView()?.createResultAndFinishActivity(selectUniqueCompanyItems(allLeadList))
    }

    fun cancelButtonClicked() {
        getView()?.finishActivityWithNoResult()
    }

    fun resetButtonClicked() {
        // Only the params are replaced; the loaded leads stay in allLeadList.
        refineParams = LeadRefineParams()
        getView()?.clearArrangeSectionState()
        getView()?.clearCompanySectionState()
        getView()?.clearSearchSectionState()
    }

    // PRIVATE

    private fun getAllLeadsList() {
        disposables.add(
            getSavedAllLeadsListUseCase.react(Unit)
                .subscribe({
                    allLeadList.addAll(it)
                    val uniqueCompanyList = selectUniqueCompanyItems(allLeadList)
                    val uniqueSelectedCompanyIndices = refineParams
                        .companies
                        .map { uniqueCompanyList.indexOf(it) }
                    sortCompanies(uniqueCompanyList, uniqueSelectedCompanyIndices).let {
                        getView()?.setUpCompanySection(it.first, it.second)
                    }
                }) {
                    // On error the company section is never set up.
                    L.e(it)
                })
    }

    private fun selectUniqueCompanyItems(allLeadList: List<LeadListItem>): List<String> {
        // Null and blank company names are dropped; toSet keeps the order in which names are first
        // seen.
        return allLeadList
            .mapNotNull { it.company }
            .filter { it.isNotBlank() }
            .toSet()
            .toList()
    }

    // With five or more companies, the selected ones are moved to the front of the list.
    private fun sortCompanies(
        uniqueCompanyItems: List<String>,
        selectedCompanies: List<Int>
    ): Pair<List<String>, List<Int>> {
        // With fewer than five companies, the list and indices are returned unchanged.
        return if (uniqueCompanyItems.size < 5) {
            Pair(uniqueCompanyItems, selectedCompanies)
        } else {
            // Turns the indices back into names, keeping the saved selection order.
            val selectedCompanyItems = selectedCompanies.map { uniqueCompanyItems[it] }

            MutableList(uniqueCompanyItems.size) { index ->
                uniqueCompanyItems[index]
            }.apply {
                // Example: for [A,B,C,D,E] with indices [3,1], this leaves [A,C,E]; prepending
                // gives [D,B,A,C,E] with new indices [0,1].
                selectedCompanyItems.forEach { this.remove(it) }
            }.let { selectedCompanyItems.plus(it) }.let { sortedUniqueCompanyItems ->
                Pair(sortedUniqueCompanyItems, selectedCompanyItems.map { sortedUniqueCompanyItems.indexOf(it) })
            }
        }
    }
}
