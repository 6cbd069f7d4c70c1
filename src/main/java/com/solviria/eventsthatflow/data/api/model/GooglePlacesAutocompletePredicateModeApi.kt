/*
 * Maps one autocomplete prediction: its text, place identifiers, matched spans, terms, types and
 * its text split into main and secondary parts.
 */
package com.solviria.eventsthatflow.data.api.model

import com.google.gson.annotations.SerializedName

/**
 * Properties are non-null in Kotlin, but Gson fills them by reflection, so a key absent from the
 * JSON can still leave null here.
 */
data class GooglePlacesAutocompletePredicateModeApi(
    @SerializedName("description") val description: String,
    @SerializedName("id") val id: String,
    @SerializedName("matched_substrings") val matchedSubstrings: List<GooglePlacesAutocompletePredicateMatchedSubstringModeApi>,
    @SerializedName("place_id") val placeId: String,
    @SerializedName("reference") val reference: String,
    @SerializedName("terms") val terms: List<GooglePlacesAutocompletePredicateTermModeApi>,
    @SerializedName("types") val types: List<String>,
    @SerializedName("structured_formatting") val structuredFormatting: GooglePlacesAutocompleteStructuredFormattingModeApi
)
