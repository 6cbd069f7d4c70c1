/*
 * Wraps a single MessageLinkApi under the JSON key MessageLink.
 */
package com.solviria.eventsthatflow.data.api.model

import com.google.gson.annotations.SerializedName

data class MessageLinkModelApi (
    @SerializedName("MessageLink")
    val messageLink: MessageLinkApi,
)
