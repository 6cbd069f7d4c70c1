/*
 * Pairs a name with a value, both read by Gson and possibly null.
 */
package com.solviria.eventsthatflow.data.api.model

import com.google.gson.annotations.SerializedName

data class CustomItemInfoApi(
    @SerializedName("Name")
    val name: String?,
    @SerializedName("Value")
    val value: String?
)
