/*
 * Gson request body for editing a seminar sponsor, including its profile text, social links,
 * assigned users and groups.
 */
package com.solviria.eventsthatflow.data.api.request

import com.google.gson.annotations.SerializedName

/**
 * sponsorId may be null, but seminarId and name are required, and both ID lists are non-null, so
 * callers pass an empty list when there are no users or groups.
 */
data class SponsorEditApiModel(
    @SerializedName("SponsorID")
        val sponsorId: Long?,
    @SerializedName("SeminarID")
        val seminarId: Long,
    @SerializedName("Name")
        val name: String,
    @SerializedName("Description")
        val description: String?,
    @SerializedName("Url")
        val url: String?,
    @SerializedName("Motto")
        val motto: String?,
    @SerializedName("Twitter")
        val twitter: String?,
    @SerializedName("Instagram")
        val instagram: String?,
    @SerializedName("Facebook")
        val facebook: String?,
    @SerializedName("LinkedIn")
        val linkedIn: String?,
    @SerializedName("AssignmentUserIDs")
        val assignmentUserIDs: List<Long>,
    @SerializedName("GroupIDs")
        val groupIDs: List<Long>
)
