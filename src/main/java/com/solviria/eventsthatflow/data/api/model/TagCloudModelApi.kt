/*
 * Maps one tag cloud entry from JSON: its ID, its text and an integer weight.
 */
package com.solviria.eventsthatflow.data.api.model

import com.google.gson.annotations.SerializedName

class TagCloudModelApi(
    @SerializedName("ID")
    val id: Long,
    @SerializedName("Text")
    val text: String,
    @SerializedName("Weight")
    val weight: Int
)
