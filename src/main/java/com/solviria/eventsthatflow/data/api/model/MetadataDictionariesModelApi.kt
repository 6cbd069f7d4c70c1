/*
 * Gson-mapped bundle of country and state items, metadata dictionaries with their items, and an
 * integer read from the USACountryID key.
 */
package com.solviria.eventsthatflow.data.api.model

import com.google.gson.annotations.SerializedName

data class MetadataDictionariesModelApi(
    @SerializedName("Countries")
    val countries: List<DictionaryItemModelApi>,

    @SerializedName("MetadataDictionaries")
    val metadataDictionaries: List<DictionaryWithItemsModelApi>,

    @SerializedName("States")
    val states: List<DictionaryItemModelApi>,

    @SerializedName("USACountryID")
    val USACountryID: Int,
)
