/*
 * Gson-mapped record of one filter range entry; every field is nullable, so any JSON key left out
 * becomes null.
 */
package com.solviria.eventsthatflow.data.api.model.custom_fields

import com.google.gson.annotations.SerializedName

data class FilterRangeItemApi(
    @SerializedName("Name")
    val name: String?,
    @SerializedName("From")
    val from: String?,
    @SerializedName("To")
    val to: String?,
    @SerializedName("Value")
    val value: String?,
)
