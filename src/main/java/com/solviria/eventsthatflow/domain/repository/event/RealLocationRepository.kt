/*
 * Declares location lookup and creation. Autocomplete takes country, city and state beside the
 * query, and a SeminarLocation is created from args.
 */
package com.solviria.eventsthatflow.domain.repository.event

import com.solviria.eventsthatflow.data.api.request.CreateSeminarLocationArgs
import com.solviria.eventsthatflow.domain.model.SeminarLocation
import com.solviria.eventsthatflow.domain.model.event.RealLocationAutocompleteItemModel

import io.reactivex.Single

interface RealLocationRepository {
    /**
     * All four parameters are non-null Strings.
     */
    fun getRealLocation(query: String, country: String, city: String, state: String): Single<List<RealLocationAutocompleteItemModel>>
    fun createLocation(params: CreateSeminarLocationArgs): Single<SeminarLocation>
}
