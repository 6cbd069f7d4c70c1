/*
 * One piece of a prediction's description with its offset; a missing offset reads as 0.
 */
package com.solviria.eventsthatflow.data.api.model

import com.google.gson.annotations.SerializedName

data class GooglePlacesAutocompletePredicateTermModeApi(
    @SerializedName("offset") val offset: Int,
    @SerializedName("value") val value: String
)
