/*
 * Maps an id and name pair from JSON.
 */
package com.solviria.eventsthatflow.data.api.model

import com.google.gson.annotations.SerializedName

/**
 * Missing keys leave id at 0 and name null despite its type.
 */
data class DictionaryItemModelApi(
    @SerializedName("Id")
    val id: Int,
    @SerializedName("Name")
    val name: String
)
