/*
 * Holds one content link as Gson reads it from JSON, with each property filled from the
 * capitalised key named in its SerializedName annotation.
 */
package com.solviria.eventsthatflow.data.api.model

import com.google.gson.annotations.SerializedName

/**
 * Gson builds this class without calling its constructor, so missing keys leave modalityEntityID
 * and modalityID at 0 and modalityEntityUniqueID null despite its type.
 */
data class ContentLinkApi(
    @SerializedName("ModalityEntityID")
    val modalityEntityID: Long,
    @SerializedName("ModalityEntityUniqueID")
    val modalityEntityUniqueID: String,
    @SerializedName("OpenModality")
    val openModality: String?,
    @SerializedName("ModalityID")
    val modalityID: Long,
    @SerializedName("DisplayName")
    val displayName: String?,
    @SerializedName("ModalityData")
    val modalityData: String?,
    @SerializedName("RegisteredUrlWebsiteType")
    val registeredUrlWebsiteType: String?,
    @SerializedName("PresentationSlidesCount")
    val presentationSlidesCount: Int?,
    @SerializedName("PublicDownloadUrlKey")
    val publicDownloadUrlKey: String?
)
