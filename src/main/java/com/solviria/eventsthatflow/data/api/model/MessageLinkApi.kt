/*
 * Gson-mapped pair of a link identifier and its type string.
 */
package com.solviria.eventsthatflow.data.api.model

import com.google.gson.annotations.SerializedName

data class MessageLinkApi(
    @SerializedName("LinkID")
    val linkID: Long,

    @SerializedName("LinkType")
    val linkType: String,
)
