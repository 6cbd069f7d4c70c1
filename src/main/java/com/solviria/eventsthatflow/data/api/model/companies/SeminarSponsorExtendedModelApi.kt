/*
 * Describes one sponsor of a seminar version as Gson reads it, with contact and social fields,
 * group ids and assigned users.
 */
package com.solviria.eventsthatflow.data.api.model.companies

import com.google.gson.annotations.SerializedName
import com.solviria.eventsthatflow.data.api.model.UserApi

/**
 * Only sponsorID is non-nullable. There is no no-argument constructor, so Gson fills the fields
 * reflectively, and a missing SponsorID key gives 0 rather than an error. The Groups key holds
 * plain ids, not group objects.
 */
data class SeminarSponsorExtendedModelApi(
        @SerializedName("SponsorID") val sponsorID: Long,
        @SerializedName("SeminarVersionID") val seminarVersionID: Long?,
        @SerializedName("Name") val name: String?,
        @SerializedName("Description") val description: String?,
        @SerializedName("ImageUrl") val imageUrl: String?,
        @SerializedName("Url") val url: String?,
        @SerializedName("Ordinal") val ordinal: Int?,
        @SerializedName("Groups") val groupsIds: List<Long>?,
        @SerializedName("Motto") val motto: String?,
        @SerializedName("Twitter") val twitter: String?,
        @SerializedName("Instagram") val instagram: String?,
        @SerializedName("Facebook") val facebook: String?,
        @SerializedName("LinkedIn") val linkedIn: String?,
        @SerializedName("AssignmentUsers") val assignmentUsers: List<UserApi>?
)
