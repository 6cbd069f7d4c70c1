package com.solviria.eventsthatflow.data.api.model

import com.google.gson.annotations.SerializedName

/**
 * A metadata dictionary with the values chosen from it.
 */
data class MetadataDictionaryWithValuesModelApi(
    @SerializedName("MetadataDictionaryID") val metadataDictionaryID: Long,
    @SerializedName("DictionaryValues") val dictionaryValues: List<MetadataValuesModelApi>
)
