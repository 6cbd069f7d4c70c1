/*
 * Holds the key/value links attached to a piece of text.
 */
package com.solviria.eventsthatflow.data.api.model

import com.google.gson.annotations.SerializedName

data class TextDataModelApi(
    @SerializedName("Links")
    val links: List<TextLinkModelApi> = emptyList()
)
