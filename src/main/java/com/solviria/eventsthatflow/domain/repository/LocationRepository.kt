/*
 * Domain contract for place autocomplete suggestions scoped to a seminar; the query may be null.
 */
package com.solviria.eventsthatflow.domain.repository

import com.solviria.eventsthatflow.domain.model.PlaceAutocompleteModel

import io.reactivex.Observable

interface LocationRepository {

    fun getRealLocation(seminarId: Long, query: String?): Observable<List<PlaceAutocompleteModel>>
}
