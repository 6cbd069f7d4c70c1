package com.solviria.eventsthatflow.data.api.model

import com.google.gson.annotations.SerializedName

/**
 * A metadata dictionary with its items; "mane" holds the dictionary's name.
 */
data class DictionaryWithItemsModelApi(
    @SerializedName("MetadataDictionaryID")
    val metadataDictionaryID: Long,
    @SerializedName("Name")
    val mane: String?,
    @SerializedName("Items")
    val items: List<DictionaryItemWithImageModelApi>
)
