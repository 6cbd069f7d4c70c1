/*
 * One link pair, read from the JSON fields Key and Value.
 */
package com.solviria.eventsthatflow.data.api.model

import com.google.gson.annotations.SerializedName

data class TextLinkModelApi(
    @SerializedName("Key")
    val key: String,
    @SerializedName("Value")
    val value: String
)
