/*
 * Gson wrapper for a list of UserModelApi profiles under "SeminarUserProfiles".
 */
package com.solviria.eventsthatflow.data.api.model

import com.google.gson.annotations.SerializedName

class SeminarUserProfileListModel (
    @SerializedName("SeminarUserProfiles")
    val seminarUserProfiles: List<UserModelApi>
)
