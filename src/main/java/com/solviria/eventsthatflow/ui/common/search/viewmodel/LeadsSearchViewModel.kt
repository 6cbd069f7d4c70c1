/*
 * Loads all leads through a use case, turns them into adapter rows under a result-count header,
 * and keeps the raw leads so that later queries are filtered locally without another request.
 * getDataList publishes the full list, the raw leads and a RAW_DATA_DOWNLOADED event. sortDataList
 * reads the stored leads and the current search query and publishes a filtered list, so it has
 * nothing to work on until a load has been delivered. goToLeadDetails runs three lookups for one
 * lead together and posts a navigation event; if any lookup fails, the payload holds only the
 * lead. Every subscription is added to disposables.
 */
package com.solviria.eventsthatflow.ui.common.search.viewmodel

import android.content.Context
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.solviria.eventsthatflow.R
import com.solviria.eventsthatflow.base.viewmodel.LiveDataEvent
import com.solviria.eventsthatflow.domain.interactor.GetExpirientBusinessLeadsUseCase
import com.solviria.eventsthatflow.domain.interactor.lead.GetCustomerCustomFieldsUseCase
import com.solviria.eventsthatflow.domain.interactor.lead.GetLeadAnswersUseCase
import com.solviria.eventsthatflow.domain.interactor.lead.GetLeadSurveysMetaDataUseCase
import com.solviria.eventsthatflow.domain.model.lead.LeadListItem
import com.solviria.eventsthatflow.domain.repository.BaseSearchRepository
import com.solviria.eventsthatflow.ui.common.search.BaseSearchAdapter
import com.solviria.eventsthatflow.ui.common.search.BaseSearchViewModel
import com.solviria.eventsthatflow.ui.common.search.models.PayloadLeadDetails
import com.solviria.eventsthatflow.ui.common.search.models.SearchEvent
import com.solviria.eventsthatflow.ui.common.search.models.Source
import com.solviria.eventsthatflow.utils.L
import io.reactivex.rxkotlin.Observables

/**
 * The context is kept for string lookups; source and the cache repository are only handed on to
 * the base class.
 */
class LeadsSearchViewModel(
    private val context: Context,
    source: Source,
    searchCacheRepository: BaseSearchRepository,
    private val getLeadsUseCase: GetExpirientBusinessLeadsUseCase,
    private val getLeadAnswersUseCase: GetLeadAnswersUseCase,
    private val getCustomerCustomFieldsUseCase: GetCustomerCustomFieldsUseCase,
    private val getLeadSurveysMetaDataUseCase: GetLeadSurveysMetaDataUseCase
) : BaseSearchViewModel(context, source, searchCacheRepository) {

    companion object {
        /**
         * This is the only argument given to GetExpirientBusinessLeadsUseCase.Params in
         * getDataList, so every load sends the same request.
         */
        private const val QUERY_PARAM_LEADS_ALL = 1
    }

    private val _list = MutableLiveData<List<BaseSearchAdapter.ListItem>>()
    private val _sortedList = MutableLiveData<List<BaseSearchAdapter.ListItem>>()
    /**
     * Holds the unformatted leads from the last delivered load. sortDataList filters this list, so
     * it stays null and filtering publishes nothing until a load succeeds.
     */
    private val _rawData = MutableLiveData<List<LeadListItem>>()
    /**
     * One-shot events wrapped in LiveDataEvent. The same stream carries both the data-ready signal
     * and navigation to lead details.
     */
    private val _event = MutableLiveData<LiveDataEvent<SearchEvent>>()

    override val list: LiveData<List<BaseSearchAdapter.ListItem>>
        get() = _list

    override val sortedList: LiveData<List<BaseSearchAdapter.ListItem>>
        get() = _sortedList

    override val event: LiveData<LiveDataEvent<SearchEvent>>
        get() = _event

    init {
        // The load starts as soon as the view model is created, so the full list can arrive before
        // any query is typed.
        getDataList()
    }

    override fun getDataList(isRemoteFirst: Boolean) {
        disposables.add(
            getLeadsUseCase.react(
                GetExpirientBusinessLeadsUseCase.Params(QUERY_PARAM_LEADS_ALL)
            )
                .subscribe(
                    { data ->
                        val formattedList = mutableListOf<BaseSearchAdapter.ListItem>()

                        formattedList.add(
                            BaseSearchAdapter.ListItem(
                                BaseSearchAdapter.TYPE_HEADER_DATA_ITEM, // header with result count
                                if (data.size == 1) {
                                    context.getString(R.string.base_search_result, data.size.toString())
                                } else {
                                    context.getString(R.string.base_search_results, data.size.toString())
                                }
                            )
                        )
                        // Each row carries the current query, which may still be null. Unlike
                        // sortDataList, no empty-state row is added here, so an empty load shows
                        // only the header.
                        formattedList.addAll(data.map {
                            BaseSearchAdapter.ListItem(
                                BaseSearchAdapter.TYPE_LEAD, // lead row
                                it,
                                searchQuery.value
                            )
                        })

                        // postValue is applied later on the main thread, so _rawData.value can
                        // still hold the older leads or null when sortDataList runs right after
                        // this callback.
                        _list.postValue(formattedList)
                        _rawData.postValue(data)
                        _event.postValue(LiveDataEvent(SearchEvent.RAW_DATA_DOWNLOADED))
                    },
                    { L.e(it) }
                )
        )
    }

    override fun sortDataList() {
        // With a null query nothing is published, and sortedList keeps its previous value.
        searchQuery.value?.let { query ->
            val filteredList = mutableListOf<BaseSearchAdapter.ListItem>()

            _rawData.value?.filter {
                // The match is a case-insensitive substring test on name, title or company. The
                // nullable fields are compared with true, so a null title or company simply fails
                // to match. For example, query "acme" matches a company of "ACME Ltd".
                it.fullName.contains(query, true)
                        || it.title?.contains(query, true) == true
                        || it.company?.contains(query, true) == true
            }?.let {
                filteredList.add(
                    BaseSearchAdapter.ListItem(
                        BaseSearchAdapter.TYPE_HEADER_DATA_ITEM, // header with result count
                        if (it.size == 1) {
                            context.getString(R.string.base_search_result, it.size.toString())
                        } else {
                            context.getString(R.string.base_search_results, it.size.toString())
                        }
                    )
                )
                // A search with no matches still shows the header, with "0" in the plural string,
                // followed by one empty-state row that has no data and no query.
                if (it.isEmpty()) {
                    filteredList.add(
                        BaseSearchAdapter.ListItem(
                            BaseSearchAdapter.TYPE_ITEM_EMPTY, // empty result
                            null,
                            null
                        )
                    )
                } else {
                    filteredList.addAll(it.map { lead ->
                        BaseSearchAdapter.ListItem(
                            BaseSearchAdapter.TYPE_LEAD, // lead row
                            lead,
                            searchQuery.value
                        )
                    })
                }

                _sortedList.postValue(filteredList)
            }
        }
    }

    /**
     * A lead without a leadMasterID is ignored: no request is made and no event is posted.
     */
    override fun goToLeadDetails(lead: LeadListItem) {
        lead.leadMasterID?.let { leadId ->
            disposables.add(
                Observables.zip(
                    getLeadAnswersUseCase.react(GetLeadAnswersUseCase.Params(leadId)),
                    getCustomerCustomFieldsUseCase.react(
                        GetCustomerCustomFieldsUseCase.Params(
                            lead.companyCustomerId,
                            lead.userID
                        )
                    ),
                    getLeadSurveysMetaDataUseCase.react(Unit)
                )
                    .subscribe(
                        {
                            // zip emits once every source has emitted. first holds the answers,
                            // second the custom fields and third the survey metadata, and they are
                            // reordered here to fit the payload's parameter order.
                            _event.postValue(
                                LiveDataEvent(
                                    SearchEvent.GO_TO_LEAD_DETAILS.apply {
                                        payload = PayloadLeadDetails(
                                            lead,
                                            it.third,
                                            it.first,
                                            it.second
                                        )
                                    }
                                )
                            )
                        },
                        {
                            // If any of the three lookups errors, zip fails as a whole. Navigation
                            // still happens, but with a payload built from the lead alone.
                            L.e(it)
                            _event.postValue(
                                LiveDataEvent(
                                    SearchEvent.GO_TO_LEAD_DETAILS.apply {
                                        payload = PayloadLeadDetails(lead)
                                    }
                                )
                            )
                        }
                    )
            )
        }
    }
}
