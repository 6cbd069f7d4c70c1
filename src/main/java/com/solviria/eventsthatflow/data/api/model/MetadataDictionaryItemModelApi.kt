package com.solviria.eventsthatflow.data.api.model

import com.google.gson.annotations.SerializedName

/**
 * A metadata dictionary item: its id and name.
 */
data class MetadataDictionaryItemModelApi(
    @SerializedName("MetadataDictionaryItemID") val metadataDictionaryItemID: Long?,
    @SerializedName("Name") val name: String?
)
