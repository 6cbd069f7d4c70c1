/*
 * Wires an ExploreVenueDetailsDataRepository for Koin: the scope supplies a
 * GooglePlacesApiService, which feeds a remote data store, which in turn backs the repository.
 */
package com.solviria.eventsthatflow.di.module

import com.solviria.eventsthatflow.data.api.service.GooglePlacesApiService
import com.solviria.eventsthatflow.data.repository.ExploreVenueDetailsDataRepository
import com.solviria.eventsthatflow.data.repository.datasource.explorevenuedetails.ExploreVenueDetailsRemoteDataStore
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

internal object ExploreVenueDetailsRepositoryDefinition : (Scope, DefinitionParameters) -> ExploreVenueDetailsDataRepository {
    override fun invoke(scope: Scope, parameters: DefinitionParameters): ExploreVenueDetailsDataRepository {
        // The explicit type annotation tells scope.get() which definition to look up; without it
        // the call has no type to infer and will not compile.
        val apiService: GooglePlacesApiService = scope.get()
        val remote = ExploreVenueDetailsRemoteDataStore(apiService)
        return ExploreVenueDetailsDataRepository(remote)
    }
}
