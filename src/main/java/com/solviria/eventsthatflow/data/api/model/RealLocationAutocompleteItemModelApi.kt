/*
 * Holds one location suggestion from the API, with each property bound to a capitalised JSON key.
 */
package com.solviria.eventsthatflow.data.api.model

import com.google.gson.annotations.SerializedName

data class RealLocationAutocompleteItemModelApi (
    @SerializedName("RealLocationID")
    val realLocationId: String,
    @SerializedName("Name")
    val name: String,
    @SerializedName("Address")
    val address: String,
)
