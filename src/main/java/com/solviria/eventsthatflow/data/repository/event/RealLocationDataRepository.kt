/*
 * Looks up location suggestions and creates seminar locations through the remote store, converting
 * its results into domain models.
 */
package com.solviria.eventsthatflow.data.repository.event

import com.solviria.eventsthatflow.data.api.mapper.RealLocationAutocompleteItemModelApiMapper
import com.solviria.eventsthatflow.data.api.request.CreateSeminarLocationArgs
import com.solviria.eventsthatflow.data.repository.datasource.reallocation.RealLocationRemoteStore
import com.solviria.eventsthatflow.domain.model.SeminarLocation
import com.solviria.eventsthatflow.domain.model.event.RealLocationAutocompleteItemModel
import com.solviria.eventsthatflow.domain.repository.event.RealLocationRepository

import io.reactivex.Single

class RealLocationDataRepository(private val remote: RealLocationRemoteStore) : RealLocationRepository {
    override fun getRealLocation(
            query: String,
            country: String,
            city: String,
            state: String
    ): Single<List<RealLocationAutocompleteItemModel>> {
        // All four search fields go to the remote store unchanged, and the resulting API list is
        // mapped to autocomplete items in a single call.
        return remote.getRealLocation(query, country, city, state)
                .map { list -> RealLocationAutocompleteItemModelApiMapper.mapToDomain(list) }
    }

    override fun createLocation(params: CreateSeminarLocationArgs): Single<SeminarLocation> {
        // Keeps only seminarLocationID from the remote response to build the domain
        // SeminarLocation.
        return remote.createSeminarLocation(params).map { SeminarLocation(it.seminarLocationID) }
    }
}
