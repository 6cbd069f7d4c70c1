/*
 * One matched span in a prediction's text; a missing offset or length reads as 0.
 */
package com.solviria.eventsthatflow.data.api.model

import com.google.gson.annotations.SerializedName

data class GooglePlacesAutocompletePredicateMatchedSubstringModeApi(
    @SerializedName("length") val length: Int,
    @SerializedName("offset") val offset: Int
)
