/*
 * Describes a seminar sponsor parsed by Gson from JSON under the SerializedName keys. Only the
 * sponsor ID is non-null; every other field, from name and social links to ordinal and group IDs,
 * is nullable.
 */
package com.solviria.eventsthatflow.data.api.model

import com.google.gson.annotations.SerializedName

/**
 * The Groups key maps to a list of group IDs, not group objects, and readers must handle a null
 * list as well as a null ordinal.
 */
data class SeminarSponsorModelApi(
        @SerializedName("SponsorID")
        val sponsorID: Long,
        @SerializedName("SeminarVersionID")
        val seminarVersionID: Long?,
        @SerializedName("Name")
        val name: String?,
        @SerializedName("Description")
        val description: String?,
        @SerializedName("ImageUrl")
        val imageUrl: String?,
        @SerializedName("Url")
        val url: String?,
        @SerializedName("Ordinal")
        val ordinal: Int?,
        @SerializedName("Groups")
        val groupsIds: List<Long>?,
        @SerializedName("Motto")
        val motto: String?,
        @SerializedName("Twitter")
        val twitter: String?,
        @SerializedName("Instagram")
        val instagram: String?,
        @SerializedName("Facebook")
        val facebook: String?,
        @SerializedName("LinkedIn")
        val linkedIn: String?
)
