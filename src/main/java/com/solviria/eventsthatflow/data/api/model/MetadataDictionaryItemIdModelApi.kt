package com.solviria.eventsthatflow.data.api.model

import com.google.gson.annotations.SerializedName

/**
 * A reference to a metadata dictionary item by its id alone.
 */
data class MetadataDictionaryItemIdModelApi(
    @SerializedName("MetadataDictionaryItemID") val metadataDictionaryItemId: Long?
)
