/*
 * Holds one announcement list entry decoded by Gson, where each SerializedName fixes the JSON key
 * independently of the Kotlin property name.
 */
package com.solviria.eventsthatflow.data.api.model

import com.google.gson.annotations.SerializedName
import java.util.Date

/**
 * Gson sets fields reflectively, so the non-nullable ID and type can still end up null if their
 * keys are absent.
 */
data class CompanyAnnouncementListItemModelApi(
    @SerializedName("CompanyAnnouncementID")
    val companyAnnouncementID: Long,
    @SerializedName("Name")
    val name: String?,
    @SerializedName("Description")
    val description: String?,
    @SerializedName("Type")
    val type: String,
    @SerializedName("DisplayOrder")
    val displayOrder: Int?,
    @SerializedName("DeepLink")
    val deepLink: String?,
    @SerializedName("Data")
    val data: String?,
    @SerializedName("ImagePath")
    val imagePath: String?,
    @SerializedName("OverlayColor")
    val overlayColor: String?,
    @SerializedName("ContentLink")
    val contentLink: ContentLinkApi?,
    @SerializedName("StartDateUTC")
    val startDateUTC: Date?,
)
