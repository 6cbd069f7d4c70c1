package com.solviria.eventsthatflow.data.api.model

import com.google.gson.annotations.SerializedName

/**
 * One chosen value of a metadata dictionary, by item id.
 */
data class MetadataValuesModelApi(
    @SerializedName("MetadataDictionaryItemID") val metadataDictionaryItemID: Long
)
