package com.solviria.eventsthatflow.data.api.model

import com.google.gson.annotations.SerializedName

/**
 * DictionaryItemWithImageModel: name, matadataIconPath, id
 */
data class DictionaryItemWithImageModelApi(
    @SerializedName("Name")
    val name: String,
    @SerializedName("MatadataIconPath")
    val matadataIconPath: String,
    @SerializedName("Id")
    val id: Long
)
