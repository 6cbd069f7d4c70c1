/*
 * Turns one search configuration into a concrete search view model when the dependency container
 * asks for a BaseSearchViewModel. Because the object is a function of (Scope,
 * DefinitionParameters), it can be handed to a Koin definition as its factory lambda. The caller's
 * first parameter supplies a BaseSearchConfig. Its source picks the view model class, and its data
 * is cast to the settings type that matches that source. All other dependencies are resolved from
 * the same scope, so each branch only needs the bindings that its view model's constructor asks
 * for.
 */
package com.solviria.eventsthatflow.di.module

import com.solviria.eventsthatflow.ui.common.search.BaseSearchViewModel
import com.solviria.eventsthatflow.ui.common.search.models.BaseSearchConfig
import com.solviria.eventsthatflow.ui.common.search.models.SearchAttendeesConfig
import com.solviria.eventsthatflow.ui.common.search.models.SearchCollectionsConfig
import com.solviria.eventsthatflow.ui.common.search.models.SearchCustomersConfig
import com.solviria.eventsthatflow.ui.common.search.models.SearchExploreConfig
import com.solviria.eventsthatflow.ui.common.search.models.SearchFeedItemsConfig
import com.solviria.eventsthatflow.ui.common.search.models.SearchProfileConnectionsConfig
import com.solviria.eventsthatflow.ui.common.search.models.SearchScheduleConfig
import com.solviria.eventsthatflow.ui.common.search.models.Source
import com.solviria.eventsthatflow.ui.common.search.viewmodel.AppointmentsSearchViewModel
import com.solviria.eventsthatflow.ui.common.search.viewmodel.AttendeesSearchViewModel
import com.solviria.eventsthatflow.ui.common.search.viewmodel.CollectionsSearchViewModel
import com.solviria.eventsthatflow.ui.common.search.viewmodel.CustomersAttendanceSearchViewModel
import com.solviria.eventsthatflow.ui.common.search.viewmodel.CustomersSearchViewModel
import com.solviria.eventsthatflow.ui.common.search.viewmodel.EventsSearchViewModel
import com.solviria.eventsthatflow.ui.common.search.viewmodel.ExploreSearchViewModel
import com.solviria.eventsthatflow.ui.common.search.viewmodel.FeedItemsSearchViewModel
import com.solviria.eventsthatflow.ui.common.search.viewmodel.LeadsSearchViewModel
import com.solviria.eventsthatflow.ui.common.search.viewmodel.MaterialsSearchViewModel
import com.solviria.eventsthatflow.ui.common.search.viewmodel.ProfileConnectionsSearchViewModel
import com.solviria.eventsthatflow.ui.common.search.viewmodel.ProfileNotesSearchViewModel
import com.solviria.eventsthatflow.ui.common.search.viewmodel.ScheduleSearchViewModel
import com.solviria.eventsthatflow.ui.common.search.viewmodel.SpeakersSearchViewModel

import org.koin.core.parameter.DefinitionParameters
import org.koin.core.qualifier.named
import org.koin.core.scope.Scope

// Builds the search view model matching the source of the passed config.
internal object BaseSearchViewModelFactory : (Scope, DefinitionParameters) -> BaseSearchViewModel {

    /**
     * Runs once per resolution, so each call builds a fresh view model with no state carried
     * between calls. Dependencies come from the scope passed in rather than from a global
     * container, so scoped bindings resolve against the requester's scope.
     */
    override fun invoke(scope: Scope, params: DefinitionParameters): BaseSearchViewModel {
        // The config must be the first definition parameter. If the caller passes nothing, or
        // passes another type first, Koin throws here before any view model is built.
        val config = params.component1<BaseSearchConfig>()

        // The when is returned as an expression and has no else branch, so it must cover every
        // Source value to compile. Each branch passes context, config.source and a search cache
        // repository, then adds its own dependencies. The result is declared as
        // BaseSearchViewModel, so callers only see the base type.
        return when (config.source) {
            Source.CUSTOMERS -> {
                // The source and data must agree. A config tagged CUSTOMERS whose data is not a
                // SearchCustomersConfig fails this cast with an exception instead of falling back
                // to a default.
                val searchCustomersConfig = config.data as SearchCustomersConfig
                CustomersSearchViewModel(
                    context = scope.get(),
                    source = config.source,
                    searchCacheRepository = scope.get(),
                    getCompanyCustomersUseCase = scope.get(),
                    getCustomersUseCase = scope.get(),
                    isCompany = searchCustomersConfig.isCompany
                )
            }

            Source.SCHEDULE -> {
                // The track id and elective flag from this config are handed to the view model
                // unchanged. The factory does not read them.
                val scheduleConfig = config.data as SearchScheduleConfig
                ScheduleSearchViewModel(
                    context = scope.get(),
                    source = config.source,
                    searchCacheRepository = scope.get(),
                    getAllElectiveEventsUseCase = scope.get(),
                    eventRepository = scope.get(),
                    trackId = scheduleConfig.trackId,
                    isElective = scheduleConfig.isElective
                )
            }

            Source.ATTENDEES -> {
                // Only isCompany is read from this config. It chooses which user repository
                // binding is injected below.
                val attendeesConfig = config.data as SearchAttendeesConfig
                AttendeesSearchViewModel(
                    context = scope.get(),
                    source = config.source,
                    searchCacheRepository = scope.get(),
                    userRepository = if (attendeesConfig.isCompany) scope.get(named("company_users"))
                        else scope.get()
                )
            }

            Source.APPOINTMENT -> {
                // Appointments, materials, events, customer attendance, leads, speakers and
                // profile notes ignore config.data entirely. Their config payload can be anything,
                // including a value of an unrelated type, without failing.
                AppointmentsSearchViewModel(
                    context = scope.get(),
                    source = config.source,
                    searchCacheRepository = scope.get(),
                    getCombinedReservationsUseCase = scope.get()
                )
            }

            Source.COLLECTIONS -> {
                // The programId taken from this config scopes the collections the view model works
                // with.
                val collectionsConfig = config.data as SearchCollectionsConfig
                CollectionsSearchViewModel(
                    context = scope.get(),
                    source = config.source,
                    searchCacheRepository = scope.get(),
                    repository = scope.get(),
                    programId = collectionsConfig.programId
                )
            }

            // Unlike most branches, this one returns straight out of invoke rather than yielding a
            // value from the when. The effect is the same.
            Source.MATERIALS -> return MaterialsSearchViewModel(
                context = scope.get(),
                source = config.source,
                searchCacheRepository = scope.get(),
                getAllSeminarMaterialsUseCase = scope.get(),
                iPadDataRepository = scope.get()
            )

            Source.EVENTS -> EventsSearchViewModel(
                context = scope.get(),
                source = config.source,
                searchCacheRepository = scope.get(),
                getSeminarItemsUseCase = scope.get(),
                changeSeminarUseCase = scope.get()
            )

            Source.CUSTOMERS_ATTENDANCE -> CustomersAttendanceSearchViewModel(
                context = scope.get(),
                source = config.source,
                searchCacheRepository = scope.get(),
                customerAttendanceRemoteDataSource = scope.get()
            )

            Source.EXPLORE -> {
                // Rather than copying fields out, this branch passes the whole SearchExploreConfig
                // to the view model. The cast therefore happens inside the argument list, and a
                // mismatched data type fails while the constructor arguments are being evaluated.
                ExploreSearchViewModel(
                    context = scope.get(),
                    source = config.source,
                    searchCacheRepository = scope.get(),
                    exploreCategoryRepository = scope.get(),
                    exploreVenueDetailsRepository = scope.get(),
                    searchConfig = config.data as SearchExploreConfig
                )
            }

            Source.LEADS -> LeadsSearchViewModel(
                context = scope.get(),
                source = config.source,
                searchCacheRepository = scope.get(),
                getLeadsUseCase = scope.get(),
                getLeadAnswersUseCase = scope.get(),
                getCustomerCustomFieldsUseCase = scope.get(),
                getLeadSurveysMetaDataUseCase = scope.get()
            )

            Source.SPEAKERS -> SpeakersSearchViewModel(
                context = scope.get(),
                source = config.source,
                searchCacheRepository = scope.get(),
                getFacilitatorsUseCase = scope.get()
            )

            Source.PROFILE_NOTES -> ProfileNotesSearchViewModel(
                context = scope.get(),
                source = config.source,
                searchCacheRepository = scope.get(),
                getAllContentNotesUseCase = scope.get()
            )

            Source.FEED_ITEMS -> {
                // Both isCompany and categoryId come from this cast. If the cast fails, no
                // repository lookup happens.
                val searchFeedItemsConfig = config.data as SearchFeedItemsConfig
                FeedItemsSearchViewModel(
                    context = scope.get(),
                    source = config.source,
                    searchCacheRepository = scope.get(),
                    repository = if (searchFeedItemsConfig.isCompany) scope.get(named("company_feed"))
                        else scope.get(),
                    categoryId = searchFeedItemsConfig.categoryId
                )
            }

            Source.PROFILE_CONNECTIONS -> {
                // The userId from this config selects whose profile connections the view model
                // searches. The factory passes it through without checking it.
                val profileConnectionsConfig = config.data as SearchProfileConnectionsConfig

                ProfileConnectionsSearchViewModel(
                    context = scope.get(),
                    source = config.source,
                    searchCacheRepository = scope.get(),
                    userId = profileConnectionsConfig.userId,
                    getProfileConnectionsUseCase = scope.get()
                )
            }
        }
    }
}
