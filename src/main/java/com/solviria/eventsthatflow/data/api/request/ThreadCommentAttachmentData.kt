/*
 * Attachment URL for a thread comment, Serializable so Java serialization accepts it.
 */
package com.solviria.eventsthatflow.data.api.request

import com.google.gson.annotations.SerializedName

import java.io.Serializable

data class ThreadCommentAttachmentData(
    @SerializedName("Url") val url: String,
) : Serializable
