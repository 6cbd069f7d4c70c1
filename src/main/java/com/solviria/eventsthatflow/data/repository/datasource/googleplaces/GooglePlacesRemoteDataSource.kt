/*
 * Forwards place autocomplete lookups to the Google Places API service, returning its Single
 * unchanged.
 */
package com.solviria.eventsthatflow.data.repository.datasource.googleplaces

import com.solviria.eventsthatflow.data.api.model.GooglePlacesAutocompleteResponseModelApi
import com.solviria.eventsthatflow.data.api.service.GooglePlacesApiService

import io.reactivex.Single

class GooglePlacesRemoteDataSource(private val googlePlacesApiService: GooglePlacesApiService) {
    /**
     * The caller supplies the API key, and the arguments are passed by position, so their order
     * must match getAutocomplete.
     */
    fun getPlaceAutocomplete(inputText: String, apiKey: String, placeTypes: List<String>, components: String): Single<GooglePlacesAutocompleteResponseModelApi> {
        return googlePlacesApiService.getAutocomplete(inputText, apiKey, placeTypes, components)
    }
}
