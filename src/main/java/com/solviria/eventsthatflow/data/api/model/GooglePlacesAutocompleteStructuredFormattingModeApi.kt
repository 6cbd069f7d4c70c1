/*
 * Splits a prediction into main text and secondary text; only the secondary text is nullable.
 */
package com.solviria.eventsthatflow.data.api.model

import com.google.gson.annotations.SerializedName

data class GooglePlacesAutocompleteStructuredFormattingModeApi(
    @SerializedName("main_text") val mainText: String,
    @SerializedName("secondary_text") val secondaryText: String?
)
