/*
 * Wraps the JSON Dictionaries array as a list for Gson.
 */
package com.solviria.eventsthatflow.data.api.model

import com.google.gson.annotations.SerializedName

data class MetadataApiModel(
    @SerializedName("Dictionaries")
    val dictionaries: List<MetadataDictionaryWithValuesModelApi>,
)
