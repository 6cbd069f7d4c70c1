/*
 * Declares a one-shot place autocomplete lookup for typed input, with an optional components
 * string.
 */
package com.solviria.eventsthatflow.domain.repository

import com.solviria.eventsthatflow.domain.model.PlaceAutocompleteModel
import io.reactivex.Single

interface AutocompleteRepository {

    fun getPlaceAutocompleteRepository(
        inputText: String,
        components: String = "",
    ): Single<List<PlaceAutocompleteModel>>
}
