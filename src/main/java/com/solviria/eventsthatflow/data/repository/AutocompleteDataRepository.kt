/*
 * Turns text typed by the user into place suggestions by calling the Google Places autocomplete
 * source and reducing each prediction to a PlaceAutocompleteModel.
 */
package com.solviria.eventsthatflow.data.repository

import com.solviria.eventsthatflow.data.repository.datasource.googleplaces.GooglePlacesRemoteDataSource
import com.solviria.eventsthatflow.domain.model.PlaceAutocompleteModel
import com.solviria.eventsthatflow.domain.repository.AutocompleteRepository

import io.reactivex.Single

class AutocompleteDataRepository(private val googlePlacesRemoteDataSource: GooglePlacesRemoteDataSource) : AutocompleteRepository {

    override fun getPlaceAutocompleteRepository(inputText: String, components: String): Single<List<PlaceAutocompleteModel>> {
        return googlePlacesRemoteDataSource.getPlaceAutocomplete(inputText, "YOUR_GOOGLE_PLACES_API_KEY", emptyList(), components)
                .map { result ->
                    result.predictions.map {
                        // Each prediction keeps its id, its place id and the main and secondary
                        // text of its structured formatting, giving one model per prediction in
                        // the same order; no predictions gives an empty list.
                        PlaceAutocompleteModel(it.id,
                                it.placeId,
                                it.structuredFormatting.mainText,
                                it.structuredFormatting.secondaryText)
                    }
                }
    }
}
