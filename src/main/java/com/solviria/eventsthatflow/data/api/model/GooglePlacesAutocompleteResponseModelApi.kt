/*
 * Top-level autocomplete response: a status string and the list of predictions, declared non-null
 * but filled by Gson.
 */
package com.solviria.eventsthatflow.data.api.model

import com.google.gson.annotations.SerializedName

data class GooglePlacesAutocompleteResponseModelApi(
    @SerializedName("status") val status: String,
    @SerializedName("predictions") val predictions: List<GooglePlacesAutocompletePredicateModeApi>
)
