/*
 * Drives the leads screen: it loads lead survey metadata, then fetches the "all" and "my" lead
 * lists through the leads use cases and pushes each list to the view with the current arrange
 * type. Applying a filter stores the new refine params and queries both lists again through the
 * filtered use case. A successful scan resets the params and repeats the full load. Clicking a
 * lead chains two requests, survey answers and then customer custom fields, before opening the
 * profile, and falls back to empty lists when either request fails. Every subscription is added to
 * the inherited disposables.
 */
package com.solviria.eventsthatflow.ui.component.leads.presenter

import com.solviria.eventsthatflow.base.BasePresenter
import com.solviria.eventsthatflow.domain.interactor.GetCurrentSeminarUseCase
import com.solviria.eventsthatflow.domain.interactor.GetExpirientBusinessLeadsUseCase
import com.solviria.eventsthatflow.domain.interactor.GetFilteredExpirientBusinessLeadsUseCase
import com.solviria.eventsthatflow.domain.interactor.lead.GetCustomerCustomFieldsUseCase
import com.solviria.eventsthatflow.domain.interactor.lead.GetLeadAnswersUseCase
import com.solviria.eventsthatflow.domain.interactor.lead.GetLeadSurveysMetaDataUseCase
import com.solviria.eventsthatflow.domain.model.lead.LeadListItem
import com.solviria.eventsthatflow.domain.model.lead.LeadSurveyAnswer
import com.solviria.eventsthatflow.domain.model.lead.LeadSurveyListItem
import com.solviria.eventsthatflow.ui.component.leads.model.LeadRefineParams
import com.solviria.eventsthatflow.ui.component.leads.view.LeadsView
import com.solviria.eventsthatflow.utils.L
import com.solviria.eventsthatflow.utils.extention.isCurrentUserAdmin

import io.reactivex.rxkotlin.plusAssign

import org.koin.core.inject

class LeadsPresenter(view: LeadsView) : BasePresenter<LeadsView>(view) {
    companion object {
        // Lead list selectors passed to the leads use cases
        private const val QUERY_PARAM_LEADS_ALL = 1
        private const val QUERY_PARAM_LEADS_MY = 2
    }

    /**
     * Size of the most recent all-leads result, whether loaded or filtered; it is handed to the
     * filter screen when that screen opens.
     */
    private var allLeadsCount: Int = 0
    private var myLeadsCount: Int = 0
    private val getExpirientBusinessLeadsUseCase: GetExpirientBusinessLeadsUseCase by inject()
    private val getFilteredExpirientBusinessLeadsUseCase: GetFilteredExpirientBusinessLeadsUseCase by inject()
    private val getLeadSurveysMetaDataUseCase: GetLeadSurveysMetaDataUseCase by inject()
    private val getLeadAnswersUseCase: GetLeadAnswersUseCase by inject()
    private val seminarUseCase: GetCurrentSeminarUseCase by inject()
    private val getCustomerCustomFieldsUseCase: GetCustomerCustomFieldsUseCase by inject()
    /**
     * Survey metadata shared by every profile opened from this screen; it stays empty until a
     * metadata load succeeds.
     */
    private val leadsMetadataList: MutableList<LeadSurveyListItem> = mutableListOf()
    /**
     * Starts with default values and stays in force until a filter is applied or a scan succeeds;
     * both the plain and the filtered list paths read its arrangeType.
     */
    private var refineParams: LeadRefineParams = LeadRefineParams()

    fun checkUserRole() {
        // The seminar is reduced to an admin flag; on error the view still receives the default
        // role, so it always gets exactly one role call.
        disposables += seminarUseCase.react(GetCurrentSeminarUseCase.Params())
            .map { it.isCurrentUserAdmin() }
            .subscribe(
                { isAdmin ->
                    if (isAdmin) view?.setUserRoleAsAdmin() else view?.setUserRoleAsDefault()
                },
                {
                    L.e(it)
                    view?.setUserRoleAsDefault()
                }
            )
    }

    fun loadLeadsListWithMetadata() {
        disposables.add(
            getLeadSurveysMetaDataUseCase.react(Unit)
                .subscribe(
                    {
                        // Clearing before adding makes repeated loads replace the metadata instead
                        // of appending duplicates.
                        leadsMetadataList.clear()
                        leadsMetadataList.addAll(it)
                        // The two list requests start together and run independently, so their
                        // view updates can arrive in either order.
                        loadAllLeadsList()
                        loadMyLeadsList()
                    },
                    {
                        L.e(it)
                        // A metadata failure still loads both lists; the metadata keeps whatever
                        // an earlier successful load left in it.
                        loadAllLeadsList()
                        loadMyLeadsList()
                    }
                )
        )
    }

    fun addNewLeadButtonClicked() {
        view?.goToBarcodeScanner()
    }

    fun leadsFilterButtonClicked() {
        // Passes the count of the all-leads list, not the my-leads list, along with the active
        // params.
        view?.goToLeadFilterActivity(allLeadsCount, refineParams)
    }

    fun leadListItemClicked(leadItem: LeadListItem) {
        loadLeadAnswersAndOpenProfile(leadItem)
    }

    fun leadScanButtonClicked() {
        view?.goToBarcodeScanner()
    }

    fun applyFilterResult(leadRefineParams: LeadRefineParams) {
        // Stored first so the dialog reopens with these params and later plain loads sort by their
        // arrangeType; both filter calls get the same object.
        refineParams = leadRefineParams
        filterMyLeadsList(leadRefineParams)
        filterAllLeadsList(refineParams)
    }

    fun scannerActivityResultOk() {
        // Reset before reloading so the unfiltered lists use the default arrangeType and the
        // filter screen starts from defaults.
        clearRefineParams()
        loadLeadsListWithMetadata()
    }

    private fun clearRefineParams() {
        refineParams = LeadRefineParams()
    }

    private fun loadMyLeadsList() {
        disposables.add(
            getExpirientBusinessLeadsUseCase.react(
                GetExpirientBusinessLeadsUseCase.Params(
                    QUERY_PARAM_LEADS_MY
                )
            )
                .subscribe(
                    {
                        myLeadsCount = it.size
                        // The arrangeType is read when the result arrives, so a filter applied in
                        // the meantime decides the sort.
                        view?.updateMyLeadsList(it, refineParams.arrangeType)
                    },
                    { L.e(it) }
                )
        )
    }

    private fun loadAllLeadsList() {
        disposables.add(
            getExpirientBusinessLeadsUseCase.react(
                GetExpirientBusinessLeadsUseCase.Params(
                    QUERY_PARAM_LEADS_ALL
                )
            )
                .subscribe(
                    {
                        allLeadsCount = it.size
                        // Mirrors the my-leads path, but it also feeds allLeadsCount, which the
                        // filter screen receives.
                        view?.updateAllLeadsList(it, refineParams.arrangeType)
                    },
                    {
                        L.e(it)
                    }
                )
        )
    }

    private fun filterMyLeadsList(refineParams: LeadRefineParams) {
        disposables.add(
            getFilteredExpirientBusinessLeadsUseCase.react(
                GetFilteredExpirientBusinessLeadsUseCase.Params(
                    QUERY_PARAM_LEADS_MY, refineParams
                )
            )
                .subscribe(
                    {
                        myLeadsCount = it.size
                        // Sorts by the arrangeType of the params passed in, which
                        // applyFilterResult has already stored in the field.
                        view?.updateMyLeadsList(it, refineParams.arrangeType)
                    },
                    { L.e(it) }
                )
        )
    }

    private fun filterAllLeadsList(refineParams: LeadRefineParams) {
        disposables.add(
            getFilteredExpirientBusinessLeadsUseCase.react(
                GetFilteredExpirientBusinessLeadsUseCase.Params(
                    QUERY_PARAM_LEADS_ALL, refineParams
                )
            )
                .subscribe(
                    {
                        // Replaces the count from the last plain load, so the filter screen sees
                        // the filtered total.
                        allLeadsCount = it.size
                        view?.updateAllLeadsList(it, refineParams.arrangeType)
                    },
                    {
                        L.e(it)
                    }
                )
        )
    }

    private fun loadLeadAnswersAndOpenProfile(lead: LeadListItem) {
        // leadMasterID must not be null, because !! throws before anything is subscribed; progress
        // is shown on subscribe and hidden by whichever step finishes the chain.
        disposables.add(getLeadAnswersUseCase.react(GetLeadAnswersUseCase.Params(lead.leadMasterID!!))
            .doOnSubscribe { view?.showProgress() }
            .subscribe(
                {
                    getCustomFields(lead, it)
                },
                {
                    // If the answers request fails, the profile still opens, but the metadata,
                    // answers and custom fields are all empty.
                    view?.hideProgress()
                    L.e(it)
                    view?.goToLeadProfileActivity(lead, emptyList(), emptyList(), emptyList())
                }
            ))
    }

    /**
     * The second step of the profile chain, reached only after the answers load succeeds; progress
     * stays visible until it completes.
     */
    private fun getCustomFields(
        lead: LeadListItem,
        leadSurveyAnswers: List<LeadSurveyAnswer> = emptyList()
    ) {
        disposables.add(
            getCustomerCustomFieldsUseCase.react(
                GetCustomerCustomFieldsUseCase.Params(
                    lead.companyCustomerId,
                    lead.userID
                )
            ).subscribe(
                { customFields ->
                    view?.hideProgress()
                    view?.goToLeadProfileActivity(
                        lead,
                        leadsMetadataList,
                        leadSurveyAnswers,
                        customFields
                    )
                },
                {
                    // If the custom fields request fails, the profile still opens with the
                    // metadata and answers already loaded, and only the custom fields are empty.
                    view?.hideProgress()
                    L.e(it)
                    view?.goToLeadProfileActivity(
                        lead,
                        leadsMetadataList,
                        leadSurveyAnswers,
                        emptyList()
                    )
                }
            )
        )
    }
}
